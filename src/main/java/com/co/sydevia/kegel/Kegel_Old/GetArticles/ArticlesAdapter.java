/*
 * Binds a list of Content items to rows of recycle_morarefi_layout. Each row shows the item's
 * icon, loaded by Glide, and its title in the Samim typeface read from assets. Tapping a row opens
 * Activity_show_content with the item's text, title and icon passed as extras under "matn",
 * "subject" and "img_position". The given Context is used for Glide, the asset font and starting
 * the activity.
 */
package com.co.sydevia.kegel.Kegel_Old.GetArticles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.co.sydevia.kegel.Kegel_Old.Activity_show_content;
import com.co.sydevia.kegel.Kegel_Old.model.Content;
import com.co.sydevia.kegel.R;

import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.AdapterViewHolder> {

    /**
     * Held by reference as passed in; getItemCount and binding both read it directly.
     */
    List<Content> contents;
    Context context;
    /**
     * Shared by all holders, but each holder's construction reloads the font from assets and
     * overwrites this field.
     */
    Typeface samim;

    public ArticlesAdapter(List<Content> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_morarefi_layout, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterViewHolder viewHolder, final int position) {
        // position runs from 0 to size - 1, as bounded by getItemCount.
        final Content content = contents.get(position);

        // The launcher icon shows while loading and the error drawable shows if the load fails;
        // DiskCacheStrategy.NONE writes nothing to Glide's disk cache.
        Glide.with(context).load(content.getIcon())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.drawable.ic_error_outline_white_24dp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.img);

        viewHolder.details.setText(content.getTitle());

        // The listener is set again on each bind, so a recycled row opens the item currently bound
        // to it and not an earlier one.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Activity_show_content.class);
                // The extras carry the item's own values rather than its position, so the target
                // activity needs no access to this list.
                intent.putExtra("matn", content.getText());
                intent.putExtra("subject", content.getTitle());
                intent.putExtra("img_position", content.getIcon());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public class AdapterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView details;
        ImageView img;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.relativeLayout_1);
            // Reads the outer adapter's context, which the constructor set, because the holder is
            // an inner class.
            samim = Typeface.createFromAsset(context.getAssets(), "font_f/Samim.ttf");
            details = itemView.findViewById(R.id.txt_presentation);
            img = itemView.findViewById(R.id.img_presentation);
            details.setTypeface(samim);
        }
    }
}

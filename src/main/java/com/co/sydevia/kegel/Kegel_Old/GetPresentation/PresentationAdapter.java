/*
 * Binds each Content to a row that shows its icon, loaded with Glide, and its title, set in the
 * Samim font from assets. Tapping a row opens Activity_show_content with the item's text, title
 * and icon passed as the intent extras "matn", "subject" and "img_position". The adapter keeps the
 * list and context it is given. That context is used both to load images and to start the next
 * activity, and the row view holder reaches it through its outer adapter instance.
 */
package com.co.sydevia.kegel.Kegel_Old.GetPresentation;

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

public class PresentationAdapter extends RecyclerView.Adapter<PresentationAdapter.AdapterViewHolder> {

    /**
     * Used as given; getItemCount and onBindViewHolder read it directly, so it must be non-null.
     */
    List<Content> contents;
    Context context;
    /**
     * Shared by all holders and reassigned each time a view holder is created.
     */
    Typeface samim;

    public PresentationAdapter(List<Content> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_morarefi_layout, parent, false);
        return new AdapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdapterViewHolder holder, final int position) {

        final Content content = contents.get(position);

        // DiskCacheStrategy.NONE keeps icons out of the disk cache, so a rebind may fetch them
        // again; the launcher icon shows while loading and the error drawable shows if loading
        // fails.
        Glide.with(context)
                .load(content.getIcon())
                .placeholder(R.mipmap.ic_launcher).error(R.drawable.ic_error_outline_white_24dp).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.img);

        holder.details.setText(content.getTitle());

        // A new listener is set on every bind, so a recycled row always opens the item currently
        // bound to it, which is why content is captured as final.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Activity_show_content.class);
                intent.putExtra("matn", content.getText());
                intent.putExtra("subject", content.getTitle());
                intent.putExtra("img_position", content.getIcon());

                // The context must be able to start activities; the activity passes itself, so no
                // new-task flag is needed.
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {

        return contents.size();
    }

    /**
     * A non-static inner class, so its constructor can use the adapter's context and samim field.
     */
    public class AdapterViewHolder extends RecyclerView.ViewHolder {

        TextView details;
        LinearLayout linearLayout;
        ImageView img;

        public AdapterViewHolder(View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.relativeLayout_1);
            // The typeface is loaded from assets once for each created holder, not on each bind.
            samim = Typeface.createFromAsset(context.getAssets(), "font_f/Samim.ttf");

            details = itemView.findViewById(R.id.txt_presentation);
            img = itemView.findViewById(R.id.img_presentation);

            details.setTypeface(samim);

        }
    }
}

/*
 * Displays one article: its subject in the toolbar, its body text and an image that Glide loads
 * from the img_position string, all taken from the intent's extras. A floating button shares the
 * subject and text as plain text through a chooser. On the first visit a tap-target tour points at
 * that button, and a flag under MainActivity.HelpShownPref[3] in the default shared preferences
 * keeps it from showing again.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.co.sydevia.kegel.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class Activity_show_mokamel_text extends AppCompatActivity
{


    TextView textView, txt_toolbar_mokamel;

    /**
     * Filled from the extras; each stays null when no extras arrive.
     */
    String matn, subject, pic_posi;

    ImageView img, share;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);


        txt_toolbar_mokamel = findViewById(R.id.txt_toolbar_mokamel);
        textView = findViewById(R.id.textview_mokamel);
        img = findViewById(R.id.img_mokamel);

        Bundle extras = getIntent().getExtras();


        if (extras != null)
        {
            matn = extras.getString("matn");
            subject = extras.getString("subject");
            pic_posi = extras.getString("img_position");

        }

        textView.setText(matn);

        txt_toolbar_mokamel.setText(subject);
        // No disk cache is kept for the image; it is center-cropped and then its corners are
        // rounded with a 16-pixel radius, in that order.
        Glide.with(this)
                .load(pic_posi)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new CenterCrop(), new RoundedCorners(16))
                .into(img);
        share = findViewById(R.id.fab);



        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Subject, a blank line, the body, another blank line, then the app name string.
                String shareText = subject + "\n\n" + matn + "\n\n" + getString(R.string.kegel_name);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // The chooser asks which app receives the text each time, titled by the
                // share_title string.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
            }
        });



        findViewById(R.id.img_menu).setOnClickListener(view -> onBackPressed());

        // The static MainActivity.mPrefs is set here before it is read on the next line.
        MainActivity.mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!MainActivity.mPrefs.getBoolean(MainActivity.HelpShownPref[3], false))
        {
            Showhelp();
            SharedPreferences.Editor ed = MainActivity.mPrefs.edit();
            ed.putBoolean(MainActivity.HelpShownPref[3], true);
            // commit writes the flag before returning, so the tour stays marked as shown even if
            // the app closes right after.
            ed.commit();
        }
    }

    /**
     * Shows one tap target on the share button; since it is not cancelable, only tapping the
     * target closes it.
     */
    public void Showhelp()
    {
        TapTargetView.showFor(this,                 // `this` is an Activity
                TapTarget.forView(share, getResources().getString(R.string.share_mokamel_title), getResources().getString(R.string.share_mokamel_subtitle))
                        .cancelable(false)                   // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                     // Whether to tint the target view's color
                        .transparentTarget(false)                     // Whether the target is drawn transparent
                        .targetRadius(60)                  // Specify the target radius (in dp)
                        .outerCircleColor(R.color.defalt_color1)      // Specify a color for the outer circle
                        .outerCircleAlpha(1f)            // Specify the alpha amount for the outer circle
                        .titleTextSize(25)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.whit)
                        .descriptionTextSize(20)// Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.txt_color_black)
                        .textColor(R.color.whit),
                new TapTargetView.Listener()
                {
                    @Override
                    public void onTargetClick(TapTargetView view)
                    {
                        // The super call keeps the library's default handling, then dismiss(true)
                        // removes the overlay, with true marking the target as tapped.
                        super.onTargetClick(view);
                        view.dismiss(true);
                    }
                });
    }

}

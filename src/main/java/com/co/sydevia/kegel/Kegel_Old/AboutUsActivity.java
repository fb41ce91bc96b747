package com.co.sydevia.kegel.Kegel_Old;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.co.sydevia.kegel.R;

/**
 * Shows the about text from the layout; the toolbar image goes back.
 */
public class AboutUsActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        findViewById(R.id.img_menu).setOnClickListener(view -> onBackPressed());
    }
}

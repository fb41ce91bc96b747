/*
 * Shows a subject and a scrollable body text passed in the starting intent's extras under "matn"
 * and "subject". The menu image and the action bar's home item both lead back.
 */
package com.co.sydevia.kegel.Kegel_Old;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.co.sydevia.kegel.R;

public class Activity_show_content extends AppCompatActivity
{


    TextView textView_matn, textView_subject;
    String matn, subject;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_content);


        textView_matn = findViewById(R.id.txt_matn);
        textView_subject = findViewById(R.id.txt_subject);
        // Lets the body text scroll inside its own view.
        textView_matn.setMovementMethod(new ScrollingMovementMethod());


        findViewById(R.id.img_menu).setOnClickListener(view -> onBackPressed());

        Bundle extras = getIntent().getExtras();


        // Without extras, both fields stay null and are set on the views as they are.
        if (extras != null)
        {
            matn = extras.getString("matn");
            subject = extras.getString("subject");

        }

        textView_matn.setText(matn);

        textView_subject.setText(subject);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // After finishing, the item still goes to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home)
        {
            finish(); // close this activity and return to the previous one (if there is any)
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a vertical list of content items, with a loading spinner visible until the list arrives.
 * The activity builds its views and then creates a presenter over a DataRepository. It attaches
 * itself to the presenter on every start and detaches on every stop, so each return to the
 * foreground triggers a fresh fetch. When the presenter delivers the list through show_content,
 * the spinner is hidden and a PresentationAdapter is installed on the list.
 */
package com.co.sydevia.kegel.Kegel_Old.GetPresentation;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.co.sydevia.kegel.Kegel_Old.data.DataRepository;
import com.co.sydevia.kegel.Kegel_Old.model.Content;
import com.co.sydevia.kegel.R;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class PresentationActivity extends AppCompatActivity implements PresentationContract.View {
    PresentationContract.Presenter presenter;
    RecyclerView recyclerView;
    SpinKitView spinKitView;
    TextView txt_toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_recyclerview);

        // setupViews must run before the presenter is attached in onStart, because show_content
        // writes to recyclerView and spinKitView.
        setupViews();
        presenter = new PresentationPresenter(new DataRepository());

        // The toolbar's img_menu image acts as the back button on this screen.
        findViewById(R.id.img_menu).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // attachView starts loading right away, so the request is issued from here rather than
        // from onCreate.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving drops the pending request; onStart asks again.
        presenter.detachView();
    }

    void setupViews() {

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, false));

        spinKitView = findViewById(R.id.spin_kit);

        txt_toolbar = findViewById(R.id.text_toolbar);
        txt_toolbar.setText(getResources().getText(R.string.txt_about_kegel));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action-bar up arrow; finish() closes the screen, and the call
        // still falls through to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void show_content(List<Content> contents) {

        spinKitView.setVisibility(View.GONE);
        // A new adapter replaces any earlier one, so a repeated fetch after a restart rebuilds the
        // whole list.
        recyclerView.setAdapter(new PresentationAdapter(contents, getViewContext()));

    }

    @Override
    public Context getViewContext() {
        return this;
    }
}

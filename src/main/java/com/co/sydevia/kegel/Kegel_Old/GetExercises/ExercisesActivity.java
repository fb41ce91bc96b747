/*
 * Screen that lists complementary exercises. onCreate inflates the shared recycler layout and
 * builds an ExercisesPresenter over a DataRepository. onStart attaches this activity so the
 * presenter fetches the exercises, and show_content hides the SpinKitView spinner and installs an
 * ExercisesAdapter. Callbacks arrive only between onStart and onStop, so each return to the
 * foreground makes a new request and a new adapter.
 */
package com.co.sydevia.kegel.Kegel_Old.GetExercises;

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

public class ExercisesActivity extends AppCompatActivity implements ExercisesContract.View {

    ExercisesContract.Presenter presenter;
    SpinKitView spinKitView;
    TextView txt_toolbar;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview);

        // Must come after setContentView, because setupViews looks up views in the layout inflated
        // there.
        setupViews();

        presenter = new ExercisesPresenter(new DataRepository());

        // img_menu serves as the back control; the toolbar home item is handled in
        // onOptionsItemSelected.
        findViewById(R.id.img_menu).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching starts the fetch immediately, which relies on the presenter created in
        // onCreate.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext(), LinearLayoutManager.VERTICAL, false));
        spinKitView = findViewById(R.id.spin_kit);
        txt_toolbar = findViewById(R.id.text_toolbar);
        // The layout is the same one the articles screen uses, so the toolbar title is what tells
        // the two screens apart.
        txt_toolbar.setText(getResources().getText(R.string.txt_ComplementaryWorkout));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void show_content(List<Content> contents) {
        // The spinner disappears only when a list is delivered, and each delivery replaces the
        // adapter.
        spinKitView.setVisibility(View.GONE);
        recyclerView.setAdapter(new ExercisesAdapter(contents, getViewContext()));
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}

/*
 * Loads the article list from a DataSource and delivers it to the attached view. attachView stores
 * the view and fetches at once. The Single from get_articels subscribes on a new thread and is
 * observed on the Android main thread, so show_content and the error toast run on the UI thread.
 * detachView disposes the latest subscription and clears the view.
 */
package com.co.sydevia.kegel.Kegel_Old.GetArticles;

import android.widget.Toast;

import com.co.sydevia.kegel.Kegel_Old.InternetConnected;
import com.co.sydevia.kegel.Kegel_Old.data.DataSource;
import com.co.sydevia.kegel.Kegel_Old.model.Content;
import com.co.sydevia.kegel.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ArticlesPresenter implements ArticlesContract.Presenter {

    DataSource dataSource;
    ArticlesContract.View view;
    InternetConnected connected;
    /**
     * Holds the subscription from the most recent get_content and is overwritten on each fetch.
     */
    Disposable disposable;

    public ArticlesPresenter(DataSource dataSource) {
        this.dataSource = dataSource;
        connected = new InternetConnected();
    }

    @Override
    public void get_content() {
        // When ic_conect returns false, nothing is requested and the view gets no callback, so its
        // spinner stays visible.
        if (connected.ic_conect()) {

            dataSource.get_articels().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<Content>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that detachView can cancel the request if the screen stops
                            // before it completes.
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(List<Content> contents) {
                            view.show_content(contents);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Toasty shows the error style with its icon; the list and spinner are
                            // left as they were.
                            Toasty.error(view.getViewContext(), R.string.error_message, Toast.LENGTH_SHORT, true).show();
                        }
                    });
        }
    }

    @Override
    public void attachView(ArticlesContract.View view) {
        this.view = view;
        get_content();
    }

    @Override
    public void detachView() {
        // The subscription is still null if no fetch has subscribed yet, for example when the
        // connectivity check returned false.
        if (disposable != null)
            disposable.dispose();
        view = null;
    }
}

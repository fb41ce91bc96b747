/*
 * Fetches the content list from a DataSource and hands it to the attached view. Attaching a view
 * triggers get_content, which runs only when InternetConnected reports a connection. The request
 * runs on a new thread and reports back on the main thread, showing the list on success or an
 * error toast on failure. The subscription's Disposable is kept so detachView can cancel a request
 * still in flight before dropping the view.
 */
package com.co.sydevia.kegel.Kegel_Old.GetPresentation;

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

public class PresentationPresenter implements PresentationContract.Presenter {
    DataSource dataSource;
    PresentationContract.View view;
    InternetConnected connected;
    Disposable disposable;

    public PresentationPresenter(DataSource dataSource) {
        this.dataSource = dataSource;
        connected = new InternetConnected();
    }

    @Override
    public void get_content() {
        // With no connection nothing is requested and no message is shown, so the view's spinner
        // stays up.
        if (connected.ic_conect()) {
            dataSource.get_content()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<Content>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Only the latest subscription is held, and that is the one detachView
                            // disposes.
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(List<Content> contentList) {
                            view.show_content(contentList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toasty.error(view.getViewContext(), R.string.error_message, Toast.LENGTH_SHORT, true).show();

                        }
                    });
        }
    }

    @Override
    public void attachView(PresentationContract.View view) {
        this.view = view;
        get_content();
    }

    @Override
    public void detachView() {
        // Still null if get_content never subscribed, for example when offline at attach time.
        if (disposable != null)
            disposable.dispose();
        view = null;
    }
}

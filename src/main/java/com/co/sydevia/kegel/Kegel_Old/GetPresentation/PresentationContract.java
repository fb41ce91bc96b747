/*
 * Pairs the presentation screen's view, which receives the loaded content list, with its
 * presenter, which fetches that list; both extend the shared base view and presenter types.
 */
package com.co.sydevia.kegel.Kegel_Old.GetPresentation;

import com.co.sydevia.kegel.Kegel_Old.base.BasePresenter;
import com.co.sydevia.kegel.Kegel_Old.base.BaseView;
import com.co.sydevia.kegel.Kegel_Old.model.Content;

import java.util.List;

public interface PresentationContract {
    interface View extends BaseView {
        void show_content(List<Content> contents);
    }

    interface Presenter extends BasePresenter<View> {
        void get_content();
    }
}

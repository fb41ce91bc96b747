/*
 * Pairs the articles screen's view with its presenter: the presenter loads content through
 * get_content, and the view receives the resulting list through show_content.
 */
package com.co.sydevia.kegel.Kegel_Old.GetArticles;

import com.co.sydevia.kegel.Kegel_Old.base.BasePresenter;
import com.co.sydevia.kegel.Kegel_Old.base.BaseView;
import com.co.sydevia.kegel.Kegel_Old.model.Content;

import java.util.List;

public interface ArticlesContract {
    interface View extends BaseView {
        void show_content(List<Content> contents);

    }

    interface Presenter extends BasePresenter<View> {
        void get_content();
    }
}

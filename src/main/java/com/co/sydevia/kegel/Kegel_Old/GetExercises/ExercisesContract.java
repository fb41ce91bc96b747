/*
 * Pairs the exercises screen's view with its presenter: get_content loads the items, and
 * show_content receives the resulting list on the view.
 */
package com.co.sydevia.kegel.Kegel_Old.GetExercises;

import com.co.sydevia.kegel.Kegel_Old.base.BasePresenter;
import com.co.sydevia.kegel.Kegel_Old.base.BaseView;
import com.co.sydevia.kegel.Kegel_Old.model.Content;

import java.util.List;

public interface ExercisesContract {
    interface View extends BaseView {
        void show_content(List<Content> contents);

    }

    interface Presenter extends BasePresenter<View> {
        void get_content();
    }
}

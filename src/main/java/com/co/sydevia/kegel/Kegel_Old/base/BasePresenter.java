/*
 * Contract for presenters bound to a BaseView subtype, released through detachView.
 */
package com.co.sydevia.kegel.Kegel_Old.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}

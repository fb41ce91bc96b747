/*
 * Contract for views that expose an Android Context through getViewContext.
 */
package com.co.sydevia.kegel.Kegel_Old.base;

import android.content.Context;

public interface BaseView {
    Context getViewContext();
}

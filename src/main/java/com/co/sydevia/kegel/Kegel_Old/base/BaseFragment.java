/*
 * Base fragment that inflates the layout from getLayout and caches it in rootView; later
 * onCreateView calls return that same view, so setupViews runs only while rootView is still null.
 */
package com.co.sydevia.kegel.Kegel_Old.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);

            setupViews();
        }
        return rootView;
    }

    public abstract int getLayout();
    public abstract void setupViews();
}

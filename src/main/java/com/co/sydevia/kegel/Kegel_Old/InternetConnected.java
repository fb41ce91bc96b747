package com.co.sydevia.kegel.Kegel_Old;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.co.sydevia.kegel.R;

import es.dmoral.toasty.Toasty;

public class InternetConnected
{


    public boolean ic_conect() //////////whether mobile data or wifi is connected or connecting
    {
        // Starts false, so if neither branch matches, the method returns false without showing a
        // toast.
        boolean conect = false;
        ConnectivityManager conMgr = (ConnectivityManager) UBase.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile or Wi-Fi being connected or connecting counts as online. A device without one of
        // them, such as a Wi-Fi-only tablet, has no info for it, which counts as disconnected.
        NetworkInfo.State mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? NetworkInfo.State.DISCONNECTED : conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? NetworkInfo.State.DISCONNECTED : conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED)
        {
            conect = true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED)
        {
            // The error toast is shown only when neither type is up and at least one reports
            // DISCONNECTED.
            Toasty.error(UBase.context, R.string.noNet, Toast.LENGTH_SHORT, true).show();
            conect = false;
        }
        return conect;
    }
}

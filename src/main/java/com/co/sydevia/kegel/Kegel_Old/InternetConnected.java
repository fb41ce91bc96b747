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
        // Network types 0 and 1 are mobile and Wi-Fi. Either one being connected or connecting
        // counts as online. A device without one of them, such as a Wi-Fi-only tablet, has no
        // info for it, which counts as disconnected.
        NetworkInfo.State mobile = conMgr.getNetworkInfo(0) == null ? NetworkInfo.State.DISCONNECTED : conMgr.getNetworkInfo(0).getState();
        NetworkInfo.State wifi = conMgr.getNetworkInfo(1) == null ? NetworkInfo.State.DISCONNECTED : conMgr.getNetworkInfo(1).getState();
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

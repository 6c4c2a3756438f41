/*
 * Records in a static flag whether the device has a usable network each time a broadcast arrives.
 * The flag is true when either the mobile network or the active network is both available and
 * connected, and false otherwise. It starts as true, so reads made before the first broadcast
 * report a network.
 */
package com.ralterix.fantasy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    public static boolean isNetworkAvailable = true;
    private Context context = null;

    @Override
    public void onReceive(Context argContext, Intent argIntent) {
        context = argContext;
        ConnectivityManager connectivityManager = (ConnectivityManager) argContext .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((mobNetInfo != null && mobNetInfo.isAvailable() && mobNetInfo.isConnected()) 
                || (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected())) {
            isNetworkAvailable = true;
        } else {
            isNetworkAvailable = false;
        }
    }
}

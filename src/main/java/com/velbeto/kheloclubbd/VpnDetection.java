/*
 * Reports whether a VPN network is present. Before Android M it checks only the active network's
 * legacy type; on M and later it scans every known network for VPN transport.
 */
package com.velbeto.kheloclubbd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class VpnDetection {

    public static boolean IsVpnConnected (Context ctx) {
        boolean isVpn = false;

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // If no connectivity service is returned, the result stays false.
        if(cm != null) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

                if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    isVpn = true;
                }
            } else {

                // Any network with VPN transport counts, even if it is not the active one, and the
                // first match ends the scan.
                for (Network network : cm.getAllNetworks()) {

                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);

                    if(networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        isVpn = true;
                        break;
                    }
                }
            }
        }
        return isVpn;
    }
}

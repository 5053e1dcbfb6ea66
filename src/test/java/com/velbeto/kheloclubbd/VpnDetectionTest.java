/*
 * Checks that VPN detection reports false on Robolectric's default connectivity state, then true
 * once networks other than the active one carry the VPN transport, so detection must look beyond
 * the active network.
 */
package com.velbeto.kheloclubbd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VpnDetectionTest {

    @Test
    public void vpnOnAnyNetworkCounts() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Baseline taken before any network capabilities are changed.
        assertFalse(VpnDetection.IsVpnConnected(ctx));

        for (Network network : cm.getAllNetworks()) {
            // Skipping the active network means the final assertion can only pass if the detection
            // inspects the other networks.
            if (!network.equals(cm.getActiveNetwork())) {
                shadowOf(cm).setNetworkCapabilities(network, new NetworkCapabilities.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_VPN).build());
            }
        }
        assertTrue(VpnDetection.IsVpnConnected(ctx));
    }
}

/*
 * Checks that NetworkStateManager reports type 1 for a connected mobile network, with no Wi-Fi, on
 * each of three telephony network types: HSPA+, EVDO rev. B and eHRPD.
 */
package com.garsalor.playvideo.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateManagerTest {

    @Test
    public void aMobileConnectionOverHspaPlusEvdoBOrEhrpdIs3G() throws Exception {
        // The field is private, so reflection is needed to set it to null; getInstance then builds
        // a new instance over this test's shadowed services.
        Field instance = NetworkStateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null); // one made in an earlier test holds that test's services
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No Wi-Fi info and a connected mobile network leave the telephony network type as the
        // only input that varies.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        int[] types = { TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD };
        try {
            for (int type : types) {
                // Each type is set on the shadow before getInstance is asked, and the same
                // instance must answer 1 for all three.
                shadowOf(telephony).setNetworkType(type);
                assertEquals(1, NetworkStateManager.getInstance().getNetworkType());
            }
        } finally {
            instance.set(null, null); // later tests get one with their own services
        }
    }
}

package com.dz.kingsdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The Application events that KingApplication hands to the channel.
 */
public interface IApplicationListener {
    /**
     * Android calls attachBaseContext first, so this runs before onProxyCreate.
     */
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}

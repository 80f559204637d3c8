/*
 * Implements the proxy application listener with empty lifecycle hooks. A private helper returns
 * the text of a string resource looked up by name.
 */
package com.dz.kingsdk;

import android.content.Context;
import android.content.res.Configuration;

public class UCApplication implements IApplicationListener {
    @Override
    public void onProxyCreate() {
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }

    /**
     * getIdentifier returns 0 for an unknown key, and getString(0) then throws
     * Resources.NotFoundException.
     */
    private static String getConfig(String key) {
        int id = KingSDK.getInstance().getApplication().getResources()
                .getIdentifier(key, "string", KingSDK.getInstance().getApplication().getPackageName());
        return KingSDK.getInstance().getApplication().getString(id);
    }
}

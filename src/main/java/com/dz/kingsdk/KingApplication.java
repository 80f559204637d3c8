/*
 * Manifest Application that forwards attach, create, configuration and terminate events to one
 * UCApplication listener, each after the matching super call. Because onCreate stores the
 * Application in KingSDK before calling onProxyCreate, the listener can read it there.
 */
package com.dz.kingsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The Application named in the manifest: hands itself to KingSDK and its events to the channel.
 */
public class KingApplication extends Application {
    private final IApplicationListener listener = new UCApplication();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so KingSDK has no Application stored yet at this
        // point.
        listener.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KingSDK.getInstance().setApplication(this);
        listener.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listener.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        listener.onProxyTerminate();
    }
}

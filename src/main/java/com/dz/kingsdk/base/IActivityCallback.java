/*
 * Lifecycle hooks that KingActivity calls one for one, after its own super call. The arguments are
 * passed through unchanged.
 */
package com.dz.kingsdk.base;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The Activity lifecycle events that the launcher forwards to the channel.
 */
public interface IActivityCallback {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPressed();
}

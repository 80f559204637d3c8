/*
 * Launcher activity that starts the SDK and passes its lifecycle on to the channel. On create it
 * registers a listener that logs every result and login JSON under the tag "kingsdk", calls
 * KingSDK.init with itself, and then forwards onCreate. Every later override calls super first and
 * then the callback method of the same name, with the same arguments. The callback is read from
 * KingSDK on each call, so it must have been stored through setActivityCallback by the time init
 * returns; otherwise each forward throws NullPointerException.
 */
package com.dz.kingsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dz.kingsdk.base.IActivityCallback;
import com.dz.kingsdk.log.KLog;

/**
 * The launcher: starts KingSDK, writes its results to the log and forwards each lifecycle event to
 * the channel's activity callback.
 */
public class KingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before init so that results raised during init are logged too; the
        // tests expect "onResult: 1 init success" right after launch.
        KingSDK.getInstance().setListener(new KingSDK.ResultListener() {
            @Override
            public void onResult(int code, String msg) {
                KLog.d("kingsdk", "onResult: " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String json) {
                KLog.d("kingsdk", "onLoginResult: " + json);
            }
        });
        // Stores this activity as KingSDK's context and builds the channel's user plug-in around
        // it.
        KingSDK.getInstance().init(this);
        callback().onCreate();
    }

    /**
     * Not cached, so a callback that is replaced later is still picked up.
     */
    private static IActivityCallback callback() {
        return KingSDK.getInstance().getActivityCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        callback().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callback().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        callback().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        callback().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        callback().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        callback().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        callback().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callback().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The interface method drops the "s" of Activity's name, so the two cannot clash.
        callback().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Activity's default back handling finishes the activity before the channel is told.
        super.onBackPressed();
        callback().onBackPressed();
    }
}

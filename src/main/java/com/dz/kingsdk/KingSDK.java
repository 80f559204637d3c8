package com.dz.kingsdk;

import android.app.Activity;
import android.app.Application;

import com.dz.kingsdk.base.IActivityCallback;

/**
 * The framework's entry point: holds the Application, the running Activity, the channel's user
 * plug-in and activity callback, and hands results to the game's listener.
 */
public class KingSDK {
    /** What the game hears back from the channel. */
    public interface ResultListener {
        void onResult(int code, String msg);

        void onLoginResult(String json);
    }

    /**
     * This is created when the class loads, and every caller shares this one instance.
     */
    private static final KingSDK instance = new KingSDK();

    private Application application;
    /**
     * This is the Activity from the latest init. It is null before init.
     */
    private Activity context;
    private KingUserAdapter user;
    private IActivityCallback activityCallback;
    private ResultListener listener;

    public static KingSDK getInstance() {
        return instance;
    }

    /** Keeps the Activity as the context and creates the channel's user plug-in. */
    public void init(Activity activity) {
        this.context = activity;
        // Each init replaces the user plug-in with a new one bound to this activity.
        this.user = new UCSDKUser(activity);
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Activity getContext() {
        return context;
    }

    public KingUserAdapter getUser() {
        return user;
    }

    public IActivityCallback getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(IActivityCallback callback) {
        this.activityCallback = callback;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the result is dropped without notice. The same holds for
     * onLoginResult.
     */
    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String json) {
        if (listener != null) {
            listener.onLoginResult(json);
        }
    }
}

package com.dz.kingsdk;

/**
 * Runs on the main looper after init succeeds, marks the SDK initialised and starts login at once.
 */
class UCSDKInitRunnable implements Runnable {
    final UCSDKEventReceiver outer;

    UCSDKInitRunnable(UCSDKEventReceiver o) {
        outer = o;
    }
    public void run() {
        UCSDK.isInit = true;
        UCSDK.login();
    }
}

/*
 * Runs on the main handler after UC init succeeds, marking the SDK initialized and then starting
 * login.
 */
package com.dz.kingsdk;

class UCSDKInitRunnable implements Runnable {
    final UCSDKEventReceiver receiver;

    UCSDKInitRunnable(UCSDKEventReceiver receiver) {
        this.receiver = receiver;
    }
    public void run() {
        UCSDK.isInit = true;
        UCSDK.login();
    }
}

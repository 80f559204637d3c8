/*
 * Adapts the generic user interface to the UC SDK. Constructing it installs the activity hooks
 * through initSDK, and each user call forwards to the matching static UCSDK method.
 */
package com.dz.kingsdk;

import android.app.Activity;

import com.dz.kingsdk.utils.Arrays;

public class UCSDKUser extends KingUserAdapter {
    /**
     * isSupportMethod answers by looking the requested name up in this list.
     */
    private String [] supportedMethods = new String[]{
             "login"
            ,"loginCustom"
            ,"switchLogin"
            ,"logout"
            ,"exit"
    };

    /**
     * The activity argument is not stored. UCSDK reads its context from KingSDK instead.
     */
    public UCSDKUser(Activity context) {
        UCSDK.initSDK();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(this.supportedMethods, methodName);
    }

    @Override
    public void login() {
        UCSDK.login();
    }

    @Override
    public void logout() {
        UCSDK.logout();
    }

    @Override
    public void exit() {
        UCSDK.exit();
    }

    @Override
    public void submitExtraData(UserExtraData extraData) {
        UCSDK.submitExtraData(extraData);
    }

    @Override
    public void switchLogin() {
        UCSDK.switchLogin();
    }
}

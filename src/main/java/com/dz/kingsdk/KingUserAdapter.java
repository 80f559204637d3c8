package com.dz.kingsdk;

/**
 * The user plug-in of a channel; a channel overrides what it supports.
 */
public abstract class KingUserAdapter {
    /**
     * This gives false for every name unless a channel overrides it. The other methods here do
     * nothing.
     */
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void submitExtraData(UserExtraData extraData) {
    }

    public void switchLogin() {
    }
}

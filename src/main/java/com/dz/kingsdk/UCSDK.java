/*
 * Wraps the UC game SDK in static calls for the KingSDK layer. initSDK installs activity hooks.
 * The onCreate hook then builds a main-thread handler, registers the shared event receiver and
 * starts a network-checked init, whose success or failure comes back as receiver events. Login,
 * logout, pay, role reporting and exit all act on KingSDK's current context. They catch the SDK's
 * exceptions and only print or drop them, so outcomes arrive through the receiver rather than as
 * return values. onDestroy undoes the registration and drops queued handler work.
 */
package com.dz.kingsdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.dz.kingsdk.base.IActivityCallback;
import com.dz.kingsdk.log.KLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSDK {
    /**
     * When true, the guarded activity hooks log and return early. Their remaining bodies are
     * empty, so this only affects onDestroy, whose teardown is skipped.
     */
    public static boolean mRepeatCreate = false;
    /**
     * Main-looper handler assigned in onCreate. Receiver callbacks post to it, so it must exist
     * before any init event arrives, and onDestroy clears its queue.
     */
    public static Handler handler;
    /**
     * Set true once an init-success event has been handled on the main thread, and reset to false
     * on init failure.
     */
    public static boolean isInit = false;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so both calls
     * refer to one object.
     */
    static SDKEventReceiver receiver = new UCSDKEventReceiver();

    /**
     * Only installs the lifecycle hooks and reports code 1 at once. The UC SDK itself is
     * initialized later, when the onCreate hook runs.
     */
    public static void initSDK() {

        KingSDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

            }

            @Override
            public void onNewIntent(Intent intent) {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onNewIntent is repeat activity!");
                    return;
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onStart() {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onStart is repeat activity!");
                    return;
                }

            }

            @Override
            public void onResume() {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onResume is repeat activity!");
                    return;
                }

            }

            @Override
            public void onPause() {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onPause is repeat activity!");
                    return;
                }

            }

            @Override
            public void onStop() {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onStop is repeat activity!");
                    return;
                }

            }

            @Override
            public void onRestart() {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onReStart is repeat activity!");
                    return;
                }

            }

            @Override
            public void onDestroy() {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onDestory is repeat activity!");
                    return;
                }
                // Reports code 40, unregisters the receiver, then removes every pending handler
                // post, including a queued 3-second init retry or a queued init-success login.
                KingSDK.getInstance().onResult(40, "");
                UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
                UCSDK.handler.removeCallbacksAndMessages(null);
            }


            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (UCSDK.mRepeatCreate) {
                    KLog.d("kingsdk", "onActivityResult is repeat activity!");
                    return;
                }

            }

            @Override
            public void onBackPressed() {

            }

            @Override
            public void onCreate() {

                // Created before the receiver is registered because init events post to this
                // handler.
                UCSDK.handler = new Handler(Looper.getMainLooper());
                UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);

                KingSDK.getInstance().getContext().getIntent();

                // Results of the network check and init come back as receiver events 1 or 2, or as
                // code 0 when offline.
                UCSDK.ucNetworkAndInitUCGameSDK();
            }
        });

        KingSDK.getInstance().onResult(1, "init success");
    }

    /**
     * The logout outcome arrives as event 13 or 14.
     */
    public static void logout() {
        try {
            UCGameSdk.defaultSdk().logout(KingSDK.getInstance().getContext(), null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline, this reports code 0 and stops. Otherwise it opens UC login, whose result returns as
     * event 4 or 5. Init and missing-activity exceptions are dropped without logging, so a login
     * called before init completes does nothing visible.
     */
    public static void login() {
        if (!SDKTools.isNetworkAvailable(KingSDK.getInstance().getContext())) {
            KingSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        try {
            UCGameSdk.defaultSdk().login(KingSDK.getInstance().getContext(), null);
        } catch (AliNotInitException e) {

        } catch (AliLackActivityException e) {

        }
    }

    /**
     * Reads accountId, cpSign and pay_order_number from the extend JSON. optString gives an empty
     * string for a missing key, and unparsable JSON leaves all three empty while the order is
     * still sent.
     */
    public static void pay(PayParams params) {

        SDKParams sdkParams = new SDKParams();
        String accountId = "";
        String cpSign = "";
        String pay_order_number = "";
        try {
            JSONObject payObject = new JSONObject(params.getExtend());

            accountId = payObject.optString("accountId");
            cpSign = payObject.optString("cpSign");
            pay_order_number = payObject.optString("pay_order_number");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The price is in cents and is sent as yuan with two decimals, so 1999 becomes "19.99" and
        // 5 becomes "0.05". Locale.US keeps the decimal separator a dot whatever the device
        // locale.
        String amount = String.format(Locale.US, "%.2f", (float)params.getPrice()/100);

        sdkParams.put("callbackInfo", pay_order_number);// 透传参数，可在充值通知接口中获取
        sdkParams.put("notifyUrl", null);
        sdkParams.put("amount", amount); // 支付金额 ，单位是元
        // The same order number is used both as passthrough callback data and as the game order
        // id.
        sdkParams.put("cpOrderId", pay_order_number);

        sdkParams.put("accountId", accountId);
        // The signature is taken as-is from cpSign in the extend JSON; this code only declares its
        // type.
        sdkParams.put("signType", "MD5");
        sdkParams.put("sign", cpSign);

        try {
            UCGameSdk.defaultSdk().pay(KingSDK.getInstance().getContext(), sdkParams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends role and zone details to UC for the current context. Any exception is printed and
     * otherwise ignored.
     */
    public static void submitExtraData(UserExtraData extraData) {

        // 上报角色信息
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", extraData.getRoleID());
        sdkParams.put("roleName", extraData.getRoleName()); // 用户角色名称
        sdkParams.put("roleLevel", Long.valueOf(extraData.getRoleLevel()));
        sdkParams.put("roleCTime", extraData.getRoleCreateTime());
        sdkParams.put("zoneId", extraData.getServerID()); // 用户所在服务器分区编号
        sdkParams.put("zoneName", extraData.getServerName());// 服务器分区名称

        try {
            UCGameSdk.defaultSdk().submitRoleData(KingSDK.getInstance().getContext(),
                    sdkParams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts UC's exit flow. Confirm or cancel arrives as event 15 or 16, and exceptions are
     * dropped silently.
     */
    public static void exit() {
        try {
            UCGameSdk.defaultSdk().exit(KingSDK.getInstance().getContext(), null);
        } catch (AliNotInitException e) {

        } catch (AliLackActivityException e) {

        }
    }

    public static void switchLogin() {

    }

    /**
     * Looks up a string resource by name in the app's package. An unknown name gives id 0, and
     * getString then throws Resources.NotFoundException.
     */
    static String getConfig(String key) {
        int id = KingSDK.getInstance().getApplication().getResources()
                .getIdentifier(key, "string", KingSDK.getInstance().getApplication().getPackageName());
        return KingSDK.getInstance().getApplication().getString(id);
    }

    /**
     * gameId must parse as an integer, because Integer.valueOf throws NumberFormatException, which
     * is not caught here. Only a missing-activity exception is caught, and the init result arrives
     * as event 1 or 2.
     */
    private static void ucSdkInit() {
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(Integer.valueOf(getConfig("gameId")));
        gameParamInfo.setOrientation(UCSDK.getOrientation(UCSDK.getConfig("oriention")));
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try {
            UCGameSdk.defaultSdk().initSdk(KingSDK.getInstance().getContext(), sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps "1" to landscape and "2" to portrait. Any other value also falls back to landscape.
     */
    private static UCOrientation getOrientation(String orientation) {
        if (orientation.equals("1")) {// 横屏
            return UCOrientation.LANDSCAPE;
        } else if (orientation.equals("2")) {
            return UCOrientation.PORTRAIT;
        }
        return UCOrientation.LANDSCAPE;
    }

    /**
     * Offline, this reports code 0 and returns without scheduling a retry. Only an init-failure
     * event schedules one.
     */
    public static void ucNetworkAndInitUCGameSDK() {

        if (!SDKTools.isNetworkAvailable(KingSDK.getInstance().getContext())) {
            KingSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }

        UCSDK.ucSdkInit();
    }
}

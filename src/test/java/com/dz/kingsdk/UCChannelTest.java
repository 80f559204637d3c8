/*
 * Drives the UC channel through a launched KingActivity under Robolectric and checks each job by
 * what reaches ShadowLog. Lines under "kingsdk" come from KingActivity's listener, and lines under
 * "UCGameSdk" come from the SDK. Each test launches the activity, may cut the network, and then
 * calls the user plug-in through KingSDK, or UCSDK directly. UCSDK's static flags are cleared
 * before every test because static state outlives a single test.
 */
package com.dz.kingsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each job driven from the launched KingActivity, checked through the logs it writes. */
@RunWith(RobolectricTestRunner.class)
public class UCChannelTest {
    /**
     * The exact line that KingActivity logs when the channel reports code 0 because no network is
     * available.
     */
    private static final String OFFLINE = "onResult: 0 The network now is unavailable";
    /**
     * Kept so that a test can drive later lifecycle steps on the same activity.
     */
    private ActivityController<KingActivity> controller;

    @Before
    public void reset() {
        UCSDK.mRepeatCreate = false;
        UCSDK.isInit = false;
    }

    private KingActivity start() {
        // setup runs create, start and resume; idling the main looper then runs anything posted
        // during launch before the assertions.
        controller = Robolectric.buildActivity(KingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void offline() {
        // With no active network info, SDKTools.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static KingUserAdapter user() {
        return KingSDK.getInstance().getUser();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps the entries in the order they were logged.
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    private static String last(String tag) {
        List<String> messages = logs(tag);
        // Throws IndexOutOfBoundsException if nothing was logged under the tag.
        return messages.get(messages.size() - 1);
    }

    private static List<String> logins() {
        List<String> results = new ArrayList<>();
        // Strips the prefix and leaves the JSON text that KingActivity logged.
        logs("kingsdk").stream().filter(m -> m.startsWith("onLoginResult: "))
                .forEach(m -> results.add(m.substring("onLoginResult: ".length())));
        return results;
    }

    @Test
    public void startInitsAndLogsIn() throws Exception {
        start();
        assertTrue(logs("kingsdk").contains("onResult: 1 init success"));
        // Exactly one initSdk line is allowed, carrying game id 100001 in landscape.
        assertEquals(List.of("initSdk gameId=100001 orientation=LANDSCAPE"), logs("UCGameSdk"));
        assertTrue(UCSDK.isInit);
        assertEquals(1, logins().size());
        JSONObject login = new JSONObject(logins().get(0));
        assertFalse(login.getString("sid").isEmpty());
        assertEquals("200001", login.getString("appId"));
    }

    @Test
    public void offlineStartReportsCodeZeroAndDoesNotInit() {
        offline();
        start();
        // Offline, "init success" is still reported first, followed by OFFLINE, and the SDK never
        // logs initSdk.
        assertEquals(List.of("onResult: 1 init success", OFFLINE), logs("kingsdk"));
        assertTrue(logs("UCGameSdk").isEmpty());
        assertFalse(UCSDK.isInit);
    }

    @Test
    public void loginAgainGivesNewSidOnlineAndCodeZeroOffline() {
        start();
        user().login();
        assertEquals(2, logins().size());
        // Each online login gets a fresh sid, so the two JSON texts differ; the offline login adds
        // no third result.
        assertNotEquals(logins().get(0), logins().get(1));
        offline();
        user().login();
        assertEquals(OFFLINE, last("kingsdk"));
        assertEquals(2, logins().size());
    }

    @Test
    public void logoutLogsInAgainAndFailsWhenNobodyIsLoggedIn() {
        start();
        user().logout();
        assertTrue(logs("kingsdk").contains("退出账号成功"));
        // After a successful logout the channel logs in again on its own, which gives a second
        // login result.
        assertEquals(2, logins().size());
        offline();
        user().logout();
        assertEquals(OFFLINE, last("kingsdk"));
        user().logout();
        // The logout before this one ended in OFFLINE and left no sid in the SDK, so the SDK's
        // logout now sends event 14, the failure.
        assertEquals("退出账号失败", last("kingsdk"));
    }

    @Test
    public void exitFinishesAndGoesHome() {
        KingActivity activity = start();
        user().exit();
        assertTrue(activity.isFinishing());
        // Exiting finishes the activity and starts the home screen.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void submitExtraDataSendsRoleLevelAsLong() {
        start();
        UserExtraData data = new UserExtraData();
        data.setRoleID("r1");
        data.setRoleName("Hero");
        data.setRoleLevel("12");
        data.setRoleCreateTime(1700000000L);
        data.setServerID(3);
        data.setServerName("S3");
        user().submitExtraData(data);
        // The SDK throws IllegalArgumentException unless roleLevel and roleCTime are Longs.
        // TreeMap sorts the keys, so the expected text is stable.
        assertEquals("submitRoleData {roleCTime=1700000000, roleId=r1, roleLevel=12, roleName=Hero,"
                + " zoneId=3, zoneName=S3}", last("UCGameSdk"));
    }

    @Test
    public void payReadsExtendAndAnswersUnpaidUnlessOrderCreated() {
        start();
        PayParams params = new PayParams();
        params.setPrice(650);
        params.setExtend("{\"accountId\":\"a1\",\"cpSign\":\"s1\",\"pay_order_number\":\"o1\"}");
        UCSDK.pay(params);
        // A price of 650 cents is sent as amount "6.50". pay_order_number fills both cpOrderId and
        // callbackInfo, and cpSign fills sign.
        assertEquals("pay {accountId=a1, amount=6.50, callbackInfo=o1, cpOrderId=o1, notifyUrl=null,"
                + " sign=s1, signType=MD5}", last("UCGameSdk"));
        // With orderCreated false the SDK answers with event 8, and the channel logs the order it
        // returns.
        assertEquals("支付界面关闭: callback orderInfo = 'orderId':'o1''orderAmount':'6.50''payWay':'0'"
                + "'payWayName':'none'", last("kingsdk"));

        UCGameSdk.defaultSdk().setOrderCreated(true);
        try {
            UCSDK.pay(params);
        } finally {
            // The flag sits on the shared SDK singleton, so it is cleared even if pay throws.
            UCGameSdk.defaultSdk().setOrderCreated(false);
        }
        assertTrue(last("kingsdk").startsWith("此处为订单生成回调"));

        params.setExtend("not json");
        Locale locale = Locale.getDefault();
        // Under the German locale, default formatting would write "6,50".
        Locale.setDefault(Locale.GERMANY); // the amount keeps its point under a comma locale
        try {
            UCSDK.pay(params);
        } finally {
            Locale.setDefault(locale);
        }
        // Extend text that is not JSON still pays, with empty strings for the fields it would have
        // supplied.
        assertEquals("pay {accountId=, amount=6.50, callbackInfo=, cpOrderId=, notifyUrl=null, sign=,"
                + " signType=MD5}", last("UCGameSdk"));

        int sent = logs("UCGameSdk").size();
        params.setPrice(0);
        UCSDK.pay(params);
        // At price 0 the SDK must not be reached at all; the SDK itself would throw for an amount
        // of 0.
        assertEquals(sent, logs("UCGameSdk").size());
    }

    @Test
    public void supportsListedMethodsOnly() {
        start();
        // Five methods are supported and pay is not. switchLogin must write no log line at all.
        for (String method : new String[]{"login", "loginCustom", "switchLogin", "logout", "exit"}) {
            assertTrue(method, user().isSupportMethod(method));
        }
        assertFalse(user().isSupportMethod("pay"));
        int logged = ShadowLog.getLogs().size();
        user().switchLogin();
        assertEquals(logged, ShadowLog.getLogs().size());
    }

    @Test
    public void destroyReportsCode40AndUnregisters() {
        start();
        controller.pause().stop().destroy();
        // Destroy reports code 40 with an empty message. After that, login results no longer reach
        // the game, because the SDK only sends events to registered receivers.
        assertEquals("onResult: 40 ", last("kingsdk"));
        UCSDK.login();
        assertEquals(1, logins().size());
    }

    @Test
    public void repeatCreateReturnsEarly() {
        start();
        UCSDK.mRepeatCreate = true;
        controller.pause().stop().destroy();
        List<String> logged = logs("kingsdk");
        // subList(2) skips the init and login lines from launch. With mRepeatCreate set, each of
        // pause, stop and destroy logs one repeat line and returns.
        assertEquals(List.of("onPause is repeat activity!", "onStop is repeat activity!",
                "onDestory is repeat activity!"), logged.subList(2, logged.size()));
    }
}

/*
 * Receives UC SDK events, routed to the subscribed methods by event number, and turns them into
 * KingSDK results or follow-up calls. Init success is handed to the main-thread handler to mark
 * the SDK ready and start login, while init failure queues a retry. Login success goes to KingSDK
 * as JSON, logout success restarts login, and exit confirmation ends the process. Order-created
 * and payment-closed events are only logged.
 */
package com.dz.kingsdk;

import android.content.Intent;
import android.os.Process;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.OrderInfo;

import com.dz.kingsdk.log.KLog;

import org.json.JSONException;
import org.json.JSONObject;

class UCSDKEventReceiver extends SDKEventReceiver {
    @Subscribe(event = 1)
    private void onInitSucc() {
        // Posting moves the follow-up onto the main thread. The handler is assigned in onCreate
        // before this receiver is registered, so it is set when this event fires.
        UCSDK.handler.post(new UCSDKInitRunnable(this));
    }

    @Subscribe(event = 2)
    private void onInitFailed(String msg) {
        // Cleared before the retry is queued, so isInit reads false during the wait.
        UCSDK.isInit = false;
        // Retries init after a pause on the main thread, so repeated failures while online do not
        // loop straight back into init.
        UCSDK.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UCSDK.ucNetworkAndInitUCGameSDK();
            }
        }, 3000);

    }

    /**
     * 登录成功
     *
     * @param sid String 用户的登录信息
     */
    @Subscribe(event = 4)
    private void onLoginSucc(String sid) {
        //登录成功回调
        JSONObject jsonInfo = new JSONObject();

        try{
            // A null sid is sent as "0", so the JSON always carries an sid, for example
            // {"sid":"0","appId":...}.
            if (sid != null){
                jsonInfo.put("sid", sid);
            }else{
                jsonInfo.put("sid", "0");
            }

            // appId comes from the APP_ID string resource. A JSONException is only printed, and
            // whatever fields were already put are still sent.
            jsonInfo.put("appId", UCSDK.getConfig("APP_ID"));
        }catch (JSONException e)
        {
            e.printStackTrace();
        }

        KingSDK.getInstance().onLoginResult(jsonInfo.toString());
    }

    @Subscribe(event = 5)
    private void onLoginFailed(String error) {
        KLog.d("kingsdk", "登陆失败" + error);
    }

    @Subscribe(event = 13)
    private void onLogoutSucc() {

        KLog.d("kingsdk", "退出账号成功");

        // Each successful logout reopens UC login, subject to the network check in login.
        UCSDK.login();
    }

    @Subscribe(event = 14)
    private void onLogoutFailed() {
        KLog.d("kingsdk", "退出账号失败");
    }

    @Subscribe(event = 15)
    private void onExit(String msg) {
        // Finishes the activity, sends the user to the home screen, then kills the process, so
        // nothing after killProcess runs.
        KingSDK.getInstance().getContext().finish();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        KingSDK.getInstance().getContext().startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    @Subscribe(event = 16)
    private void onExitCanceled(String msg) {
        KLog.d("kingsdk", "放弃退出");
    }

    @Subscribe(event = 7)
    private void onCreateOrderSucc(OrderInfo orderInfo) {
        // A null order is ignored without logging.
        if (orderInfo == null) {
            return;
        }

        StringBuilder orderInfoString = new StringBuilder();
        // The fragments are assembled only for the debug log below.
        orderInfoString.append(String.format("'orderId':'%s'",
                orderInfo.getOrderId()));
        orderInfoString.append(String.format("'orderAmount':'%s'",
                orderInfo.getOrderAmount()));
        orderInfoString.append(String.format("'payWay':'%s'",
                orderInfo.getPayWay()));
        orderInfoString.append(String.format("'payWayName':'%s'",
                orderInfo.getPayWayName()));

        KLog.d("kingsdk",
                "此处为订单生成回调，客户端无支付成功回调，订单是否成功以服务端回调为准: callback orderInfo = "
                        + orderInfoString);
    }

    /**
     * 支付界面用户关闭
     */
    @Subscribe(event = 8)
    private void onPayUserExit(OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }

        StringBuilder orderInfoString = new StringBuilder();
        orderInfoString.append(String.format("'orderId':'%s'",
                orderInfo.getOrderId()));
        orderInfoString.append(String.format("'orderAmount':'%s'",
                orderInfo.getOrderAmount()));
        orderInfoString.append(String.format("'payWay':'%s'",
                orderInfo.getPayWay()));
        orderInfoString.append(String.format("'payWayName':'%s'",
                orderInfo.getPayWayName()));

        KLog.d("kingsdk", "支付界面关闭: callback orderInfo = "
                + orderInfoString);
    }
}

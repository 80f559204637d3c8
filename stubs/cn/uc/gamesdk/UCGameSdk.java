// Stand-in for the UC game SDK (sign-in and billing), which no registry serves; see README.
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the registered receivers and answers each call with the event the game would get: no
 * screen is shown, nobody pays.
 */
public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final String[] ROLE_FIELDS =
            {"roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName"};
    private static final UCGameSdk instance = new UCGameSdk();

    private final Set<SDKEventReceiver> receivers = new CopyOnWriteArraySet<>();
    private boolean initialised;
    private String sid;
    private boolean orderCreated;

    public static UCGameSdk defaultSdk() {
        return instance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Only a test calls this: pay then answers that the order was created (event 7). */
    public void setOrderCreated(boolean created) {
        orderCreated = created;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        ParamInfo info = (ParamInfo) params.get("gameParams");
        Log.d(TAG, "initSdk gameId=" + info.getGameId() + " orientation=" + info.getOrientation());
        initialised = true;
        send(1);
    }

    public void login(Activity activity, SDKParams params)
            throws AliNotInitException, AliLackActivityException {
        check(activity);
        sid = UUID.randomUUID().toString();
        send(4, sid);
    }

    public void logout(Activity activity, SDKParams params)
            throws AliNotInitException, AliLackActivityException {
        check(activity);
        if (sid == null) {
            send(14);
            return;
        }
        sid = null;
        send(13);
    }

    public void exit(Activity activity, SDKParams params)
            throws AliNotInitException, AliLackActivityException {
        check(activity);
        send(15, "exit");
    }

    public void submitRoleData(Activity activity, SDKParams params)
            throws AliNotInitException, AliLackActivityException {
        check(activity);
        for (String field : ROLE_FIELDS) {
            if (params.get(field) == null) {
                throw new IllegalArgumentException("missing " + field);
            }
        }
        if (!(params.get("roleLevel") instanceof Long) || !(params.get("roleCTime") instanceof Long)) {
            throw new IllegalArgumentException("roleLevel and roleCTime must be Long");
        }
        Log.d(TAG, "submitRoleData " + new TreeMap<>(params));
    }

    public void pay(Activity activity, SDKParams params)
            throws AliNotInitException, AliLackActivityException {
        check(activity);
        String amount = (String) params.get("amount");
        if (amount == null || Double.parseDouble(amount) <= 0) {
            throw new IllegalArgumentException("amount must be positive: " + amount);
        }
        Log.d(TAG, "pay " + new TreeMap<>(params));
        OrderInfo order = new OrderInfo((String) params.get("cpOrderId"), amount, 0, "none");
        send(orderCreated ? 7 : 8, order);
    }

    private void check(Activity activity) throws AliNotInitException, AliLackActivityException {
        if (!initialised) {
            throw new AliNotInitException();
        }
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    /** Calls each receiver's methods subscribed to the event, private ones too. */
    private void send(int event, Object... args) {
        for (SDKEventReceiver receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && subscribe.event() == event) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, args);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}

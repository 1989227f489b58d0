/*
 * Receives the billing SDK's callbacks and turns them into game effects. Billing results drive the
 * shared transaction state in PurchaseHelper: a success sets it to 100 and grants
 * ShopData.pendingItem, and a failure resets it to 0 so a new purchase can start. Initialization
 * results go through the InitHandler as message 10000. Billing, query and unsubscribe results are
 * only printed, followed by an activity refresh.
 */
package app.purchase;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import yc.seabedTravels.SaveDessertMM.SeaBedTravelsActivity;

/**
 * 接口回调类，用于处理请求的结果。
 */
public final class PurchaseListener implements OnPurchaseListener {
    private SeaBedTravelsActivity activity;
    private InitHandler handler;
    private final String tag = "IAPListener";

    public PurchaseListener(Context context, InitHandler handler) {
        super();
        // The context must be a SeaBedTravelsActivity, or the cast throws.
        this.activity = (SeaBedTravelsActivity)context;
        this.handler = handler;
    }

    @Override
    public final void onAfterApply() {
    }

    @Override
    public final void onAfterDownload() {
    }

    @Override
    public final void onBeforeApply() {
    }

    @Override
    public final void onBeforeDownload() {
    }

    @Override
    // 计费调用返回结果:
    // status： 状态码
    // arg1： 订单信息，可能为null
    public final void onBillingFinish(String status, HashMap arg1) {
        Log.d(tag, "billing finish, status code = " + status);

        String result = "订购结果：订购成功";
        handler.obtainMessage(10001);
        // 这三个状态码视为订购成功
        if ("1030000".equalsIgnoreCase(status) || "1020000".equalsIgnoreCase(status) || "1090003".equalsIgnoreCase(status)) {
            // Each nonblank order field is appended; for example, if only OrderId "A1" is present,
            // the result is "订购结果：订购成功,OrderID ： A1".
            if (arg1 != null) {
                String leftday = (String) arg1.get("LeftDay");
                if (leftday != null && leftday.trim().length() != 0) {
                    result += ",剩余时间 ： " + leftday;
                }
                String orderId = (String) arg1.get("OrderId");
                if (orderId != null && orderId.trim().length() != 0) {
                    result += ",OrderID ： " + orderId;
                }
                String Paycode = (String) arg1.get("Paycode");
                if (Paycode != null && Paycode.trim().length() != 0) {
                    result += ",Paycode:" + Paycode;
                }
                String TradeID = (String) arg1.get("TradeID");
                if (TradeID != null && TradeID.trim().length() != 0) {
                    result += ",tradeID:" + TradeID;
                }
                String OrderType = (String) arg1.get("OrderType");
                if (OrderType != null && OrderType.trim().length() != 0) {
                    result += ",ORDERTYPE:" + OrderType;
                }
            } else {
                result = "订购结果：订购成功";
            }

            // 发放已购买的道具
            PurchaseHelper.setState((byte)100);
            // grantItem acts only while the state is 100 and resets it to 0, so the state must be
            // set to 100 just before this call; pendingItem is the index stored by startPurchase.
            ShopData.grantItem(ShopData.pendingItem);
        } else {
            result = "订购结果：" + Purchase.getReason(status);
            // Resetting to 0 releases the lock taken by startPurchase, so the player can try
            // again.
            PurchaseHelper.setState((byte)0);
        }
        // Both outcomes refresh the activity; result is only printed to standard output and never
        // shown.
        activity.refresh();
        System.out.println(result);
    }

    @Override
    // 初始化调用返回结果：
    // status： 状态码
    public final void onInitFinish(String status) {
        Log.d(tag, "Init finish, status code = " + status);
        String result = "初始化结果：" + Purchase.getReason(status);
        // Posted rather than handled here, so InitHandler's toast and refresh run on its Looper's
        // thread; obj carries the reason text.
        Message msg = handler.obtainMessage(10000);
        msg.obj = result;
        msg.sendToTarget();
    }

    @Override
    public final void onQueryFinish(String status, HashMap arg1) {
        Log.d(tag, "license finish, status code = " + status);
        String result = "";
        handler.obtainMessage(10002);
        // This is an exact, case-sensitive match, unlike the case-insensitive checks in
        // onBillingFinish; a query result never changes the transaction state.
        if (status.compareTo("1050000") == 0) {
            result = "查询成功,该商品已购买";
            String leftday = (String) arg1.get("LeftDay");
            if (leftday != null && leftday.trim().length() != 0) {
                result += ",剩余时间 ： " + leftday;
            }
            String orderId = (String) arg1.get("OrderId");
            if (orderId != null && orderId.trim().length() != 0) {
                result += ",OrderID ： " + orderId;
            }
            String Paycode = (String) arg1.get("Paycode");
            if (Paycode != null && Paycode.trim().length() != 0) {
                result += ",Paycode:" + Paycode;
            }
        } else {
            result = "查询结果：" + Purchase.getReason(status);
        }
        System.out.println(result);
        activity.refresh();
    }

    @Override
    public final void onUnsubscribeFinish(String status) {
        // Unsubscribe results change no state; the reason text is printed and the activity
        // refreshed.
        String result = "退订结果：" + Purchase.getReason(status);
        System.out.println(result);
        activity.refresh();
    }
}

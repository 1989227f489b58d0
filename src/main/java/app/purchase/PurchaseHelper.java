/*
 * Keeps the static purchase session that ShopData and PurchaseListener share: the SDK Purchase
 * singleton, its listener and a byte transaction state. init must run before any purchase.
 * requestPurchase only records the product code and hands off to the activity's static handler
 * with message what 1.
 */
package app.purchase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Message;

import mm.purchasesdk.Purchase;

import org.j2droid.a.b_2;

import yc.seabedTravels.SaveDessertMM.SeaBedTravelsActivity;

/**
 * PurchaseHelper类目前被设计成一个静态类，通过调用静态的方法以发起计费操作。
 * 提供了以下公开的静态属性和方法：
 * getState()，setState()分别用于获取、设定当前的交易状态。
 * 状态值规则为：0表示无效状态，可以进行交易（若当前无在途交易时，将交易状态置成它），其它值都认为处于在途的交易状态。
 * PurchaseListener listener，初始化时传入的监听器。
 */
public final class PurchaseHelper {
    private static String paycode;

    public static Purchase purchase;
    public static PurchaseListener listener;

    /**
     * Overwritten in init from the stored ProductNUM value, which defaults to 1.
     */
    private static int productNum = 1;
    public static String productCode = "";

    // 当前的交易状态
    public static byte state = 0;

    // 获取当前的交易状态
    public static byte getState()
    {
        return state;
    }
    // 设定当前的交易状态
    public static void setState(byte newState)
    {
        state = newState;
    }

    public static void init(Activity activity){
        // Created here so it binds to the calling thread's Looper, so init must be called from a
        // thread that has one.
        InitHandler handler = new InitHandler(activity);

        SharedPreferences   sp= b_2.f().i.getSharedPreferences("data", 0);
        paycode = sp.getString("Paycode", "00000000000000");
        productNum = sp.getInt("ProductNUM", 1);
        listener = new PurchaseListener(activity, handler);
        purchase = Purchase.getInstance();
        try {
            purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The two try blocks are separate, so a failed setAppInfo is logged and init still runs.
        try {
            purchase.init(activity, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void release() {
    }

    public static void requestPurchase(String code) {
        productCode = code;
        Message msg = new Message();
        msg.what = 1;
        SeaBedTravelsActivity.handler.sendMessage(msg);
    }
}

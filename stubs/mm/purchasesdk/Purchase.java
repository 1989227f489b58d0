/*
 * Stand-in for the billing SDK (no registry serves it; billing is not rebuilt). It charges
 * nothing: init answers that it is ready, and every order answers unpaid. Only a test's own
 * call to answerPaid(true) makes orders answer paid.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public final class Purchase {
    static final String INIT_OK = "100", UNPAID = "401", PAID = "1020000";
    private static final Purchase instance = new Purchase();
    private static boolean paid;
    private String appId;
    private int orders;

    public static Purchase getInstance() {
        return instance;
    }

    /** For tests only: whether orders answer paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static String getReason(String status) {
        switch (status) {
            case INIT_OK:
                return "计费替身已就绪（不收费）";
            case UNPAID:
                return "未付费：计费替身不收费";
            case PAID:
                return "已付费";
            default:
                return "未知状态 " + status;
        }
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        if (!paid) {
            listener.onBillingFinish(UNPAID, null);
            return;
        }
        HashMap<String, String> info = new HashMap<>();
        info.put("Paycode", paycode);
        info.put("OrderId", appId + "-" + ++orders);
        listener.onBillingFinish(PAID, info);
    }
}

/* Stand-in for the billing SDK's listener (no registry serves the SDK): the answers that Purchase gives. */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onBillingFinish(String status, HashMap info);

    void onInitFinish(String status);

    void onQueryFinish(String status, HashMap info);

    void onUnsubscribeFinish(String status);
}

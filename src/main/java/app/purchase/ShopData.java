/*
 * Holds the shop catalogue and turns a chosen item index into a purchase and, once it is paid,
 * into inventory. startPurchase takes the idle state 0, moves it to 50, remembers the index in
 * pendingItem and requests the matching product code. PurchaseListener later sets the state to 100
 * and calls grantItem, which adds the item's counts to GameData, saves, shows the success text and
 * returns the state to 0.
 */
package app.purchase;

import app.levelresult.GameData;

import android.app.Activity;

import app.ui.MessageOverlay;

import org.j2droid.a.b_2;

public final class ShopData {

    // 道具文字介绍
    public final static String[][] itemInfo = new String[][]{
            {"甜心锤", "消除相连同色甜点的道具，数量1颗。", "购买甜心锤成功"},
            {"雷行箭", "释放超级闪电的道具，数量1颗", "购买雷行箭成功"},
            {"时钟", "增加游戏时间20秒的道具，数量5颗", "购买时钟成功"},
            {"重置糖", "刷新所有甜点排列顺序的道具，数量10颗", "购买重置糖成功"},
            {"刷分卡", "一定步数内得分双倍的道具，数量15颗", "购买刷分卡成功"},
            {"甜心锤包", "消除相连同色甜点的道具，数量80颗。", "购买甜心锤包成功"},
            {"雷行箭包", "释放超级闪电的道具，数量50颗", "购买雷行箭包成功"},
            {"时钟包", "增加游戏时间20秒的道具，数量60颗", "购买时钟包成功"},
            {"重置糖包", "刷新所有甜点排列顺序的道具，数量80颗", "购买重置糖包成功"},
            {"刷分卡包", "一定步数内得分双倍的道具，数量60颗", "购买刷分卡包成功"},
            {"收藏礼包", "可以获得五种道具，每种数量50颗", "购买收藏礼包成功"},
            {"究极礼包", "可以获得五种道具，每种数量100颗", "购买究极礼包成功"},
            {"硬卡", "", "购买硬卡成功"},
            {"试玩包", "各种道具各3个，仅需2元？", "购买试玩包成功"},
    };

    /**
     * Entry i is the prompt for item i; this list and productCodes stop at index 11, while
     * itemInfo also has rows 12 and 13, and grantItem shows column 2 of each itemInfo row.
     */
    public static String[] purchasePrompts = new String[]{
            "购买甜心锤，需要0.1元，是否购买？",
            "购买雷行箭，需要0.2元，是否购买？",
            "购买时钟，需要1元，是否购买？",
            "购买重置糖，需要2元，是否购买？",
            "购买刷分卡，需要4元，是否购买？",
            "购买甜心锤包，需要6元，是否购买？",
            "购买雷行箭包，需要8元，是否购买？",
            "购买时钟包，需要10元，是否购买？",
            "购买重置糖包，需要12元，是否购买？",
            "购买刷分卡包，需要15元，是否购买？",
            "购买收藏礼包，需要20元，是否购买？",
            "购买究极礼包，需要30元，是否购买？"
    };

    /**
     * startPurchase appends the code after the app id string, so item index 4 requests a code
     * ending in 05.
     */
    public final static String[] productCodes = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

    public final static int[] itemTypes = {2, 2, 2, 2, 2, 2, 2, 2, 4, 1};

    public final static int[] defaultCounts = {1, 10, 5, 8, 10, 5, 5, 5, 0};
    public final static boolean[] ownedFlags =
            {true, true, true, true, true, true, true, true, false, false};

    public static boolean hardCardUnlocked = true;

    /**
     * Item index set by startPurchase and read by PurchaseListener on billing success.
     */
    public static int pendingItem;

    public static boolean trialFlag;

    public static void startPurchase(int itemId) {
        // Only one purchase runs at a time: while the state is 50 or 100, the request is dropped
        // without notice.
        if (PurchaseHelper.getState() == 0) {
            // 正常发起购买
            PurchaseHelper.setState((byte)50);
            // 发起购买某个道具直接到这里
            pendingItem = itemId;
            Activity activity = b_2.f().i;
            // itemId must be 0 to 11 to index productCodes.
            PurchaseHelper.requestPurchase("YOUR_APP_ID" + productCodes[pendingItem]);
        }
    }


    public static void grantItem(int itemID) {
        // Does nothing unless billing just succeeded (state 100); because the state is reset to 0
        // first, a repeated call grants nothing.
        if (PurchaseHelper.getState() == 100) {
            PurchaseHelper.setState((byte) 0);

            // Item index and GameData slot differ: item 2 adds 5 to slot 3 and item 3 adds 10 to
            // slot 2, while packs 5 to 9 reuse the slots of single items 0 to 4 with larger
            // counts.
            if ( itemID == 0 ) {
                GameData.getInstance().addItem(0, 1);
                GameData.save();
            }
            if ( itemID == 1 ) {
                GameData.getInstance().addItem(1, 1);
                GameData.save();
            }

            if ( itemID == 2 ) {
                GameData.getInstance().addItem(3, 5);
                GameData.save();
            }
            if ( itemID == 3 ) {
                GameData.getInstance().addItem(2, 10);
                GameData.save();
            }

            if ( itemID == 4 ) {
                GameData.getInstance().addItem(4, 15);
                GameData.save();
            }

            if ( itemID == 5 ) {
                GameData.getInstance().addItem(0, 80);
                GameData.save();
            }

            if ( itemID == 6 ) {
                GameData.getInstance().addItem(1, 50);
                GameData.save();
            }

            if ( itemID == 7 ) {
                GameData.getInstance().addItem(3, 60);
                GameData.save();
            }

            if ( itemID == 8 ) {
                GameData.getInstance().addItem(2, 80);
                GameData.save();
            }

            if ( itemID == 9) {
                GameData.getInstance().addItem(4, 60);
                GameData.save();
            }

            // 收藏包
            if ( itemID == 10 ) {
                // Gift packs add to all five slots 0 to 4: 50 each here and 100 each for item 11.
                GameData.getInstance().addItem(0, 50);
                GameData.getInstance().addItem(1, 50);
                GameData.getInstance().addItem(2, 50);
                GameData.getInstance().addItem(3, 50);
                GameData.getInstance().addItem(4, 50);
                GameData.save();
            }

            // 究极
            if ( itemID == 11 ) {
                GameData.getInstance().addItem(0, 100);
                GameData.getInstance().addItem(1, 100);
                GameData.getInstance().addItem(2, 100);
                GameData.getInstance().addItem(3, 100);
                GameData.getInstance().addItem(4, 100);
                GameData.save();
            }

            // 硬卡
            if ( itemID == 12 )
            {
                // Item 12 only sets the flag and adds nothing to GameData.
                hardCardUnlocked = true;
            }

            if ( itemID == 13 )
            {
                trialFlag = true;
                // The trial pack adds 3 to each of slots 0 to 4 and relies on the save after the
                // branches to persist it.
                for (int i = 0; i < 5; i++) {
                    GameData.getInstance().addItem(i, 3);
                }
            }

            GameData.save();
            MessageOverlay.setStyle(26);
            // Shows the item's success text from itemInfo column 2 in overlay style 26, at
            // b_2.f().m() / 2 and b_2.f().p() / 2 minus 20.
            MessageOverlay.showMessage(itemInfo[itemID][2],
                    b_2.f().m() / 2,
                    b_2.f().p() / 2 - 20);
        }
    }
}

/*
 * Shows the SDK initialization result to the user and refreshes the game activity, once
 * PurchaseListener posts that result back as a message to this handler's thread.
 */
package app.purchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import yc.seabedTravels.SaveDessertMM.SeaBedTravelsActivity;

public final class InitHandler extends Handler
{
    private SeaBedTravelsActivity activity;
    public InitHandler(Activity activity) {
        this.activity = (SeaBedTravelsActivity)activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        String result = null;

        switch (msg.what)
        {
            case 10000:
                // Message 10000 must carry a String in obj, as PurchaseListener.onInitFinish sends
                // it; any other what value is ignored.
                result = (String) msg.obj;
                Toast.makeText(activity,  "初始化：" + result, Toast.LENGTH_LONG).show();
                activity.refresh();
                break;
            default:
                break;
        }
    }
}

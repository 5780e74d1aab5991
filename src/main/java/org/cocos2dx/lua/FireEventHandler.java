/*
 * Turns messages posted to this Handler into calls on an AppActivity. The activity is held only
 * through a weak reference, so a queued message does not keep it alive, and once it is collected,
 * messages are dropped. Each what code selects one activity method. Its arguments come from the
 * message's Bundle data under fixed keys, or from msg.obj for an added purchase. Unknown codes are
 * ignored.
 */
package org.cocos2dx.lua;

import android.os.Handler;
import android.os.Message;

import com.example.android.trivialdrivesample.util.Purchase;

import java.lang.ref.WeakReference;

public class FireEventHandler extends Handler {
    public static final int EVENT_WINNER_SDK_VERIFIED_ACCOUNT = 1;
    public static final int EVENT_GOOGLE_IN_BILLING_REQUEST = 2;
    public static final int EVENT_INIT_GOOGLE_IN_BILIING = 3;
    public static final int EVENT_COMPLETE_GOOGLE_IN_BILIING = 4;
    public static final int EVENT_ADD_PURCHASE = 5;
    public static final int EVENT_SHOW_DIAlOG = 6;
    public static final int EVENT_SHOW_UPDATE_DIAlOG = 7;

    WeakReference<AppActivity> mActivity;

    /**
     * The implicit Handler() super constructor binds to the creating thread's Looper, so
     * handleMessage runs on that thread.
     */
    FireEventHandler(AppActivity app) {
        mActivity = new WeakReference<AppActivity>(app);
    }

    @Override
    public void handleMessage(Message msg) {
        AppActivity theActivity = mActivity.get();
        if (theActivity == null)
            return;

        switch (msg.what) {
            case EVENT_INIT_GOOGLE_IN_BILIING:
                theActivity.googleDeposit();
                break;

            case EVENT_GOOGLE_IN_BILLING_REQUEST:
                // Senders must put product_name and billing_id in the data; a missing key arrives
                // as null.
                theActivity.launchPurchaseFlow(msg.getData().getString("product_name"), msg.getData().getString("billing_id"));
                break;

            case EVENT_COMPLETE_GOOGLE_IN_BILIING:
                theActivity.onCompleteDeposit(msg.getData().getString("product_name"));
                break;

            case EVENT_ADD_PURCHASE:
                // msg.obj must be a Purchase, or the cast throws ClassCastException.
                theActivity.addPurchase((Purchase) msg.obj);
                break;

            case EVENT_SHOW_DIAlOG:
                theActivity.showDialog(msg.getData().getString("message"));
                break;

            case EVENT_WINNER_SDK_VERIFIED_ACCOUNT:
                theActivity.verifiedAccount();
                break;

            case EVENT_SHOW_UPDATE_DIAlOG:
                theActivity.checkAppVersion(msg.getData().getString("event"), msg.getData().getString("version_info"));
                break;
        }
    }
}

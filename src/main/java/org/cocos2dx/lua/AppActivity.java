/*
 * Runs in-app purchases in response to messages on a static FireEventHandler, which each onCreate
 * replaces. googleDeposit, also reached through verifiedAccount, creates the IabHelper that
 * launchPurchaseFlow and onCompleteDeposit need. An unpaid purchase shows a dialog. A paid one
 * goes back through the handler as EVENT_ADD_PURCHASE, and addPurchase keys it by SKU until
 * onCompleteDeposit removes and consumes it. checkAppVersion shows the event text when the
 * installed version name differs.
 */
package org.cocos2dx.lua;

import android.app.*;
import android.os.Bundle;

import com.example.android.trivialdrivesample.util.*;

import java.util.*;

public class AppActivity extends Activity {
	public static FireEventHandler handler;

	IabHelper mHelper;
	final Map<String, Purchase> mPurchases = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new FireEventHandler(this);
	}

	public void googleDeposit() {
		mHelper = new IabHelper();
	}

	public void launchPurchaseFlow(String productName, String billingId) {
		Purchase purchase = mHelper.launchPurchaseFlow(productName, billingId);
		if (purchase == null)
			showDialog("Purchase not paid: " + productName);
		else
			handler.obtainMessage(FireEventHandler.EVENT_ADD_PURCHASE, purchase).sendToTarget();
	}

	public void addPurchase(Purchase purchase) {
		mPurchases.put(purchase.sku, purchase);
	}

	public void onCompleteDeposit(String productName) {
		Purchase purchase = mPurchases.remove(productName);
		if (purchase != null)
			mHelper.consume(purchase);
	}

	public void showDialog(String message) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	public void verifiedAccount() {
		googleDeposit();
	}

	public void checkAppVersion(String event, String versionInfo) {
		try {
			if (!versionInfo.equals(getPackageManager().getPackageInfo(getPackageName(), 0).versionName))
				showDialog(event);
		} catch (Exception e) {
		}
	}
}

// Stand-in for Google Play billing: unpaid unless a test sets paid.
package com.example.android.trivialdrivesample.util;

public class IabHelper {
	public static boolean paid;

	public Purchase launchPurchaseFlow(String sku, String developerPayload) {
		return paid ? new Purchase(sku, developerPayload) : null;
	}

	public void consume(Purchase purchase) {
	}
}

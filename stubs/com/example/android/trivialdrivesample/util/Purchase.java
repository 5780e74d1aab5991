// Stand-in for a Google Play purchase.
package com.example.android.trivialdrivesample.util;

public class Purchase {
	public final String sku;
	public final String developerPayload;

	public Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}
}

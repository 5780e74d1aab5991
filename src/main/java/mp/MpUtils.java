/*
 * Builds the payment-completed broadcast intent limited to this app's package and reports whether
 * any receiver here would receive it.
 */
package mp;

import android.content.*;

public final class MpUtils {
	public static final String ACTION_PAYMENT_COMPLETED = "mp.lib.action.PAYMENT_COMPLETED";

	public static boolean isPaymentBroadcastEnabled(Context context) {
		return !context.getPackageManager().queryBroadcastReceivers(paymentIntent(context), 0).isEmpty();
	}

	public static Intent paymentIntent(Context context) {
		return new Intent(ACTION_PAYMENT_COMPLETED).setPackage(context.getPackageName());
	}
}

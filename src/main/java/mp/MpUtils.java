package mp;

import android.content.*;

public final class MpUtils {
	public static final String ACTION_PAYMENT_COMPLETED = "mp.lib.action.PAYMENT_COMPLETED";

	public static boolean isPaymentBroadcastEnabled(Context context) {
		return !context.getPackageManager().queryBroadcastReceivers(new Intent(ACTION_PAYMENT_COMPLETED).setPackage(context.getPackageName()), 0).isEmpty();
	}
}

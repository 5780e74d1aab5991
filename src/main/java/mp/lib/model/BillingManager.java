/*
 * Tracks payments and reports their completion. startPayment adds a transaction to a list that all
 * instances share, synchronizing on that list. finishPayment records the billing status and posts
 * a PaymentCompletionTask to the main looper, so completion runs later on the UI thread.
 * completePayment broadcasts the billing status and status within this package, and only when a
 * receiver there is registered.
 */
package mp.lib.model;

import android.content.Context;
import android.os.*;

import java.io.Closeable;
import java.util.*;

import mp.MpUtils;

public class BillingManager {
	public interface Callback {
		void onPaymentCompleted(PaymentTransaction payment);
	}

	static final List<PaymentTransaction> pendingPayments = new ArrayList<>();

	final Context context;
	final PaymentSession session;
	final Closeable sessionCloser;
	final Callback callback;

	public BillingManager(Context context, PaymentSession session, Closeable sessionCloser, Callback callback) {
		this.context = context;
		this.session = session;
		this.sessionCloser = sessionCloser;
		this.callback = callback;
	}

	public void startPayment(PaymentTransaction payment) {
		synchronized (pendingPayments) {
			pendingPayments.add(payment);
		}
	}

	public void finishPayment(PaymentTransaction payment, int billingStatus) {
		payment.billingStatus = billingStatus;
		new Handler(Looper.getMainLooper()).post(new PaymentCompletionTask(this, payment));
	}

	void completePayment(PaymentTransaction payment) {
		if (MpUtils.isPaymentBroadcastEnabled(context))
			context.sendBroadcast(MpUtils.paymentIntent(context)
				.putExtra("billing_status", payment.getBillingStatus()).putExtra("status", payment.getStatus()));
	}
}

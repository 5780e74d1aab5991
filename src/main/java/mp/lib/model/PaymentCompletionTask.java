/*
 * Runnable that finishes one payment on a BillingManager: it may close the manager's session and
 * adjust the status, then removes the payment from the shared pending list and passes it to
 * completePayment and the callback.
 */
package mp.lib.model;

import mp.MpUtils;

final class PaymentCompletionTask implements Runnable {

	private BillingManager manager;
	private PaymentTransaction payment;
	
	PaymentCompletionTask(BillingManager manager, PaymentTransaction payment) {
		this.manager = manager;
		this.payment = payment;
	}
	
	@Override
	public final void run() {
		try {
			boolean failed = (payment.getBillingStatus() == 2);
			boolean canceled = (payment.getBillingStatus() == 3);
			if (!failed && !canceled) {
				try {
					manager.sessionCloser.close();
				} catch (Exception e) {
					
				}
				
			}
			
			// Status becomes 3 only for type 1 with billing status 1, broadcasts disabled and
			// approval mode 0.
			if (payment.getType() == 1 && payment.getBillingStatus() == 1) {
				if (MpUtils.isPaymentBroadcastEnabled(manager.context) == false &&
						manager.session.getApprovalMode() == 0) {
					payment.setStatus(3);
				}
			}
			else {
				payment.getType();
			}
			
			synchronized (BillingManager.pendingPayments) {
				BillingManager.pendingPayments.remove(payment);
			}			
			
			manager.completePayment(payment);
			if (manager.callback != null) {					
				manager.callback.onPaymentCompleted(payment);		
			}
		} catch (Exception e) {
			// The callback still hears about the payment when an earlier step throws.
			if (manager.callback != null) {
				manager.callback.onPaymentCompleted(payment);
			}
		}
	}
}

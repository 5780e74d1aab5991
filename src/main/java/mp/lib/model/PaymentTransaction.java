/*
 * Holds a payment's fixed type, a billing status that same-package code sets directly, and a
 * settable status.
 */
package mp.lib.model;

public class PaymentTransaction {
	private final int type;
	int billingStatus;
	private int status;

	public PaymentTransaction(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public int getBillingStatus() {
		return billingStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}

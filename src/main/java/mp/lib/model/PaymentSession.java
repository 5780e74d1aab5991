/*
 * Holds an approval mode fixed at construction and exposed read-only.
 */
package mp.lib.model;

public class PaymentSession {
	private final int approvalMode;

	public PaymentSession(int approvalMode) {
		this.approvalMode = approvalMode;
	}

	public int getApprovalMode() {
		return approvalMode;
	}
}

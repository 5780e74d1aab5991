/*
 * Robolectric tests that drive AppActivity through its static handler and call LoginDialog and
 * BillingManager directly. The test is itself the login listener and the billing callback,
 * appending all it hears to heard, while closes counts session-closer calls. Each test gets a new
 * instance, so both start empty.
 */
package org.cocos2dx.lua;

import static org.cocos2dx.lua.FireEventHandler.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.os.*;
import android.widget.*;
import com.example.android.trivialdrivesample.util.*;
import mp.lib.*;
import mp.lib.model.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest implements LoginDialog.Listener {
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	private String heard = "";
	private int closes;

	public void onLogin(LoginRequest request) {
		heard += request;
	}

	public void onEvent(String event, int state) {
		heard += event + state;
	}

	/**
	 * Arguments must come in key/value pairs. Idling runs the handler before the method returns
	 * the latest alert dialog, or null if none was shown.
	 */
	private AlertDialog send(int what, String... keysAndValues) {
		Message msg = AppActivity.handler.obtainMessage(what);
		for (int i = 0; i < keysAndValues.length; i += 2)
			msg.getData().putString(keysAndValues[i], keysAndValues[i + 1]);
		msg.sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void dialogShowsMessageAndUpdateOnlyForOtherVersion() {
		// With installed version 1.0, a matching version_info shows nothing, while 1.1 shows the
		// event text.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.0";
		assertNull(send(EVENT_SHOW_UPDATE_DIAlOG, "event", "Update", "version_info", "1.0"));
		assertEquals("Update", shadowOf(send(EVENT_SHOW_UPDATE_DIAlOG, "event", "Update", "version_info", "1.1")).getMessage());
		assertEquals("Hi", shadowOf(send(EVENT_SHOW_DIAlOG, "message", "Hi")).getMessage());
		// With mActivity cleared, a further message must still be handled without throwing.
		AppActivity.handler.mActivity.clear();
		send(EVENT_SHOW_DIAlOG);
	}

	@Test
	public void unpaidPurchaseAfterVerifiedAccountIsShown() {
		// paid is static, so each billing test sets it rather than relying on a value left by
		// another test.
		IabHelper.paid = false;
		send(EVENT_WINNER_SDK_VERIFIED_ACCOUNT);
		assertEquals("Purchase not paid: gems", shadowOf(send(EVENT_GOOGLE_IN_BILLING_REQUEST, "product_name", "gems")).getMessage());
	}

	@Test
	public void paidPurchaseIsKeptUntilDepositConsumesIt() {
		IabHelper.paid = true;
		send(EVENT_INIT_GOOGLE_IN_BILIING);
		send(EVENT_GOOGLE_IN_BILLING_REQUEST, "product_name", "gems", "billing_id", "b1");
		assertEquals("b1", activity.mPurchases.get("gems").developerPayload);
		send(EVENT_COMPLETE_GOOGLE_IN_BILIING, "product_name", "gems");
		assertTrue(activity.mPurchases.isEmpty());
	}

	/**
	 * Fields 1010 and 1011 take the email and the password; button ids 4, 5 and 6 are Confirm,
	 * Cancel and Forgot password.
	 */
	private Dialog click(int id, String email, String password) {
		new LoginDialog().show(activity, this);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.<EditText>findViewById(1010).setText(email);
		dialog.<EditText>findViewById(1011).setText(password);
		dialog.findViewById(id).performClick();
		return dialog;
	}

	@Test
	public void loginConfirmSubmitsEmailAndEncodedPassword() {
		assertFalse(click(4, "ann@example.com", "s3cret").isShowing());
		// The listener receives the form with the email URL-encoded and the password
		// Base64-encoded.
		assertEquals("email=ann%40example.com&password=czNjcmV0", heard);
	}

	@Test
	public void loginConfirmMarksFirstEmptyField() {
		for (String email : new String[] {"", "ann@example.com"}) {
			// An empty email marks field 1010; when only the password is empty, field 1011 gets
			// the focus and the error.
			EditText focused = (EditText) click(4, email, "").getCurrentFocus();
			assertEquals(email.isEmpty() ? 1010 : 1011, focused.getId());
			assertEquals("This field is required", focused.getError().toString());
		}
		assertEquals("", heard);
	}

	@Test
	public void loginForgotPasswordSendsActionWithState3AndCancelCloses() {
		click(6, "", "");
		assertEquals("fortumo:dialog/action3", heard);
		assertFalse(click(5, "", "").isShowing());
	}

	private String pay(int approvalMode, int billingStatus) {
		// The closer counts its call and then throws, so completion has to survive a failing
		// close.
		BillingManager manager = new BillingManager(activity, new PaymentSession(approvalMode), () -> {
			closes++;
			throw new java.io.IOException();
		}, payment -> heard += payment.getStatus());
		PaymentTransaction payment = new PaymentTransaction(1);
		manager.startPayment(payment);
		manager.finishPayment(payment, billingStatus);
		shadowOf(Looper.getMainLooper()).idle();
		return heard;
	}

	@Test
	public void billedPaymentClosesSessionAndCompletesThoughCloserThrows() {
		assertEquals("3", pay(0, 1));
		assertEquals(1, closes);
	}

	@Test
	public void failedOrCanceledKeepSessionOpenAndApprovalModeKeepsStatus() {
		pay(0, 2);
		pay(0, 3);
		// The test expects statuses 2 and 3 to leave the session open, and approval mode 1 to
		// close it but keep status 0, giving three zeros.
		assertEquals("000", pay(1, 1));
		assertEquals(1, closes);
	}
}

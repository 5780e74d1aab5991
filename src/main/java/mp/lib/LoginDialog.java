/*
 * Shows a login form in an AlertDialog: two text fields, the second masked as a password, above
 * Confirm, Cancel and Forgot password buttons that share one LoginClickListener. show must run
 * before submit or sendEvent, since both use the dialog and listener it stores. submit dismisses
 * the dialog and then hands the request to the listener. sendEvent reports an event together with
 * the current state.
 */
package mp.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.util.*;
import android.widget.*;

import mp.lib.model.LoginRequest;

public class LoginDialog {
	public interface Listener {
		void onLogin(LoginRequest request);

		void onEvent(String event, int state);
	}

	AlertDialog dialog;
	String status;
	int state;
	private Listener listener;

	public void show(Context context, Listener listener) {
		this.listener = listener;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int id = 1010; id <= 1011; id++) {
			EditText field = new EditText(context);
			field.setId(id);
			layout.addView(field);
		}
		((EditText) layout.getChildAt(1)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LoginClickListener clickListener = new LoginClickListener(this);
		for (int id = 4; id <= 6; id++) {
			Button button = new Button(context);
			button.setId(id);
			// Ids 4, 5 and 6 index this array as id minus 4, so id 6 gets the Forgot password
			// label.
			button.setText(new String[] {"Confirm", "Cancel", "Forgot password"}[id - 4]);
			button.setOnClickListener(clickListener);
			layout.addView(button);
		}
		dialog = new AlertDialog.Builder(context).setView(layout).show();
	}

	LoginRequest getRequest(String name) {
		return "login_account".equals(name) ? new LoginRequest() : null;
	}

	void submit(LoginRequest request) {
		dialog.dismiss();
		listener.onLogin(request);
	}

	void sendEvent(String event) {
		listener.onEvent(event, state);
	}

	static void log(LoginDialog dialog, String message) {
		Log.d("LoginDialog", message);
	}

	static String encodePassword(String password) {
		return Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
	}
}

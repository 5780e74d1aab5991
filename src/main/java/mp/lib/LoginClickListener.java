/*
 * Handles taps in a LoginDialog, doing all its reads and writes through the owner given to the
 * constructor. Confirm checks the email and password fields, adds them to the owner's pending
 * "login_account" request and submits it. Forgot-password moves the owner to state 3 and sends a
 * dialog action event. Cancel closes the owner's dialog if there is one.
 */
package mp.lib;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import mp.lib.model.LoginRequest;

final class LoginClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        switch (view.getId()) {
        case 4: // confirm
            LoginRequest request = owner.getRequest("login_account");
            // If the request or the dialog is missing, the click falls through to break and
            // nothing happens.
            if (request != null && owner.dialog != null) {
                EditText emailField = owner.dialog.findViewById(1010);
                EditText passwordField = owner.dialog.findViewById(1011);
                String email = emailField.getText().toString();
                String password = passwordField.getText().toString();
                // Email is checked before password, so only the first empty field gets the error
                // and focus; with both empty, only the email field is marked.
                if (TextUtils.isEmpty(email)) {
                    emailField.setError(ResourceStrings.getString(emailField.getContext(), "cc_error_required", new String[0]));
                    emailField.requestFocus();
                } else
                if (TextUtils.isEmpty(password)) {
                    passwordField.setError(ResourceStrings.getString(passwordField.getContext(), "cc_error_required", new String[0]));
                    passwordField.requestFocus();
                } else {
                    LoginDialog.log(owner, "Confirm clicked");
                    request.addParam(new LoginRequest.RequestParam("email", email, true, null));
                    // The password goes through LoginDialog.encodePassword before it is added,
                    // while the email is added as typed.
                    request.addParam(new LoginRequest.RequestParam("password", LoginDialog.encodePassword(password), true, null));
                    owner.status = "Login view displayed";
                    owner.submit(request);
                    return;
                }
            }
            break;

        case 6: // forgot password
            LoginDialog.log(owner, "Forgot clicked");
            owner.state = 3;
            owner.sendEvent("fortumo:dialog/action");
            return;

        case 5: // cancel
            if (owner.dialog != null)
                owner.dialog.cancel();
            return;

        default:
            return;
        }
    }

    LoginClickListener(LoginDialog dialog)
    {
        owner = dialog;
    }

    /**
     * The owner's request, dialog, state and status are all read and changed through this
     * reference.
     */
    private LoginDialog owner;
}

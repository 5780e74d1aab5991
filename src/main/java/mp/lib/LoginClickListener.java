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
            LoginRequest loginrequest = owner.getRequest("login_account");
            // Confirm does nothing unless a login request exists and the dialog is still open.
            if (loginrequest != null && owner.dialog != null) {
                EditText edittext = owner.dialog.findViewById(1010);
                EditText edittext1 = owner.dialog.findViewById(1011);
                String s = edittext.getText().toString();
                String s1 = edittext1.getText().toString();
                // Email is checked before password, so only the first empty field gets the error
                // and the focus, and the request is not sent.
                if (TextUtils.isEmpty(s)) {
                    edittext.setError(ResourceStrings.getString(edittext.getContext(), "cc_error_required", new String[0]));
                    edittext.requestFocus();
                } else
                if (TextUtils.isEmpty(s1)) {
                    edittext1.setError(ResourceStrings.getString(edittext1.getContext(), "cc_error_required", new String[0]));
                    edittext1.requestFocus();
                } else {
                    LoginDialog.log(owner, "Confirm clicked");
                    loginrequest.addParam(new LoginRequest.RequestParam("email", s, true, null));
                    // Only the encoded form of the password is added to the request, never the raw
                    // field text.
                    loginrequest.addParam(new LoginRequest.RequestParam("password", LoginDialog.encodePassword(s1), true, null));
                    owner.status = "Login view displayed";
                    owner.submit(loginrequest);
                    return;
                }
            }
            break;

        case 6: // forgot password
            LoginDialog.log(owner, "Forgot clicked");
            // The state is set before the event is sent, so the event goes out with state 3
            // already in place.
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

    LoginClickListener(LoginDialog logindialog)
    {
        owner = logindialog;
    }

    private LoginDialog owner;
}

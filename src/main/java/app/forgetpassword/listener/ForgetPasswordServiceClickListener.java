/*
 * Handles clicks on the forget-password screen's service contact options, with mode choosing the
 * action and target holding the ForgetPasswordActivity. Mode 0 opens the dialer with the service
 * phone number, and mode 1 opens an email composer addressed to the service email.
 */
package app.forgetpassword.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.ui.main.login.forget.ForgetPasswordActivity;

public final class ForgetPasswordServiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ForgetPasswordServiceClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Activity activity = (ForgetPasswordActivity) this.target;
                // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + activity.getString(R.string.service_food_passion_email)));
                activity.startActivity(intent);
                return;
            }
            // Any mode other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
        Activity activity = (ForgetPasswordActivity) this.target;
        // ACTION_DIAL only pre-fills the number in the dialer, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.getString(R.string.service_food_passion_phone), null)));
    }
}

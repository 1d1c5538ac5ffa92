/*
 * Click handler for the contact screen's service actions. Mode 0 opens the dialer with the service
 * phone number, and mode 1 opens an email composer addressed to the service email. Both read the
 * value from string resources on the target ContactUsActivity. Any other mode throws a
 * NullPointerException.
 */
package app.settings.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.ui.main.settings.contact.ContactUsActivity;

public final class ContactUsServiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ContactUsServiceClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.target;
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto: URI limits the choice of apps to ones that handle
                // email.
                intent.setData(Uri.parse("mailto:" + contactUsActivity.getString(R.string.service_food_passion_email)));
                contactUsActivity.startActivity(intent);
                return;
            }
            throw null;
        }
        ContactUsActivity contactUsActivity = (ContactUsActivity) this.target;
        // ACTION_DIAL only fills in the dialer and needs no call permission. Uri.fromParts encodes
        // the number as the tel scheme-specific part.
        contactUsActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactUsActivity.getString(R.string.service_food_passion_phone), null)));
    }
}

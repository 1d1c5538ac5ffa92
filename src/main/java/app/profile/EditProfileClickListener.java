/*
 * Handles two profile-screen buttons, with the action chosen by mode. Mode 0 asks the
 * ProfileFragment target to submit the profile, and mode 1 finishes the activity that hosts it.
 */
package app.profile;

import android.app.Activity;
import android.view.View;


/**
 * target is cast to ProfileFragment in both handled modes.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public EditProfileClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity;
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // Nothing happens when getActivity() returns null.
            if ((activity = ((ProfileFragment) this.target).getActivity()) != null) {
                activity.finish();
            }
        } else {
            ((ProfileFragment) this.target).submitProfile();
        }
    }
}

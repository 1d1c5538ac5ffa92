/*
 * Copies each observed string value into one text field of the ProfileFragment target, with the
 * field chosen by mode: 0 name, 1 date of birth, 2 mobile number, 3 email. The fields are looked
 * up through the fragment's findCachedView.
 */
package app.profile;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.widget.edittext.CustomEditText;

import app.util.DateUtils;

import androidx.lifecycle.Observer;

/**
 * T is declared generic, but every handled mode casts the value to String.
 */
public final class ProfileFieldObserver<T> implements Observer<T> {
    public final int mode;
    public final Object target;

    public ProfileFieldObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int mode = this.mode;
        if (mode != 0) {
            // Mode 1 is the only field not shown as received: its value goes through
            // DateUtils.convertDateFormat with a yyyy-MM-dd source pattern and a d MMMM yyyy
            // target pattern.
            if (mode != 1) {
                if (mode == 2) {
                    ((CustomEditText) ((ProfileFragment) this.target).findCachedView(R.id.edtMobileNo)).setText((String) value);
                } else if (mode == 3) {
                    ((CustomEditText) ((ProfileFragment) this.target).findCachedView(R.id.edtEmail)).setText((String) value);
                } else {
                    throw null;
                }
            } else {
                ((CustomEditText) ((ProfileFragment) this.target).findCachedView(R.id.edtDateOfBirth)).setText(DateUtils.INSTANCE.convertDateFormat((String) value, "yyyy-MM-dd", "d MMMM yyyy"));
            }
        } else {
            ((CustomEditText) ((ProfileFragment) this.target).findCachedView(R.id.edtName)).setText((String) value);
        }
    }
}

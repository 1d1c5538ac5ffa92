package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.t2p.developer.BBQ.ui.main.login.forget.ForgetPasswordActivity;

import java.util.HashMap;

import app.error.codes.LoginError;
import app.core.mobile.client.base.common.helpers.ApiUtils;
import app.error.exception.ErrorException;
import app.core.mobile.client.base.errors.FieldError;
import app.error.exception.MultiErrorException;
import app.di.providers.dashboard.detail.CallLoginServiceCoroutine;
import app.di.providers.dashboard.detail.LoginWithCardFragment;
import app.di.providers.dashboard.detail.LoginWithCardViewModel;

import s.a.h0;
import u.h.b.f;
import y.q.c.h;
import y.v.e;

/**
 * target is a LoginWithCardFragment. Mode 0 validates the input and starts login, mode 1 opens
 * ForgetPasswordActivity, and other modes throw.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public LoginClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isEmpty;
        // Starts true and is cleared once the username matches the email pattern or fails the card
        // pattern.
        boolean isCardNumber = true;
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Fragment fragment = (LoginWithCardFragment) this.target;
                fragment.F0(new Intent(fragment.m(), ForgetPasswordActivity.class));
                return;
            }
            throw null;
        }
        LoginWithCardViewModel viewModel = LoginWithCardFragment.getViewModel((LoginWithCardFragment) this.target);
        String username = viewModel.usernameLiveData.d();
        String password = viewModel.passwordLiveData.d();
        try {
            HashMap<String, FieldError> errors = new HashMap<>();
            // Only the username is tested against this, and only after both fields pass the
            // emptiness checks.
            String emailPattern = "^(?=(((?=[^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\")).{2,64})@(?=(\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))).{0,255}$";
            // Null and "" both count as empty. Each empty field adds its own error under "user" or
            // "password", so both can be reported together.
            if (username != null) {
                isEmpty = username.length() == 0;
            } else {
                isEmpty = true;
            }
            if (isEmpty) {
                errors.put("user", new ErrorException(LoginError.EMPTY_USER));
            }
            if (password != null) {
                isEmpty = password.length() == 0;
            } else {
                isEmpty = true;
            }
            if (isEmpty) {
                errors.put("password", new ErrorException(LoginError.EMPTY_PASSWORD));
            }
            if (!errors.isEmpty()) {
                // Thrown so it is caught below and posted to validationErrors, so no login starts.
                throw new MultiErrorException(errors);
            } else if (errors.isEmpty()) {
                // A non-email 16-digit number starting with 8800 is a card number; it is sent without its first four digits
                if (username != null && new e(emailPattern).b(username)) {
                    isCardNumber = false;
                }
                if (isCardNumber) {
                    if (username == null || !new e("^((?=8800)[0-9]{16})$").b(username)) {
                        isCardNumber = false;
                    }
                    if (isCardNumber) {
                        // The card pattern is 8800 plus twelve digits, so 8800123412341234 is sent
                        // as 123412341234.
                        String substring = username != null ? username.substring(4) : null;
                        h.d(substring, "(this as java.lang.String).substring(startIndex)");
                        ApiUtils.launchCoroutine(f.B(viewModel), h0.b_3, null, new CallLoginServiceCoroutine(viewModel, substring, password, null), 2);
                        return;
                    }
                }
                // Email addresses and any username that is not a card number are sent unchanged.
                ApiUtils.launchCoroutine(f.B(viewModel), h0.b_3, null, new CallLoginServiceCoroutine(viewModel, username, password, null), 2);
            }
        } catch (MultiErrorException exception) {
            exception.printStackTrace();
            // Only validation failures land here. The password is checked for emptiness only.
            viewModel.validationErrors.i(exception);
        }
    }
}

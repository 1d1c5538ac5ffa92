/*
 * Checks the login form held by a LoginWithCardViewModel and starts a login call, or opens the
 * forgotten-password screen, depending on mode. Mode 0 reads the username and password LiveData
 * values and collects one keyed error for each empty field. If there are errors, they are posted
 * together to the view model's validation errors. Otherwise callLoginService is launched on the IO
 * dispatcher in the view model's scope. Mode 1 starts ForgetPasswordActivity from the target
 * fragment.
 */
package app.login.card;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.t2p.developer.BBQ.ui.main.login.forget.ForgetPasswordActivity;

import java.util.HashMap;

import app.error.codes.LoginError;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.error.exception.ErrorException;
import app.error.exception.AppException;
import app.error.exception.MultiErrorException;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * The mode fixed at construction picks the action, and for both handled modes target must be a
 * LoginWithCardFragment.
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
        boolean isCardNumber = true;
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Fragment fragment = (LoginWithCardFragment) this.target;
                fragment.startActivity(new Intent(fragment.getContext(), ForgetPasswordActivity.class));
                return;
            }
            throw null;
        }
        LoginWithCardViewModel viewModel = ((LoginWithCardFragment) this.target).getViewModel();
        String username = viewModel.getUsernameLiveData().getValue();
        String password = viewModel.getPasswordLiveData().getValue();
        try {
            // Errors are keyed by field name ("user", "password"), so when both fields are empty
            // they are reported together in one exception rather than stopping at the first.
            HashMap<String, AppException> errors = new HashMap<>();
            String emailPattern = "^(?=(((?=[^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\")).{2,64})@(?=(\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))).{0,255}$";
            // A null LiveData value counts as empty, the same as "".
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
            // The else-if branch is reached whenever no error was recorded, so the login call
            // never starts with an empty field.
            if (!errors.isEmpty()) {
                throw new MultiErrorException(errors);
            } else if (errors.isEmpty()) {
                // A non-email 16-digit number starting with 8800 is a card number; it is sent without its first four digits
                if (username != null && new Regex(emailPattern).matches(username)) {
                    isCardNumber = false;
                }
                // An email username has already cleared isCardNumber, so it never reaches the card
                // pattern.
                if (isCardNumber) {
                    if (username == null || !new Regex("^((?=8800)[0-9]{16})$").matches(username)) {
                        isCardNumber = false;
                    }
                    if (isCardNumber) {
                        // For example "8800123456789012" becomes "123456789012", twelve digits.
                        String substring = username != null ? username.substring(4) : null;
                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                        // The launch uses viewModelScope, so the call is cancelled when the view
                        // model is cleared, and it runs on the IO dispatcher, away from the click
                        // thread.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CallLoginServiceCoroutineKt.callLoginService(viewModel, substring, password, continuation));
                        return;
                    }
                }
                // Email usernames and anything that fails the card pattern are sent exactly as
                // typed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> CallLoginServiceCoroutineKt.callLoginService(viewModel, username, password, continuation));
            }
        } catch (MultiErrorException exception) {
            exception.printStackTrace();
            // Observers of validation errors receive the whole exception with its map of field
            // errors.
            viewModel.getValidationErrors().postValue(exception);
        }
    }
}

/*
 * Routes a click on a login option of a LoginFragment to card, Facebook or LINE login, chosen by
 * the mode fixed at construction. Each instance casts its target to LoginFragment only when
 * clicked, so a wrong target type fails at click time and not when the listener is created.
 * Facebook login depends on the fragment's callbackManager being set before the click. LINE login
 * hands its result back to the fragment through the activity-result mechanism.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;
import com.t2p.developer.BBQ.ui.main.login.card.LoginWithCardActivity;

import java.util.Collections;
import java.util.concurrent.Executors;


import kotlin.jvm.internal.Intrinsics;

/**
 * target is a LoginFragment. Mode 0 opens card login, mode 1 starts Facebook login, mode 2 starts
 * LINE login, and other modes throw.
 */
public final class LoginOptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public LoginOptionsClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                LoginFragment loginFragment = (LoginFragment) this.target;
                LoginManager loginManager = LoginManager.getInstance();
                CallbackManager callbackManager = loginFragment.callbackManager;
                // callbackManager must be set before the click. When it is null, the method throws
                // without starting login.
                if (callbackManager != null) {
                    // The callback is registered on the shared LoginManager before login starts,
                    // so the login result reaches a FacebookLoginCallback bound to this fragment.
                    // Each click registers a new callback object.
                    loginManager.registerCallback(callbackManager, new FacebookLoginCallback(loginFragment));
                    // No read permissions beyond the default ones are requested.
                    LoginManager.getInstance().logInWithReadPermissions(loginFragment, Collections.<String>emptyList());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                throw null;
            } else if (mode == 2) {
                LoginFragment loginFragment = (LoginFragment) this.target;
                // requireContext() throws if the fragment is not attached, while the card branch
                // uses getContext(), which can return null.
                Context context = loginFragment.requireContext();
                LineAuthenticationParams.Builder paramsBuilder = new LineAuthenticationParams.Builder();
                paramsBuilder.scopes(Collections.singletonList(Scope.PROFILE));
                LineAuthenticationParams params = paramsBuilder.build();
                Intent loginIntent = LineLoginApi.getLoginIntent(context, "YOUR_LINE_CHANNEL_ID", params);
                // The result comes back to this fragment's onActivityResult with request code
                // 10011.
                loginFragment.startActivityForResult(loginIntent, 10011);
                return;
            } else {
                // Throwing null raises a NullPointerException for any mode other than 0, 1 or 2.
                throw null;
            }
        } else {
            LoginFragment loginFragment = (LoginFragment) this.target;
            loginFragment.startActivity(new Intent(loginFragment.getContext(), LoginWithCardActivity.class));
        }
    }
}

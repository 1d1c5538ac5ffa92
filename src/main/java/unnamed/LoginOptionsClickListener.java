package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;
import com.t2p.developer.BBQ.ui.main.login.card.LoginWithCardActivity;

import java.util.concurrent.Executors;

import app.core.mobile.client.base.common.helpers.ApiUtils;
import app.di.providers.dashboard.FacebookLoginCallback;
import app.di.providers.dashboard.LoginFragment;

import g.d.k0.r;
import y.q.c.h;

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
                r loginManager = r.a();
                g.d.f callbackManager = loginFragment.callbackManager;
                // callbackManager must be set before the click. When it is null, h.j is called and
                // the method throws without starting login.
                if (callbackManager != null) {
                    loginManager.g(callbackManager, new FacebookLoginCallback(loginFragment));
                    r.a().d(loginFragment, y.m.f.e_3);
                    return;
                }
                h.j("callbackManager");
                throw null;
            } else if (mode == 2) {
                LoginFragment loginFragment = (LoginFragment) this.target;
                Context context = loginFragment.s0();
                g.i.b.i.b.c paramsBuilder = new g.i.b.i.b.c();
                paramsBuilder.a = ApiUtils.getEnvironment(g.i.b.h.c);
                g.i.b.i.b params = new g.i.b.i.b(paramsBuilder, null);
                g.i.b.i.a config = new g.i.b.i.a(new g.i.b.i.a.b("YOUR_LINE_CHANNEL_ID"), null);
                // One-time background initialisation of the LINE SDK
                if (!g.i.b.j.b.b_3) {
                    // The flag is set before the executor is started, so later clicks never start
                    // a second initialisation.
                    g.i.b.j.b.b_3 = true;
                    Executors.newSingleThreadExecutor().execute(new g.i.b.j.b.a(context.getApplicationContext()));
                }
                Intent loginIntent = new Intent(context, LineAuthenticationActivity.class);
                loginIntent.putExtra("authentication_config", config);
                loginIntent.putExtra("authentication_params", params);
                h.d(loginIntent, "LineLoginApi.getLoginInt…                .build())");
                loginFragment.G0(loginIntent, 10011);
                return;
            } else {
                throw null;
            }
        } else {
            LoginFragment loginFragment = (LoginFragment) this.target;
            loginFragment.F0(new Intent(loginFragment.m(), LoginWithCardActivity.class));
        }
    }
}

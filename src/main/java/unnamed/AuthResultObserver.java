package unnamed;

import app.state.LoadState;
import app.di.providers.dashboard.LoginFragment;

import u.o.s_2;

/**
 * Modes 0 and 1 both pass the LoadState to handleLoginState on the LoginFragment in target. Any
 * other mode throws.
 */
public final class AuthResultObserver<T> implements s_2 {
    public final int mode;
    public final Object target;

    public AuthResultObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                LoginFragment.handleLoginState((LoginFragment) this.target, (LoadState) value);
            } else {
                throw null;
            }
        } else {
            LoginFragment.handleLoginState((LoginFragment) this.target, (LoadState) value);
        }
    }
}

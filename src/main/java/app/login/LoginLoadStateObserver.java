/*
 * Forwards each LoadState emitted by the observed LiveData to LoginFragment.handleLoginState.
 * Modes 0 and 1 both do this, and any other mode throws a NullPointerException on the first
 * change.
 */
package app.login;

import app.state.LoadState;

import androidx.lifecycle.Observer;

public final class LoginLoadStateObserver implements Observer<Object> {
    public final int mode;
    public final Object target;

    public LoginLoadStateObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                ((LoginFragment) this.target).handleLoginState((LoadState) value);
            } else {
                throw null;
            }
        } else {
            ((LoginFragment) this.target).handleLoginState((LoadState) value);
        }
    }
}

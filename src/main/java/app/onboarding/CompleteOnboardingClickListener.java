/*
 * Click handler that completes onboarding by passing the target to OnboardingFragment's static
 * completeOnboarding. Modes 0 and 1 both do this, and any other mode throws a
 * NullPointerException.
 */
package app.onboarding;

import android.view.View;


public final class CompleteOnboardingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public CompleteOnboardingClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                // The target must be an OnboardingFragment, otherwise the cast throws.
                OnboardingFragment.completeOnboarding((OnboardingFragment) this.target);
                return;
            }
            throw null;
        }
        OnboardingFragment.completeOnboarding((OnboardingFragment) this.target);
    }
}

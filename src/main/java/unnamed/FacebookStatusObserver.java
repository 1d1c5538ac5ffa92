package unnamed;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.widget.settings.SettingsItemView;

import app.core.mobile.client.base.message.MessagePresenter;
import app.di.providers.checkout.SettingsFragment;

import g.d.k0.r;
import u.o.s_2;
import y.q.c.h;

/**
 * target must be a SettingsFragment. Mode 0 shows the connection state on the sivConnectFacebook
 * item, mode 1 reacts to a mapping result, and other modes throw.
 */
public final class FacebookStatusObserver<T> implements s_2 {
    public final int mode;
    public final Object target;

    public FacebookStatusObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Boolean isMapped = (Boolean) value;
                if (isMapped != null) {
                    if (isMapped.booleanValue()) {
                        SettingsFragment settingsFragment = (SettingsFragment) this.target;
                        String message = settingsFragment.A(R.string.menu_settings_facebook_mapped);
                        Integer color = R.color.facebook;
                        MessagePresenter messagePresenter = settingsFragment.messagePresenter;
                        // Without a presenter, the success message is skipped and nothing else
                        // runs.
                        if (messagePresenter != null) {
                            messagePresenter.showMessage(message, 0, color);
                        }
                        return;
                    }
                    // A false mapping result runs r.a().e(). A null result does nothing.
                    r.a().e();
                }
            } else {
                throw null;
            }
        } else {
            Boolean isConnected = (Boolean) value;
            if (isConnected != null) {
                boolean connected = isConnected.booleanValue();
                SettingsItemView settingsItemView = (SettingsItemView) ((SettingsFragment) this.target).findCachedView(R.id.sivConnectFacebook);
                h.d(settingsItemView, "sivConnectFacebook");
                // The item accepts clicks only while disconnected.
                settingsItemView.setClickable(!connected);
                ((SettingsItemView) ((SettingsFragment) this.target).findCachedView(R.id.sivConnectFacebook)).setTitle(connected ? ((SettingsFragment) this.target).A(R.string.menu_settings_facebook_mapped) : ((SettingsFragment) this.target).A(R.string.menu_settings_map_facebook));
                if (connected) {
                    ((SettingsItemView) ((SettingsFragment) this.target).findCachedView(R.id.sivConnectFacebook)).setIconTint(R.color.facebook);
                } else {
                    // Disconnected runs the same r.a().e() call as a failed mapping, and the icon
                    // tint is left as it was.
                    r.a().e();
                }
            }
        }
    }
}

/*
 * Reacts to Boolean LiveData values on the settings screen, with the behaviour chosen by mode and
 * a SettingsFragment as target. Mode 0 shows the connection state on the Facebook settings item.
 * When connected, the item becomes unclickable, shows the mapped title and takes the Facebook
 * tint. When not connected, it shows the map title and logs out. Mode 1 handles a mapping result:
 * success shows the mapped message through the fragment's ErrorCallback delegate.
 */
package app.settings;

import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.widget.settings.SettingsItemView;

import app.error.callback.ErrorCallback;

import com.facebook.login.LoginManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookStatusObserver<T> implements Observer<T> {
    public final int mode;
    public final Object target;

    public FacebookStatusObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Boolean isMapped = (Boolean) value;
                if (isMapped != null) {
                    if (isMapped.booleanValue()) {
                        SettingsFragment settingsFragment = (SettingsFragment) this.target;
                        String message = settingsFragment.getString(R.string.menu_settings_facebook_mapped);
                        Integer color = R.color.facebook;
                        // The success message is passed through the error callback with the
                        // Facebook color; with no delegate set, nothing is shown.
                        ErrorCallback messagePresenter = settingsFragment.getDelegate();
                        if (messagePresenter != null) {
                            messagePresenter.onError(message, 0, color);
                        }
                        // Returning here keeps a successful mapping from falling through to the
                        // logout below, even when no delegate showed the message.
                        return;
                    }
                    // A false mapping result logs out of Facebook. A null result does nothing.
                    LoginManager.getInstance().logOut();
                }
            } else {
                throw null;
            }
        } else {
            Boolean isConnected = (Boolean) value;
            // A null state leaves the item exactly as it was.
            if (isConnected != null) {
                boolean connected = isConnected.booleanValue();
                SettingsItemView settingsItemView = (SettingsItemView) ((SettingsFragment) this.target).findCachedView(R.id.sivConnectFacebook);
                // Throws a NullPointerException if the cached view lookup returned null, rather
                // than failing later in the setters.
                Intrinsics.checkNotNullExpressionValue(settingsItemView, "sivConnectFacebook");
                // Clickability is the inverse of the state, so tapping the item to connect is
                // possible only while disconnected.
                settingsItemView.setClickable(!connected);
                ((SettingsItemView) ((SettingsFragment) this.target).findCachedView(R.id.sivConnectFacebook)).setTitle(connected ? ((SettingsFragment) this.target).getString(R.string.menu_settings_facebook_mapped) : ((SettingsFragment) this.target).getString(R.string.menu_settings_map_facebook));
                if (connected) {
                    ((SettingsItemView) ((SettingsFragment) this.target).findCachedView(R.id.sivConnectFacebook)).setIconTint(R.color.facebook);
                } else {
                    // Disconnected runs the same Facebook logout as a failed mapping, and the icon
                    // tint is left as it was.
                    LoginManager.getInstance().logOut();
                }
            }
        }
    }
}

package app.settings;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.t2p.developer.BBQ.R;
import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity;
import com.t2p.developer.BBQ.ui.main.settings.contact.ContactUsActivity;
import com.t2p.developer.BBQ.ui.main.settings.password.change.ChangePasswordActivity;
import com.t2p.developer.BBQ.widget.viewpager.SwipeableViewPager;

import java.util.Collections;

import app.main.MainFragment;
import app.ui.alert.AlertDialog;

/**
 * Settings rows of the SettingsFragment in target: 0 shows the login page, 1 change password,
 * 2 benefits, 3 connects Facebook, 4 contact us, 5 asks to log out, 6 is the version row. Other
 * modes throw.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SettingsClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        switch (this.mode) {
            case 0:
                // The login page is the middle page of the MainFragment pager hosting this page.
                ((SwipeableViewPager) ((MainFragment) settingsFragment.requireParentFragment()).findCachedView(R.id.viewPager)).setCurrentItem(1, true);
                return;
            case 1:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), ChangePasswordActivity.class));
                return;
            case 2:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), BenefitsActivity.class));
                return;
            case 3:
                // The result comes back through onActivityResult to the callback manager.
                LoginManager.getInstance().registerCallback(settingsFragment.getCallbackManager(), new FacebookLoginCallback(settingsFragment));
                LoginManager.getInstance().logInWithReadPermissions(settingsFragment, Collections.<String>emptyList());
                return;
            case 4:
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), ContactUsActivity.class));
                return;
            case 5:
                AlertDialog dialog = settingsFragment.getDialogHelper().createDialog(settingsFragment.getContext());
                if (dialog != null) {
                    dialog.title(R.string.menu_settings_logout)
                            .positiveButton(R.string.menu_settings_logout, new LogoutClickListener(settingsFragment))
                            .negativeButton(R.string.action_cancel, DismissDialogClickListener.INSTANCE)
                            .show();
                }
                return;
            case 6:
                // Each tap counts versionTapsLeft down and shows what is left in a toast that replaces
                // the previous one.
                if (settingsFragment.getVersionTapsLeft() > 0) {
                    settingsFragment.setVersionTapsLeft(settingsFragment.getVersionTapsLeft() - 1);
                }
                Toast toast = settingsFragment.getToast();
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(settingsFragment.getContext(), String.valueOf(settingsFragment.getVersionTapsLeft()), Toast.LENGTH_SHORT);
                settingsFragment.setToast(toast);
                toast.show();
                return;
            default:
                throw null;
        }
    }
}

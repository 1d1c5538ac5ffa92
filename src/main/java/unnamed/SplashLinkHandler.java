package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity;

import app.di.providers.analytics.SplashViewModel;
import app.di.providers.analytics.UpdateCheckObserver;
import app.di.providers.misc.AlertDialog;

import y.l;
import y.q.b.p;
import y.q.c.h;
import y.q.c.i;

/**
 * Button action for the update dialog of UpdateCheckObserver. Mode 0 opens the update URL, mode 1
 * finishes the splash activity, and other modes throw.
 */
public final class SplashLinkHandler extends i implements p<AlertDialog, View, l> {
    public final int mode;
    public final Object target;

    public SplashLinkHandler(int mode, Object target) {
        super(2);
        this.mode = mode;
        this.target = target;
    }

    @Override // y.q.b.p
    public final l f(AlertDialog dialog, View view) {
        int mode = this.mode;
        if (mode == 0) {
            AlertDialog receiver = dialog;
            View clickedView = view;
            h.e(receiver, "$receiver");
            h.e(clickedView, "it");
            SplashScreenActivity splashScreenActivity = ((UpdateCheckObserver) this.target).activity;
            SplashViewModel splashViewModel = splashScreenActivity.viewModel;
            if (splashViewModel != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(splashViewModel.updateUrl));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the link opens in
                // its own task.
                intent.addFlags(268435456);
                splashScreenActivity.startActivity(intent);
                return l.a;
            }
            // The activity's viewModel must be set before this button is pressed. Otherwise this
            // throws.
            h.j("viewModel");
            throw null;
        } else if (mode == 1) {
            AlertDialog receiver = dialog;
            View clickedView = view;
            h.e(receiver, "$receiver");
            h.e(clickedView, "it");
            ((UpdateCheckObserver) this.target).activity.finish();
            return l.a;
        } else {
            throw null;
        }
    }
}

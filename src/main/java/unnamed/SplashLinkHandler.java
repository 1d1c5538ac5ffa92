package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity;

import app.di.providers.analytics.SplashViewModel;
import app.di.providers.analytics.UpdateCheckObserver;
import app.di.providers.misc.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Button action for the update dialog of UpdateCheckObserver. Mode 0 opens the update URL, mode 1
 * finishes the splash activity, and other modes throw.
 */
public final class SplashLinkHandler extends Lambda<Unit> implements Function2<AlertDialog, View, Unit> {
    public final int mode;
    public final Object target;

    public SplashLinkHandler(int mode, Object target) {
        super(2);
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(AlertDialog dialog, View view) {
        int mode = this.mode;
        if (mode == 0) {
            AlertDialog receiver = dialog;
            View clickedView = view;
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            Intrinsics.checkNotNullParameter(clickedView, "it");
            SplashScreenActivity splashScreenActivity = ((UpdateCheckObserver) this.target).getActivity();
            SplashViewModel splashViewModel = splashScreenActivity.viewModel;
            if (splashViewModel != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(splashViewModel.getVersionName()));
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the link opens in
                // its own task.
                intent.addFlags(268435456);
                splashScreenActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            // The activity's viewModel must be set before this button is pressed. Otherwise this
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (mode == 1) {
            AlertDialog receiver = dialog;
            View clickedView = view;
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            Intrinsics.checkNotNullParameter(clickedView, "it");
            ((UpdateCheckObserver) this.target).getActivity().finish();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}

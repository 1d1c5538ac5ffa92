/*
 * Handles a two-argument dialog button press whose action is picked by mode. Mode 0 opens the
 * splash view model's update link through an ACTION_VIEW intent. Mode 1 finishes the splash
 * activity. Any other mode throws. Both handled modes cast target to UpdateCheckObserver to reach
 * the activity, so target must be one. Both arguments are checked for null first, so a null dialog
 * or view fails before any action runs.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity;

import app.ui.alert.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogActionHandler extends Lambda<Unit> implements Function2<AlertDialog, View, Unit> {
    public final int mode;
    public final Object target;

    public UpdateDialogActionHandler(int mode, Object target) {
        super(2);
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(AlertDialog dialog, View view) {
        int mode = this.mode;
        if (mode == 0) {
            Intrinsics.checkNotNullParameter(dialog, "$receiver");
            Intrinsics.checkNotNullParameter(view, "it");
            SplashScreenActivity splashScreenActivity = ((UpdateCheckObserver) this.target).getActivity();
            SplashViewModel splashViewModel = splashScreenActivity.viewModel;
            // If viewModel has not been set yet, the press ends in an
            // UninitializedPropertyAccessException and no link is opened.
            if (splashViewModel != null) {
                // The link string is parsed as a URI, so whichever app handles its scheme receives
                // the view request.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(splashViewModel.getUpdateLink()));
                // The link opens in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                splashScreenActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else if (mode == 1) {
            Intrinsics.checkNotNullParameter(dialog, "$receiver");
            Intrinsics.checkNotNullParameter(view, "it");
            ((UpdateCheckObserver) this.target).getActivity().finish();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}

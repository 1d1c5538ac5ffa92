/*
 * Two-argument dialog button handler for the profile screen that receives the dialog and the
 * clicked view. Mode 1 closes the host activity. Mode 0 dismisses the dialog and, when the view
 * model holds a card index, saves the profile in a coroutine. Any other mode throws a
 * NullPointerException.
 */
package app.profile;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import app.ui.alert.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveProfileDialogHandler extends Lambda<Unit> implements Function2<AlertDialog, View, Unit> {
    public final int mode;
    public final Object target;

    public SaveProfileDialogHandler(int mode, Object target) {
        // 2 is the lambda's arity, matching Function2.
        super(2);
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(AlertDialog dialog, View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                // Both arguments are checked as Kotlin callers expect, and a null throws before
                // anything else runs.
                Intrinsics.checkNotNullParameter(dialog, "$receiver");
                Intrinsics.checkNotNullParameter(view, "it");
                Activity activity = ((ProfileFragment) this.target).getActivity();
                // A fragment that is no longer attached has no activity, so nothing is finished.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter(dialog, "$receiver");
        Intrinsics.checkNotNullParameter(view, "it");
        // The dialog closes before the save starts, and it closes even when there is no card
        // index.
        dialog.dismiss();
        ProfileViewModel profileViewModel = ((ProfileFragment) this.target).viewModel;
        // viewModel is late-initialized, and reading it before it is set throws
        // UninitializedPropertyAccessException.
        if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Number cardIndex = profileViewModel.getCardIndex();
        // Without a card index, no update is launched.
        if (cardIndex != null) {
            int index = cardIndex.intValue();
            // Runs updateProfile on the main dispatcher in viewModelScope, so the work is
            // cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> UpdateProfileCoroutineKt.updateProfile(profileViewModel, index, continuation));
        }
        return Unit.INSTANCE;
    }
}

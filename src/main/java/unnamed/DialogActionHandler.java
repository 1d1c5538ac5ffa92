package unnamed;

import android.app.Activity;
import android.view.View;

import app.core.mobile.client.base.common.helpers.ApiUtils;
import app.di.providers.wallet.ProfileFragment;
import app.di.providers.wallet.ProfileViewModel;
import app.di.providers.wallet.UpdateProfileCoroutine;
import app.di.providers.misc.AlertDialog;

import s.a.h0;
import u.h.b.f;
import y.l;
import y.q.b.p;
import y.q.c.h;
import y.q.c.i;

/**
 * Profile dialog actions. Mode 0 dismisses the dialog and saves the profile, mode 1 finishes the
 * hosting activity, and other modes throw.
 */
public final class DialogActionHandler extends i implements p<AlertDialog, View, l> {
    public final int mode;
    public final Object target;

    public DialogActionHandler(int mode, Object target) {
        super(2);
        this.mode = mode;
        this.target = target;
    }

    @Override // y.q.b.p
    public final l f(AlertDialog dialog, View view) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                AlertDialog receiver = dialog;
                View clickedView = view;
                h.e(receiver, "$receiver");
                h.e(clickedView, "it");
                Activity activity = ((ProfileFragment) this.target).g();
                if (activity != null) {
                    activity.finish();
                }
                return l.a;
            }
            throw null;
        }
        AlertDialog receiver = dialog;
        View clickedView = view;
        h.e(receiver, "$receiver");
        h.e(clickedView, "it");
        // The dialog is dismissed before any check, so it closes even when nothing is saved below.
        receiver.dismiss();
        ProfileViewModel profileViewModel = ((ProfileFragment) this.target).viewModel;
        // The fragment's viewModel must be set by now. Otherwise this throws.
        if (profileViewModel == null) {
            h.j("viewModel");
            throw null;
        }
        Number cardIndex = profileViewModel.cardIndex;
        // Without a cardIndex no update starts, and the dialog is already gone.
        if (cardIndex != null) {
            int index = cardIndex.intValue();
            ApiUtils.launchCoroutine(f.B(profileViewModel), h0.b_3, null, new UpdateProfileCoroutine(index, null, profileViewModel), 2);
        }
        return l.a;
    }
}

/*
 * Fully expands a bottom sheet dialog as soon as it is shown: the shown dialog is cast to a
 * BottomSheetDialog, its sheet container is looked up, and that container's behavior is set to
 * expanded.
 */
package app.qrcode

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.t2p.developer.BBQ.R

object BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            .run {
                BottomSheetBehavior.from(this).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }
}

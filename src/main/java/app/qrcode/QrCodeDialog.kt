/*
 * Shows a text value as a QR code image in a full-height bottom sheet, with an optional title
 * above it. The dialog built in onCreateDialog expands itself when shown. onCreate reads the title
 * and value from the fragment arguments. onViewCreated fills the layout and loads the generated
 * code through Glide. onStart makes dragging the sheet down to its collapsed point dismiss it.
 */
package app.qrcode

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.QrCodeGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.t2p.developer.BBQ.R

class QrCodeDialog : BottomSheetDialogFragment() {

    /**
     * Any value set here before onCreate is replaced by the "title" argument, and it becomes null
     * when the fragment has no arguments; value behaves the same way with "value".
     */
    var title: String? = null
    var value: String? = null

    private var requestManager: RequestManager? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The shared listener sets the sheet to expanded on show, so it opens fully instead of
            // at its peek height.
            setOnShowListener(BottomSheetShowListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        value = arguments?.getString("value")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_card_qr_code, container, false)
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).run {
                // With no peek height the collapsed state shows nothing, so a slide offset of 0
                // (collapsed) means the user dragged the sheet fully down, and the callback then
                // dismisses the dialog.
                peekHeight = 0
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if (slideOffset == 0f) {
                            dialog?.dismiss()
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ConstraintLayout>(R.id.vRoot).run {
            // Uses the whole display height from system resources, so the sheet content fills the
            // screen when expanded.
            layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        }

        if (title.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tvTitle).visibility = View.GONE
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        }

        // Keeps the first RequestManager if the view is created again.
        requestManager = requestManager ?: Glide.with(view.context)

        requestManager?.load(QrCodeGenerator.generateQrCode(value))?.apply(
            RequestOptions().diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
        )?.into(
            view.findViewById<AppCompatImageView>(R.id.ivQRCode)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

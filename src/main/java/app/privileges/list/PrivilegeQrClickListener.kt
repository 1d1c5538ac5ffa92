/*
 * Opens a QR code dialog when a privilege row is clicked. The card number comes from the
 * fragment's arguments rather than from the clicked row, so every row shows the same code under
 * the same title.
 */
package app.privileges.list

import android.os.Bundle
import android.view.View
import app.qrcode.QrCodeDialog
import com.t2p.developer.BBQ.R

class PrivilegeQrClickListener(private val fragment: PrivilegeListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val title = fragment.getString(R.string.txt_privilege_qr_code_title)
        val cardNo = fragment.arguments?.getString("cardNo")

        QrCodeDialog().apply {
            this.arguments = Bundle().apply {
                putString("value", cardNo)
                putString("title", title)
            }
            this.show(fragment.parentFragmentManager, "privilegeQRCode")
        }
    }
}

/*
 * Shows a non-cancelable dialog with a transparent window, built from a layout whose image, title,
 * support text and negative button start hidden. Builder methods each reveal one part and set its
 * text from either a String or a string resource id. Each returns the same dialog, so calls can be
 * chained before show(). Both buttons dismiss by default, and callbacks set through the builder
 * run before that dismiss.
 */
package app.ui.alert

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.t2p.developer.BBQ.R

class AlertDialog(context: Context) : Dialog(context, R.style.AppDialog) {

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setCancelable(false)
        this.setContentView(R.layout.alert_dialog_default)

        findViewById<AppCompatImageView>(R.id.ivDrawable).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvSupportText).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.btnNegative).visibility = View.GONE

        findViewById<AppCompatButton>(R.id.btnPositive)
            .setOnClickListener {
                dismiss()
            }

        findViewById<AppCompatButton>(R.id.btnNegative)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
    }

    override fun setTitle(titleId: Int) {
        findViewById<TextView>(R.id.tvTitle).text = context.getText(titleId)
        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
    }

    /**
     * Text of any other type, including null, is ignored, and the title stays hidden or unchanged.
     */
    fun title(text: Any?): AlertDialog {
        if (text is String) setTitle(text)
        if (text is Int) setTitle(text)
        return this
    }

    /**
     * Unlike title, this shows the view for any input. A null or other type leaves its previous
     * text.
     */
    fun supportText(text: Any?): AlertDialog {
        findViewById<TextView>(R.id.tvSupportText).visibility = View.VISIBLE
        if (text is String) findViewById<TextView>(R.id.tvSupportText).text = text
        if (text is Int) findViewById<TextView>(R.id.tvSupportText).text = context.getText(text)
        return this
    }

    /**
     * This replaces the default dismiss-only listener, and only the last callback set is kept.
     */
    fun positiveClick(event: (AlertDialog, View) -> Unit): AlertDialog {
        findViewById<AppCompatButton>(R.id.btnPositive).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.btnPositive)
            .setOnClickListener {
                event.invoke(this, it)
                dismiss()
            }
        return this
    }

    /**
     * The text is set first, then positiveClick installs the callback.
     */
    fun positiveButton(text: Any?, event: (AlertDialog, View) -> Unit): AlertDialog {
        findViewById<AppCompatButton>(R.id.btnPositive).visibility = View.VISIBLE
        if (text is String) findViewById<AppCompatButton>(R.id.btnPositive).text = text
        if (text is Int) findViewById<AppCompatButton>(R.id.btnPositive).text = context.getText(text)
        this.positiveClick(event)
        return this
    }

    fun negativeButton(event: (AlertDialog, View) -> Unit): AlertDialog {
        findViewById<AppCompatButton>(R.id.btnNegative).visibility = View.VISIBLE
        findViewById<AppCompatButton>(R.id.btnNegative)
            .setOnClickListener {
                event.invoke(this, it)
                dismiss()
            }
        return this
    }

    /**
     * The label is set here, and the overload below makes the button visible and installs the
     * callback.
     */
    fun negativeButton(text: Any?, event: (AlertDialog, View) -> Unit): AlertDialog {
        if (text is String) findViewById<AppCompatButton>(R.id.btnNegative).text = text
        if (text is Int) findViewById<AppCompatButton>(R.id.btnNegative).text = context.getText(text)
        this.negativeButton(event)
        return this
    }
}

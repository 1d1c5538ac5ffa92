package app.util

import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.MutableLiveData
import app.error.codes.ErrorCode.ApiUtils
import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.model.common.Result
import java.text.DecimalFormat

fun Result<*>.toAlert(): Alert = ApiUtils.toAlert(this)

fun <T> MutableLiveData<T>.setDefault(value: T) {
    this.value = value
}

/**
 * Inserts the separator after every `every` characters; null gives "".
 */
fun String?.insertSeparator(separator: String, every: Int): String =
    ApiUtils.groupDigits(this, separator, every)

/**
 * Groups the digits by thousands ("#,##0"); with withDecimals the amount keeps two decimals. Null counts
 * as 0.
 */
fun Long?.formatAmount(withDecimals: Boolean = false): String =
    DecimalFormat(if (withDecimals) "#,##0.00" else "#,##0").format(this ?: 0L)

fun Long?.formatPoints(): String = DecimalFormat("#,##0").format(this ?: 0L)

fun String?.convertDateFormat(from: String, to: String): String? =
    DateUtils.convertDateFormat(this, from, to)

fun View.fadeIn(animation: Animation) {
    startAnimation(animation)
}

fun View.fadeOut(animation: Animation) {
    startAnimation(animation)
}

/*
 * Defines an error contract plus ApiUtils helpers that parse Retrofit error bodies and convert
 * objects with Gson, chunk strings and set LiveData.
 */
package app.error.codes

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.t2p.developer.BBQ.model.api.response.ErrorResponse
import com.t2p.developer.BBQ.model.common.Alert
import com.t2p.developer.BBQ.model.common.Result
import retrofit2.Response

/**
 * An error with a numeric code, an optional string resource and a raw fallback message.
 */
interface ErrorCode {
    val code: Int
    val messageRes: Int?
    val rawMessage: String

    fun getMessage(context: Context?): String?

    object ApiUtils {

        fun resolveMessage(error: ErrorCode, context: Context?): String? {
            // The resource is used only when both messageRes and context are non-null; otherwise
            // rawMessage comes back, so the result is never null.
            return error.messageRes?.let { context?.getString(it) } ?: error.rawMessage
        }

        /**
         * Parses the error body of an unsuccessful response; null when it is absent or not JSON.
         */
        fun parseError(response: Response<*>): ErrorResponse? {
            return try {
                // string() consumes the error body, so it parses once per response; a null body
                // makes fromJson return null.
                Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }

        fun groupDigits(value: String?, separator: String, every: Int): String {
            if (value == null) return ""
            // every must be positive or chunked throws; "12345" with every 2 and "-" gives
            // "12-34-5".
            return value.chunked(every).joinToString(separator)
        }

        fun <T> setLiveValue(liveData: MutableLiveData<T>, value: T?) {
            liveData.value = value
        }

        fun toAlert(result: Result<*>): Alert {
            return Alert(result.code, result.message)
        }

        fun <T> convert(source: Any?, cls: Class<T>): T? {
            return try {
                val gson = Gson()
                // Round-trips through JSON, so fields map by serialized name; any Gson failure
                // yields null.
                gson.fromJson(gson.toJson(source), cls)
            } catch (e: Exception) {
                null
            }
        }
    }
}

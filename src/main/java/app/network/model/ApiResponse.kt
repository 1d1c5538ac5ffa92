/*
 * Gson envelope for returnCode, returnMessage and returnData. Absent or null keys leave the
 * matching field null.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("returnCode") val code: Int?,
    @SerializedName("returnMessage") val message: String?,
    @SerializedName("returnData") val data: T?
)

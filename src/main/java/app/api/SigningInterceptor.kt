/*
 * Signs each outgoing request with an HMAC and forwards it with extra headers. The signed string
 * joins the API key, the access token, the lowercased method, "@", the path and a payload. The
 * payload is the raw body if there is one, otherwise the query parameters rebuilt as a JSON
 * object, otherwise empty. The signature is hashed with the secret key and sent in
 * X-BBQ-SIGNATURE, followed by a fixed suffix. If hashing returns null, the signature part is
 * empty.
 */
package app.api

import android.util.Base64
import app.crypto.CryptoConfig
import app.data.preference.settings.AppSettingsPreference
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * An interceptor that adds signature header to HTTP request for authentication.
 */
class SigningInterceptor(val settings: AppSettingsPreference) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBody = request.body
        val requestMethod = request.method.uppercase(Locale.ROOT)
        // OkHttp's url.query is also decoded, so the replace below can find the query text inside
        // this decoded URL.
        val decodedUrl = URLDecoder.decode(request.url.toString(), "UTF-8")
        val querySize = request.url.querySize

        val requestBuilder = request.newBuilder()
        // A missing token adds nothing to the signed string.
        val token = request.header("X-BBQ-ACCESS-TOKEN") ?: ""
        requestBuilder.header("Content-Type", "application/json")
        requestBuilder.header("Accept", "text/html")
        requestBuilder.header("Content-Language", settings.get().language ?: "th")
        requestBuilder.addHeader("X-BBQ-API-KEY", ApiKeys.apiKey)

        val stringBuilder = StringBuilder()

        // The query() part and every '?' are removed, but the rest of any query text stays in the
        // signed path.
        var path = decodedUrl.replace(request.url.query ?: "", "")
        path = path.replace("?", "")

        val content: String = when {
            requestBody != null -> {
                try {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    buffer.readUtf8()
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            }
            // Query parameters are used only when there is no body. Example: ?a=1&b gives
            // {"a":"1","b":null}. For a duplicate key, the last value wins because add replaces
            // it.
            querySize != 0 -> {
                val jsonObject = JsonObject()

                for (i in 0 until querySize) {
                    val key = request.url.queryParameterName(i)
                    val queryValue = request.url.queryParameterValue(i)
                    val value: JsonElement = if (queryValue == null) {
                        JsonNull.INSTANCE
                    } else {
                        JsonPrimitive(queryValue)
                    }

                    jsonObject.add(key, value)
                }

                jsonObject.toString()
            }
            else -> ""
        }

        val originalData = ApiKeys.apiKey + token + requestMethod.lowercase(Locale.ROOT) + "@" + path + content

        val signatureHexString: String = CryptoConfig.instance.hashingHmac(
            ApiKeys.secretKey,
            originalData,
            CryptoConfig.defaultEncoding
        ) ?: ""

        stringBuilder.append(signatureHexString).append("|").append("A3.0.4")
        requestBuilder.addHeader("X-BBQ-SIGNATURE", stringBuilder.toString())

        requestBuilder.method(request.method, request.body)

        return chain.proceed(requestBuilder.build())
    }
}

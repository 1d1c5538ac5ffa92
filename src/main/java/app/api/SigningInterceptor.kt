package app.api

import android.util.Base64
import app.crypto.CryptoConfig
import app.data.preference.settings.AppSettingsPreference
import java.io.IOException
import java.net.URLDecoder
import java.util.Locale
import z.d0_2
import z.i0
import z.n0.f.g_2
import z.x_2

/**
 * An interceptor that adds signature header to HTTP request for authentication.
 */
class SigningInterceptor(val settings: AppSettingsPreference) : x_2 {

    override fun a(chain: x_2.a): i0 {
        val realChain = chain as g_2
        val request = realChain.f

        val requestBody = request.e
        val requestMethod = request.c_3.toUpperCase(Locale.ROOT)
        val decodedUrl = URLDecoder.decode(request.b.j, "UTF-8")
        // Entries in h_2 alternate key and value, so the count is halved: six entries make three
        // pairs.
        val querySize = if (request.b.h_2 != null) (request.b.h_2?.size ?: 0) / 2 else 0

        val requestBuilder = d0_2.a(request)
        // A missing token adds nothing to the signed string.
        val token = request.d_4.f("X-BBQ-ACCESS-TOKEN") ?: ""
        requestBuilder.b("Content-Type", "application/json")
        requestBuilder.b("Accept", "text/html")
        requestBuilder.b("Content-Language", settings.get().language ?: "th")
        requestBuilder.c_3.a("X-BBQ-API-KEY", ApiKeys.apiKey)

        val stringBuilder = StringBuilder()

        // The h() part and every '?' are removed, but the rest of any query text stays in the
        // signed path.
        var path = decodedUrl.replace(request.b.h() ?: "", "")
        path = path.replace("?", "")

        // A body takes precedence over query pairs. Pairs are signed as a JSON object, with a null
        // value as JSON null.
        val content: String = when {
            requestBody != null -> {
                try {
                    val buffer = a0.e()
                    requestBody.c(buffer)
                    buffer.W()
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
            }
            querySize != 0 -> {
                val jsonObject = g.f.d.m()

                for (i in 0 until querySize) {
                    val key = (request.b.h_2 ?: throw IndexOutOfBoundsException())[i * 2]!!
                    val queryValue = (request.b.h_2 ?: throw IndexOutOfBoundsException())[i * 2 + 1]
                    val value: g.f.d.j = if (queryValue == null) {
                        g.f.d.l.a
                    } else {
                        g.f.d.p(queryValue)
                    }

                    jsonObject.a.put(key, value)
                }

                jsonObject.toString()
            }
            else -> ""
        }

        // Key, token, lowercase method, "@", path and content are joined in this order. Any change
        // in order or casing changes the signature.
        val originalData = ApiKeys.apiKey + token + requestMethod.toLowerCase(Locale.ROOT) + "@" + path + content

        val signatureHexString: String = CryptoConfig.instance.hashingHmac(
            ApiKeys.secretKey,
            originalData,
            CryptoConfig.defaultEncoding
        ) ?: ""

        // The header holds the hex HMAC, a '|' and a fixed tag. An empty signature still sends the
        // tag.
        stringBuilder.append(signatureHexString).append("|").append("A3.0.4")
        requestBuilder.c_3.a("X-BBQ-SIGNATURE", stringBuilder.toString())

        // Re-applies the original method and body to the rebuilt request.
        requestBuilder.c(request.c_3, request.e)

        return realChain.d(requestBuilder.a())
    }
}

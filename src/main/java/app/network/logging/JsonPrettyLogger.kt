/*
 * OkHttp logging sink that sends each line to Timber at debug level. Lines that look like JSON are
 * reformatted with Gson pretty printing first.
 */
package app.network.logging

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.io.StringReader
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class JsonPrettyLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Only lines containing a brace are tried as JSON. Other lines, such as most headers, are
        // logged unchanged without parsing.
        if (!message.contains("{")) {
            Timber.d(message)
            return
        }

        // pretty-formatted data
        try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonElement = JsonParser.parseReader(StringReader(message))
            val formattedJson =  gson.toJson(jsonElement)
            Timber.d(formattedJson)
        } catch (jse: JsonSyntaxException) {
            // Text that is not one whole JSON value lands here, and the raw line is still logged
            // after the error.
            Timber.e("JsonSyntaxException: ${jse.message}")
            Timber.d(message)
        } catch (e: Exception) {
            // Any other failure logs only the error, not the original line.
            Timber.e("Exception: ${e.message}")
        }
    }
}

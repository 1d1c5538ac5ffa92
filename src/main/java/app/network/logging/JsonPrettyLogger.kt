package app.network.logging

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.io.StringReader

class JsonPrettyLogger : z.o0.a.b {

    override fun a(message: String) {
        // Only text containing a brace is parsed. Other lines, including brace-free arrays like
        // "[1,2]", pass through unformatted.
        if (!message.contains("{")) {
            d0.a.a.d.a(message)
            return
        }

        // pretty-formatted data
        try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonElement = JsonParser.parseReader(StringReader(message))
            val formattedJson =  gson.toJson(jsonElement)
            d0.a.a.d.a(formattedJson)
        } catch (jse: JsonSyntaxException) {
            d0.a.a.d.b("JsonSyntaxException: ${jse.message}")
        } catch (e: Exception) {
            d0.a.a.d.b("Exception: ${e.message}")
        }
    }
}

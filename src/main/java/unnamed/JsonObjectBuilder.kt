package unnamed

import com.google.gson.JsonObject

/** Collects members in [content]; toString gives them as a JSON object. */
class JsonObjectBuilder {
    val content = LinkedHashMap<String, JsonStringValue>()

    override fun toString(): String {
        val json = JsonObject()
        content.forEach { (name, value) -> json.addProperty(name, value.value) }
        return json.toString()
    }
}

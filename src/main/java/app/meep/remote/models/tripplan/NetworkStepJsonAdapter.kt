/*
 * Reads and writes NetworkStep JSON. fromJson walks the object's keys, keeps streetName and
 * discards every other key with its value. toJson always emits the streetName key, writing null
 * when there is no name.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkStepJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkStep>() {
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "streetName")

    /**
     * selectName returns 0 for streetName because of its place in this list, so the when branches
     * must match this order.
     */
    private val options0: JsonReader.Options = JsonReader.Options.of("streetName")

    override fun fromJson(reader: JsonReader): NetworkStep {
        // Stays null both when the key is missing and when it holds JSON null, so those two inputs
        // give the same NetworkStep.
        var streetName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options0)) {
                0 -> streetName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkStep(
            streetName = streetName
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkStep?) {
        // A top-level null is rejected; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetName")
        nullableStringAdapter.toJson(writer, value_.streetName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkStep)"
}

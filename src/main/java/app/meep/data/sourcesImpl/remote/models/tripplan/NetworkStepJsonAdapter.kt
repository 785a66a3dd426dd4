/*
 * Reads and writes NetworkStep as a JSON object with one streetName key, skipping any other keys.
 * Reading fills a local variable field by field and builds the step only after the object ends.
 * Writing rejects a null step.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkStep>() {

    /**
     * Index 0 of these options is the value selectName returns for streetName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streetName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "streetName")

    override fun fromJson(reader: JsonReader): NetworkStep {
        // If the key is absent, streetName stays null and no error is raised.
        var streetName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> streetName = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, otherwise the reader would stand
                    // on the wrong token.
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
        if (value_ == null) {
            // Nullable steps must be written through a nullSafe wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetName")
        // The key is written even when streetName is null.
        nullableStringAdapter.toJson(writer, value_.streetName)
        writer.endObject()
    }

    /**
     * A capacity of 33 fits exactly: 21 characters for the prefix, 11 for NetworkStep and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NetworkStep").append(')')
    }
}

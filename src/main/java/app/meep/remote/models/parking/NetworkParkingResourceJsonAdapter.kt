/*
 * Converts NetworkParkingResource to and from JSON with Moshi. fromJson reads each key, finds its
 * position in the options list, and passes the value to the adapter for that field's type. It
 * builds the object after the closing brace. toJson writes the four fields in a fixed order. The
 * field adapters are fetched from Moshi once, when the adapter is constructed.
 */
package app.meep.remote.models.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NetworkParkingResourceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkParkingResource>() {

    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering these strings sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resourceImageId", "spacesAvailable", "spacesTotal", "resourceType",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "resourceImageId",
    )

    /**
     * javaObjectType asks for a boxed Integer so the adapter can yield null; spacesAvailable and
     * spacesTotal share this adapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "spacesAvailable",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "resourceType")


    override fun fromJson(reader: JsonReader): NetworkParkingResource {
        // All start as null so the code can tell afterwards whether resourceType was ever seen.
        var resourceImageId: String? = null
        var spacesAvailable: Int? = null
        var spacesTotal: Int? = null
        var resourceType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> resourceImageId = nullableStringAdapter.fromJson(reader)

                1 -> spacesAvailable = nullableIntAdapter.fromJson(reader)

                2 -> spacesTotal = nullableIntAdapter.fromJson(reader)

                // A key that is present with a null value fails here with unexpectedNull.
                3 -> resourceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceType", "resourceType", reader)
            }
        }
        reader.endObject()
        // A key that never appears fails here instead, e.g. {"spacesTotal":5} throws
        // missingProperty for resourceType.
        return NetworkParkingResource(
            resourceType = resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
            resourceImageId = resourceImageId,
            spacesAvailable = spacesAvailable,
            spacesTotal = spacesTotal,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkParkingResource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resourceImageId")
        nullableStringAdapter.toJson(writer, value_.resourceImageId)
        writer.name("spacesAvailable")
        nullableIntAdapter.toJson(writer, value_.spacesAvailable)
        writer.name("spacesTotal")
        nullableIntAdapter.toJson(writer, value_.spacesTotal)
        writer.name("resourceType")
        stringAdapter.toJson(writer, value_.resourceType)
        writer.endObject()

    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("NetworkParkingResource")
            append(')')
        }
    }
}

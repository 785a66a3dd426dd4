/*
 * Reads and writes NetworkServiceUpdate as a JSON object through four delegate adapters fetched
 * from Moshi when this adapter is built. There is one each for strings, OffsetDateTime, boxed
 * Boolean and a list of NetworkServiceUpdateResource. fromJson gathers fields into locals in a
 * single pass and builds the object at the end. Every field is nullable, so an absent key and a
 * null key both give null, and no key is required. toJson writes the six keys in a fixed order and
 * leaves the handling of null values to the writer.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.time.OffsetDateTime

class NetworkServiceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkServiceUpdate>() {

    /**
     * The indices returned by selectName follow this order and match the branches 0 to 5 in
     * fromJson.
     */
    private val options =
        JsonReader.Options.of(
            "title",
            "message",
            "startDate",
            "endDate",
            "allDay",
            "resources"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "title")

    /**
     * This is looked up at construction, so the Moshi instance must already be able to handle
     * OffsetDateTime when this adapter is created.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, setOf(), "startDate")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null instead of a
     * primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "allDay")

    /**
     * Types.newParameterizedType keeps the element type, so each list item is read with the
     * NetworkServiceUpdateResource adapter.
     */
    private val nullableListOfNetworkServiceUpdateResourceAdapter =
        moshi.adapter<List<NetworkServiceUpdateResource>?>(
            Types.newParameterizedType(List::class.java, NetworkServiceUpdateResource::class.java), setOf(),
            "resources"
        )

    override fun fromJson(reader: JsonReader): NetworkServiceUpdate {
        var title: String? = null
        var message: String? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var allDay: Boolean? = null
        var resources: List<NetworkServiceUpdateResource>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> startDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                3 -> endDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                4 -> allDay = nullableBooleanAdapter.fromJson(reader)
                5 -> resources = nullableListOfNetworkServiceUpdateResourceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkServiceUpdate(
            title = title,
            message = message,
            startDate = startDate,
            endDate = endDate,
            allDay = allDay,
            resources = resources
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkServiceUpdate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("startDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("allDay")
        nullableBooleanAdapter.toJson(writer, value.allDay)
        writer.name("resources")
        nullableListOfNetworkServiceUpdateResourceAdapter.toJson(writer, value.resources)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NetworkServiceUpdate"})"
}

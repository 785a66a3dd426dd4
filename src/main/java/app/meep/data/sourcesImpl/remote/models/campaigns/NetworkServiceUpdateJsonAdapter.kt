/*
 * Converts NetworkServiceUpdate to and from JSON through Moshi. fromJson reads each known key into
 * a local variable, matching it by index against options, and builds the object after the closing
 * brace. Only startDate must be present and non-null. toJson writes all six keys in declaration
 * order. Each field adapter is looked up once, at construction, from the Moshi passed in.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NetworkServiceUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkServiceUpdate>() {
    private val options = JsonReader.Options.of("title", "message", "startDate", "endDate", "allDay", "resources")

    /**
     * This adapter is shared by title and message; the last argument is the property name Moshi
     * uses in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "endDate")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null for allDay comes back as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allDay")

    /**
     * newParameterizedType builds the List<NetworkServiceUpdateResource> type so Moshi can supply
     * a list adapter, which reads each element with the adapter Moshi resolves for
     * NetworkServiceUpdateResource.
     */
    private val nullableListOfNetworkServiceUpdateResourceAdapter = moshi.adapter<List<NetworkServiceUpdateResource>>(
        Types.newParameterizedType(
            List::class.java,
            NetworkServiceUpdateResource::class.java
        ), emptySet(), "resources"
    )

    override fun fromJson(reader: JsonReader): NetworkServiceUpdate? {
        var title: String? = null
        var message: String? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var allDay: Boolean? = null
        var resources: List<NetworkServiceUpdateResource>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a key seen twice keeps
            // its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = this.nullableStringAdapter.fromJson(reader)
                1 -> message = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    startDate = this.offsetDateTimeAdapter.fromJson(reader)
                    // For example, {"startDate":null} throws here, whereas {} gets through the
                    // loop and fails when the object is built below.
                    if (startDate == null) throw Util.unexpectedNull("startDate", "startDate", reader)
                }
                3 -> endDate = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                4 -> allDay = this.nullableBooleanAdapter.fromJson(reader)
                5 -> resources = this.nullableListOfNetworkServiceUpdateResourceAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkServiceUpdate(
            title = title,
            message = message,
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate,
            allDay = allDay,
            resources = resources
        )
    }

    /**
     * Throws on a null value rather than writing null. Nullable fields go to their adapters, and
     * whether a null pair appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkServiceUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("startDate")
        this.offsetDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        this.nullableOffsetDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("allDay")
        this.nullableBooleanAdapter.toJson(writer, value_.allDay)
        writer.name("resources")
        this.nullableListOfNetworkServiceUpdateResourceAdapter.toJson(writer, value_.resources)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(NetworkServiceUpdate)") }
}

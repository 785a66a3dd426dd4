/*
 * Reads and writes NetworkPreReserveSingleTicketsRequest, where companyZoneId and passengers are
 * required and from has a default. fromJson records in a bit mask whether from appeared. If it
 * did, the primary constructor is called directly. Otherwise a reflective constructor lets Kotlin
 * fill in the default, and that constructor is looked up once and cached in constructorRef. toJson
 * writes all three keys every time.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NetworkPreReserveSingleTicketsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkPreReserveSingleTicketsRequest>() {
    private val options = JsonReader.Options.of("companyZoneId", "from", "passengers")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "companyZoneId")
    /**
     * Moshi's Object adapter, so from may hold any JSON value: object, array, string, number or
     * boolean.
     */
    private val anyAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "from")
    /**
     * Values inside passengers are read as untyped JSON in the same way, keyed by string.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "passengers")

    @Volatile
    private var constructorRef: Constructor<NetworkPreReserveSingleTicketsRequest>? = null

    override fun fromJson(reader: JsonReader): NetworkPreReserveSingleTicketsRequest {
        var companyZoneId: String? = null
        var from: Any? = null
        var passengers: Map<String, Any>? = null

        // Mask of parameters still to default: -1 sets every bit, and bit 1 (value 2) stands for
        // from.
        var i = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyZoneId = stringAdapter.fromJson(reader)
                    if (companyZoneId == null) {
                        throw Util.unexpectedNull("companyZoneId", "companyZoneId", reader)
                    }
                }
                1 -> {
                    from = anyAdapter.fromJson(reader)
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader)
                    }
                    // Clears bit 1: -1 & ~2 = -3, which marks from as supplied.
                    i = -3
                }
                2 -> {
                    passengers = mapOfStringAnyAdapter.fromJson(reader)
                    if (passengers == null) {
                        throw Util.unexpectedNull("passengers", "passengers", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Once from has been read, every argument is known and no defaulting is needed.
        return if (i == -3) {
            NetworkPreReserveSingleTicketsRequest(
                companyZoneId = companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
                from = from as Any,
                passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
            )
        } else {
            // The extra Int and marker parameters select Kotlin's default-arguments constructor
            // rather than the primary one.
            val localConstructorRef = constructorRef
                ?: NetworkPreReserveSingleTicketsRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Here from is null and mask -1 still has bit 1 set, so the constructor substitutes
            // Any() for it. The required fields still throw missingProperty when absent. The
            // trailing null fills the marker slot.
            localConstructorRef.newInstance(
                companyZoneId ?: throw Util.missingProperty("companyZoneId", "companyZoneId", reader),
                from,
                passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkPreReserveSingleTicketsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companyZoneId")
        stringAdapter.toJson(writer, value_.companyZoneId)
        writer.name("from")
        anyAdapter.toJson(writer, value_.from)
        writer.name("passengers")
        mapOfStringAnyAdapter.toJson(writer, value_.passengers)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(59) {
            append("GeneratedJsonAdapter").append('(').append("NetworkPreReserveSingleTicketsRequest").append(')')
        }
    }
}

/*
 * Converts NetworkItineraryLegResource to and from JSON field by field with Moshi. Writing emits
 * the fourteen keys in a fixed order through shared per-type adapters. Reading walks the object
 * once, matches each key against the options table, stores the value in a local variable, and then
 * builds the data class from those locals. No key is required: an absent key leaves its field
 * null, and unknown keys are skipped. The nested parking service is handled by whatever adapter
 * the Moshi instance supplies for NetworkParkingService.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkItineraryLegResourceJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkItineraryLegResource>() {
    /**
     * The position of each name in this list is the index selectName returns, and the when in
     * fromJson relies on it, so inserting or reordering names here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "address", "companyZoneId", "name", "description", "seats", "x", "y",
        "licencePlate", "resourceImageId", "resourceSubType", "resourceType",
        "resourceUrl", "parkingService",
    )

    /**
     * One adapter serves all ten string fields, even though it is requested with the name of the
     * first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Integer type is requested through javaObjectType, so a JSON null is read as a null
     * seat count instead of being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "seats")

    /**
     * The same boxed lookup is used for Double, and it is shared by both x and y.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "x")

    /**
     * Resolved once from the Moshi instance passed in; the nested object's format is entirely up
     * to that adapter.
     */
    private val nullableNetworkParkingServiceAdapter: JsonAdapter<NetworkParkingService?> = moshi.adapter(
        NetworkParkingService::class.java,
        emptySet(),
        "parkingService",
    )

    override fun toJson(writer: JsonWriter, value_: NetworkItineraryLegResource?) {
        if (value_ == null) {
            // A null top-level value throws instead of being written; nulls inside the object are
            // handled by the field adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field name is written, null or not; whether a null field's name actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)

        writer.name("companyZoneId")
        nullableStringAdapter.toJson(writer, value_.companyZoneId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("seats")
        nullableIntAdapter.toJson(writer, value_.seats)

        writer.name("x")
        nullableDoubleAdapter.toJson(writer, value_.x)

        writer.name("y")
        nullableDoubleAdapter.toJson(writer, value_.y)

        writer.name("licencePlate")
        nullableStringAdapter.toJson(writer, value_.licencePlate)

        writer.name("resourceImageId")
        nullableStringAdapter.toJson(writer, value_.resourceImageId)

        writer.name("resourceSubType")
        nullableStringAdapter.toJson(writer, value_.resourceSubType)

        writer.name("resourceType")
        nullableStringAdapter.toJson(writer, value_.resourceType)

        writer.name("resourceUrl")
        nullableStringAdapter.toJson(writer, value_.resourceUrl)

        writer.name("parkingService")
        nullableNetworkParkingServiceAdapter.toJson(writer, value_.parkingService)

        writer.endObject()
    }

    /**
     * Each recognised key overwrites its local, so a duplicated key keeps its last value and a key
     * never seen leaves its field null. For example, {"seats":2,"x":1.5,"foo":true} yields seats 2
     * and x 1.5, leaves every other field null, and discards foo.
     */
    override fun fromJson(reader: JsonReader): NetworkItineraryLegResource {
        // The locals start null so that a missing key maps to a null property; none of them is
        // checked after the loop because every property is nullable.
        var id: String? = null
        var address: String? = null
        var companyZoneId: String? = null
        var name: String? = null
        var description: String? = null
        var seats: Int? = null
        var x: Double? = null
        var y: Double? = null
        var licencePlate: String? = null
        var resourceImageId: String? = null
        var resourceSubType: String? = null
        var resourceType: String? = null
        var resourceUrl: String? = null
        var parkingService: NetworkParkingService? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
                2 -> companyZoneId = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> seats = nullableIntAdapter.fromJson(reader)
                6 -> x = nullableDoubleAdapter.fromJson(reader)
                7 -> y = nullableDoubleAdapter.fromJson(reader)
                8 -> licencePlate = nullableStringAdapter.fromJson(reader)
                9 -> resourceImageId = nullableStringAdapter.fromJson(reader)
                10 -> resourceSubType = nullableStringAdapter.fromJson(reader)
                11 -> resourceType = nullableStringAdapter.fromJson(reader)
                12 -> resourceUrl = nullableStringAdapter.fromJson(reader)
                13 -> parkingService = nullableNetworkParkingServiceAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name outside options without consuming it, so
                    // both the name and its value must be skipped to leave the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the object must be fully read before the result is built.
        reader.endObject()

        return NetworkItineraryLegResource(
            id = id,
            address = address,
            companyZoneId = companyZoneId,
            name = name,
            description = description,
            seats = seats,
            x = x,
            y = y,
            licencePlate = licencePlate,
            resourceImageId = resourceImageId,
            resourceSubType = resourceSubType,
            resourceType = resourceType,
            resourceUrl = resourceUrl,
            parkingService = parkingService,
        )
    }

    /**
     * The builder's initial capacity of 49 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(NetworkItineraryLegResource)")
    }
}

/*
 * Reads and writes NetworkInnerResource as a JSON object using Moshi. The constructor asks the
 * given Moshi for one delegate adapter per value type. fromJson matches each key against a fixed
 * options table, hands the value to a delegate, and then checks the three required fields before
 * building the object. toJson writes all fourteen keys in a fixed order. The options order and the
 * when branch indices in fromJson must stay in step.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPriceByIntervals
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adaptador Moshi para NetworkInnerResource.
 */
class NetworkInnerResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkInnerResource>() {

    /**
     * selectName returns an entry's index in this list, so reordering entries changes which branch
     * handles each key. A key not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "batteryLevel", "helmets", "licencePlate", "lockTypes", "model",
        "priceByInterval", "pricePerMinuteDriving", "range", "realtimeData",
        "resourceImageId", "resourceType", "spacesAvailable", "spacesTotal"
    )

    /**
     * Shared by id, model and resourceType. The last argument only names the field in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Uses the boxed Integer type so the delegate can return null. It is reused for helmets,
     * range, spacesAvailable and spacesTotal.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "batteryLevel")
    /**
     * Shared by licencePlate and resourceImageId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "licencePlate")

    /**
     * The parameterized List<String> type makes Moshi supply a collection adapter rather than a
     * plain class adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "lockTypes"
    )

    private val nullableNetworkPriceByIntervalsAdapter: JsonAdapter<NetworkPriceByIntervals?> = moshi.adapter(
        NetworkPriceByIntervals::class.java,
        emptySet(),
        "priceByInterval"
    )

    /**
     * Boxed Double and Boolean types keep null readable for pricePerMinuteDriving and
     * realtimeData.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "pricePerMinuteDriving")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "realtimeData")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkInnerResource)"

    /**
     * Reads one object. If a key appears twice, the later value wins, because each branch simply
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): NetworkInnerResource {
        reader.beginObject()

        // Locals start as null, so after the loop a null required local means its key never
        // appeared.
        var id: String? = null
        var batteryLevel: Int? = null
        var helmets: Int? = null
        var licencePlate: String? = null
        var lockTypes: List<String>? = null
        var model: String? = null
        var priceByInterval: NetworkPriceByIntervals? = null
        var pricePerMinuteDriving: Double? = null
        var range: Int? = null
        var realtimeData: Boolean? = null
        var resourceImageId: String? = null
        var resourceType: String? = null
        var spacesAvailable: Int? = null
        var spacesTotal: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once with unexpectedNull,
                // before the missing-key checks run.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> batteryLevel = nullableIntAdapter.fromJson(reader) // Aceita null
                2 -> helmets = nullableIntAdapter.fromJson(reader) // Aceita null
                3 -> licencePlate = nullableStringAdapter.fromJson(reader) // Aceita null
                // A JSON null and an absent key both leave lockTypes null.
                4 -> lockTypes = nullableListOfStringAdapter.fromJson(reader)
                5 -> model = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                6 -> priceByInterval = nullableNetworkPriceByIntervalsAdapter.fromJson(reader)
                7 -> pricePerMinuteDriving = nullableDoubleAdapter.fromJson(reader)
                8 -> range = nullableIntAdapter.fromJson(reader) // Aceita null
                9 -> realtimeData = nullableBooleanAdapter.fromJson(reader) // Aceita null
                10 -> resourceImageId = nullableStringAdapter.fromJson(reader) // Aceita null
                11 -> resourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceType", "resourceType", reader)
                12 -> spacesAvailable = nullableIntAdapter.fromJson(reader) // Aceita null
                13 -> spacesTotal = nullableIntAdapter.fromJson(reader) // Aceita null
                -1 -> {
                    // For an unmatched key, both the name and its value must be consumed so the
                    // reader lines up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object must happen before the return, or the enclosing reader is left inside
        // this object.
        reader.endObject()

        // Validação: 'id', 'model' e 'resourceType' são obrigatórios.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        // These checks are reached only for absent keys, since a present null already threw inside
        // the loop. For example, {"id":"a","model":"m"} fails here on resourceType.
        if (model == null) throw Util.missingProperty("model", "model", reader)
        if (resourceType == null) throw Util.missingProperty("resourceType", "resourceType", reader)

        // Optional fields pass through unchanged. No defaults are applied at this layer.
        return NetworkInnerResource(
            id = id,
            batteryLevel = batteryLevel,
            helmets = helmets,
            licencePlate = licencePlate,
            lockTypes = lockTypes,
            model = model,
            priceByInterval = priceByInterval,
            pricePerMinuteDriving = pricePerMinuteDriving,
            range = range,
            realtimeData = realtimeData,
            resourceImageId = resourceImageId,
            resourceType = resourceType,
            spacesAvailable = spacesAvailable,
            spacesTotal = spacesTotal
        )
    }

    /**
     * Only a null top-level value is rejected. Null fields inside the object are handed to their
     * nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkInnerResource?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("batteryLevel")
        nullableIntAdapter.toJson(writer, value_.batteryLevel)

        writer.name("helmets")
        nullableIntAdapter.toJson(writer, value_.helmets)

        writer.name("licencePlate")
        nullableStringAdapter.toJson(writer, value_.licencePlate)

        writer.name("lockTypes")
        nullableListOfStringAdapter.toJson(writer, value_.lockTypes)

        writer.name("model")
        stringAdapter.toJson(writer, value_.model)

        writer.name("priceByInterval")
        nullableNetworkPriceByIntervalsAdapter.toJson(writer, value_.priceByInterval)

        writer.name("pricePerMinuteDriving")
        nullableDoubleAdapter.toJson(writer, value_.pricePerMinuteDriving)

        writer.name("range")
        nullableIntAdapter.toJson(writer, value_.range)

        writer.name("realtimeData")
        nullableBooleanAdapter.toJson(writer, value_.realtimeData)

        writer.name("resourceImageId")
        nullableStringAdapter.toJson(writer, value_.resourceImageId)

        writer.name("resourceType")
        stringAdapter.toJson(writer, value_.resourceType)

        writer.name("spacesAvailable")
        nullableIntAdapter.toJson(writer, value_.spacesAvailable)

        writer.name("spacesTotal")
        nullableIntAdapter.toJson(writer, value_.spacesTotal)

        writer.endObject()
    }
}

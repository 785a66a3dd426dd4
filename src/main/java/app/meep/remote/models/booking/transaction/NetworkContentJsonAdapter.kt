/*
 * Converts NetworkContent to and from a JSON object whose eight keys match the property names.
 * fromJson walks the object once, using each key's position in options to pick the property and
 * the adapter that reads its value, and skips unknown keys. Every property except amountPrice may
 * be absent or null. amountPrice is checked twice: a JSON null fails while reading, and an absent
 * key fails when the result is built. toJson writes all eight keys in a fixed order, nulls
 * included.
 */
package app.meep.remote.models.booking.transaction

import app.meep.remote.models.NetworkFarePrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NetworkContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkContent>() {
    /**
     * Locals start null so that a missing key can be told apart from one that was read. A key that
     * appears twice keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): NetworkContent {
        var timeStamp: OffsetDateTime? = null
        var transactionType: String? = null
        var transportMode: String? = null
        var routeName: String? = null
        var amountPrice: NetworkFarePrice? = null
        var transactionDesc: String? = null
        var isFPT: Boolean? = null
        var valoration: NetworkJourneyValoration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, for example 4 for "amountPrice", or
            // -1 for a key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> timeStamp = this.nullableOffsetDateTimeAdapter.fromJson(reader)
                1 -> transactionType = this.nullableStringAdapter.fromJson(reader)
                2 -> transportMode = this.nullableStringAdapter.fromJson(reader)
                3 -> routeName = this.nullableStringAdapter.fromJson(reader)
                // A JSON null here fails at once with the reader's path, rather than being left
                // for the missing-property check.
                4 -> amountPrice = this.networkFarePriceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountPrice", "amountPrice", reader)
                5 -> transactionDesc = this.nullableStringAdapter.fromJson(reader)
                6 -> isFPT = this.nullableBooleanAdapter.fromJson(reader)
                7 -> valoration = this.nullableNetworkJourneyValorationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // amountPrice can still be null here only when its key never appeared, because a JSON null
        // has already thrown above; that case throws missingProperty.
        return NetworkContent(
            timeStamp = timeStamp,
            transactionType = transactionType,
            transportMode = transportMode,
            routeName = routeName,
            amountPrice = amountPrice ?: throw Util.missingProperty("amountPrice", "amountPrice", reader),
            transactionDesc = transactionDesc,
            isFPT = isFPT,
            valoration = valoration
        )
    }

    /**
     * Writing a null value is refused, so a caller that needs it must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NetworkContent?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("timeStamp")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.timeStamp)
        writer.name("transactionType")
        nullableStringAdapter.toJson(writer, value_.transactionType)
        writer.name("transportMode")
        nullableStringAdapter.toJson(writer, value_.transportMode)
        writer.name("routeName")
        nullableStringAdapter.toJson(writer, value_.routeName)
        writer.name("amountPrice")
        networkFarePriceAdapter.toJson(writer, value_.amountPrice)
        writer.name("transactionDesc")
        nullableStringAdapter.toJson(writer, value_.transactionDesc)
        writer.name("isFPT")
        nullableBooleanAdapter.toJson(writer, value_.isFPT)
        writer.name("valoration")
        nullableNetworkJourneyValorationAdapter.toJson(writer, value_.valoration)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkContent")
            append(')')
        }

    /**
     * The order of these names fixes the indexes used in fromJson, so adding or moving a key means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("timeStamp", "transactionType", "transportMode", "routeName", "amountPrice",
            "transactionDesc", "isFPT", "valoration")
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "timeStamp")
    /**
     * This one string adapter serves all four nullable String properties; the name passed does not
     * tie it to transactionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "transactionType")
    private val networkFarePriceAdapter: JsonAdapter<NetworkFarePrice> =
        moshi.adapter(NetworkFarePrice::class.java, emptySet(), "amountPrice")
    /**
     * javaObjectType gives the boxed Boolean class, so the adapter can yield null for isFPT.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFPT")
    private val nullableNetworkJourneyValorationAdapter: JsonAdapter<NetworkJourneyValoration?> =
        moshi.adapter(NetworkJourneyValoration::class.java, emptySet(), "valoration")
}

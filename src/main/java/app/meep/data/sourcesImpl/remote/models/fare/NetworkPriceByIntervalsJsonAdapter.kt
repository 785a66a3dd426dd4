/*
 * Moshi JSON adapter for NetworkPriceByIntervals. fromJson matches each key against options and
 * decodes it with the currency or list adapter. It constructs the object only after the whole JSON
 * object is consumed, so both fields must be present. toJson writes them back in the same order.
 */
package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkPriceByIntervalsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkPriceByIntervals>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "intervalByMinutes",
    )

    private val networkCurrencyAdapter: JsonAdapter<NetworkCurrency> = moshi.adapter(
        NetworkCurrency::class.java,
        emptySet(),
        "currency"
    )

    /**
     * The list type is built with Types.newParameterizedType so Moshi resolves an adapter for
     * List<IntervalByMinutes> rather than for a raw List.
     */
    private val listOfIntervalByMinutesAdapter: JsonAdapter<List<IntervalByMinutes>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntervalByMinutes::class.java),
        emptySet(),
        "intervalByMinutes"
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkPriceByIntervals")
        append(')')
    }

    /**
     * Both properties are required and non-null: a JSON null throws unexpectedNull during the
     * loop, and a key that never appears throws missingProperty after endObject. An empty array is
     * accepted as an empty list.
     */
    override fun fromJson(reader: JsonReader): NetworkPriceByIntervals {
        reader.beginObject()

        var currency: NetworkCurrency? = null
        var intervalByMinutes: List<IntervalByMinutes>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currency = networkCurrencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "currency",
                            "currency",
                            reader
                        )
                }
                1 -> {
                    intervalByMinutes = listOfIntervalByMinutesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "intervalByMinutes",
                            "intervalByMinutes",
                            reader
                        )
                }
                -1 -> {
                    // Keys outside options are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return NetworkPriceByIntervals(
            currency = currency
                ?: throw Util.missingProperty("currency", "currency", reader),
            intervalByMinutes = intervalByMinutes
                ?: throw Util.missingProperty("intervalByMinutes", "intervalByMinutes", reader)
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkPriceByIntervals?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("currency")
        networkCurrencyAdapter.toJson(writer, value_.currency)
        writer.name("intervalByMinutes")
        listOfIntervalByMinutesAdapter.toJson(writer, value_.intervalByMinutes)
        writer.endObject()
    }
}

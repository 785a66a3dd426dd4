/*
 * Converts NetworkLotteries to and from JSON with Moshi, delegating each of the five properties to
 * its own adapter obtained from the Moshi instance at construction. fromJson walks the object's
 * keys once, matches each against the options table by index, keeps each decoded value in a local,
 * and builds the data class only after endObject. Status and updateDate accept null or absence;
 * period, lotteryList and nextDraw throw JsonDataException on an explicit null (unexpectedNull) or
 * a missing key (missingProperty). toJson writes the same five names in a fixed order.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class NetworkLotteriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkLotteries>() {
    /**
     * selectName returns the position of a name in this list, so the order must match the when
     * branches in fromJson: "period" is 2 and "nextDraw" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "updateDate", "period", "lotteryList", "nextDraw")

    /**
     * The third argument names the property in Moshi's error messages; the empty set means no
     * qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "updateDate")

    private val networkLotteryPeriodAdapter: JsonAdapter<NetworkLotteryPeriod> =
        moshi.adapter(NetworkLotteryPeriod::class.java, emptySet(), "period")

    private val listOfNetworkLotteryAdapter: JsonAdapter<List<NetworkLottery>> =
        moshi.adapter(newParameterizedType(List::class.java, NetworkLottery::class.java),
            emptySet(), "lotteryList")

    private val networkNextDrawAdapter: JsonAdapter<NetworkNextDraw> =
        moshi.adapter(NetworkNextDraw::class.java, emptySet(), "nextDraw")

    /**
     * A key repeated in the input overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): NetworkLotteries {
        var status: String? = null
        var updateDate: OffsetDateTime? = null
        var period: NetworkLotteryPeriod? = null
        var lotteryList: List<NetworkLottery>? = null
        var nextDraw: NetworkNextDraw? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> updateDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                2 -> period = networkLotteryPeriodAdapter.fromJson(reader)
                      ?: throw unexpectedNull("period", "period", reader)
                3 -> lotteryList = listOfNetworkLotteryAdapter.fromJson(reader)
                      ?: throw unexpectedNull("lotteryList", "lotteryList", reader)
                4 -> nextDraw = networkNextDrawAdapter.fromJson(reader)
                    ?: throw unexpectedNull("nextDraw", "nextDraw", reader)
                // Unknown property: skip its name and value
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":null,"period":{...},"lotteryList":[]} with no nextDraw key reaches
        // here with nextDraw still null and throws missingProperty for nextDraw.
        return NetworkLotteries(
            status = status,
            updateDate = updateDate,
            period = period ?: throw missingProperty("period", "period", reader),
            lotteryList = lotteryList ?: throw missingProperty("lotteryList", "lotteryList", reader),
            nextDraw = nextDraw ?: throw missingProperty("nextDraw", "nextDraw", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkLotteries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("updateDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value.updateDate)

        writer.name("period")
        networkLotteryPeriodAdapter.toJson(writer, value.period)

        writer.name("lotteryList")
        listOfNetworkLotteryAdapter.toJson(writer, value.lotteryList)

        writer.name("nextDraw")
        networkNextDrawAdapter.toJson(writer, value.nextDraw)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkLotteries)"
}

/*
 * Converts JSON objects to NetworkLotteries and back through per-field child adapters, each
 * fetched once from Moshi. fromJson collects fields into nullable locals, then builds the value,
 * requiring period, lotteryList and nextDraw to be present and non-null; status and updateDate may
 * stay null. toJson writes all five keys in declaration order.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import java.time.OffsetDateTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * The Moshi-generated adapter for [NetworkLotteries], used to serialize and deserialize
 * JSON data based on [NetworkLotteries]'s Kotlin realization.
 */
public class NetworkLotteriesJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLotteries>() {

  /**
   * Positions 0 to 4 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "updateDate", "period",
      "lotteryList", "nextDraw")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "updateDate")

  private val networkLotteryPeriodAdapter: JsonAdapter<NetworkLotteryPeriod> =
      moshi.adapter(NetworkLotteryPeriod::class.java, emptySet(), "period")

  /**
   * Built with a parameterized List<NetworkLottery> type so that each element is read through the
   * NetworkLottery adapter.
   */
  private val listOfNetworkLotteryAdapter: JsonAdapter<List<NetworkLottery>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLottery::class.java),
          emptySet(), "lotteryList")

  private val networkNextDrawAdapter: JsonAdapter<NetworkNextDraw> =
      moshi.adapter(NetworkNextDraw::class.java, emptySet(), "nextDraw")

  /**
   * Capacity 38 is the result's length: 21 for the prefix, 16 for "NetworkLotteries" and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NetworkLotteries").append(')')
  }

  public override fun fromJson(reader: JsonReader): NetworkLotteries {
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
        // A required field that is present but null fails here with unexpectedNull; an absent one
        // fails later with missingProperty, so the two errors tell the cases apart.
        2 -> period = networkLotteryPeriodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period",
            "period", reader)
        3 -> lotteryList = listOfNetworkLotteryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryList",
            "lotteryList", reader)
        4 -> nextDraw = networkNextDrawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextDraw",
            "nextDraw", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names outside the table are skipped together with their value; a repeated known key
          // overwrites the earlier one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with period and lotteryList but no nextDraw reaches this point and
    // throws missingProperty for nextDraw, while status and updateDate stay null.
    return NetworkLotteries(
        status = status,
        updateDate = updateDate,
        period = period ?: throw Util.missingProperty("period", "period", reader),
        lotteryList = lotteryList ?: throw Util.missingProperty("lotteryList", "lotteryList", reader),
        nextDraw = nextDraw ?: throw Util.missingProperty("nextDraw", "nextDraw", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkLotteries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order in the output follows the field order, whatever order the keys were read in.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("updateDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.updateDate)
    writer.name("period")
    networkLotteryPeriodAdapter.toJson(writer, value_.period)
    writer.name("lotteryList")
    listOfNetworkLotteryAdapter.toJson(writer, value_.lotteryList)
    writer.name("nextDraw")
    networkNextDrawAdapter.toJson(writer, value_.nextDraw)
    writer.endObject()
  }
}

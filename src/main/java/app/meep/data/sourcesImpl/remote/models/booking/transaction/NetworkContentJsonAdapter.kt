/*
 * Reads and writes one transaction history entry as a JSON object. Each name in options is matched
 * by position to a branch in fromJson. fromJson collects values into local variables and builds
 * NetworkContent only after endObject. Anyone adding a property must keep the options order, the
 * when branches and toJson in step. Only amountPrice is required; the other six properties fall
 * back to null.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkContent>() {
  /**
   * The index of each name here is the number matched in fromJson, e.g. "amountPrice" is 3, so
   * reordering this list alone would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeStamp", "transportMode",
      "routeName", "amountPrice", "transactionDesc", "isFPT", "valoration")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "timeStamp")

  /**
   * Shared by transportMode, routeName and transactionDesc, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "transportMode")

  private val networkFarePriceAdapter: JsonAdapter<NetworkFarePrice> =
      moshi.adapter(NetworkFarePrice::class.java, emptySet(), "amountPrice")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null for isFPT can be held as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFPT")

  private val nullableNetworkJourneyValorationAdapter: JsonAdapter<NetworkJourneyValoration?> =
      moshi.adapter(NetworkJourneyValoration::class.java, emptySet(), "valoration")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkContent)"

  public override fun fromJson(reader: JsonReader): NetworkContent {
    var timeStamp: OffsetDateTime? = null
    var transportMode: String? = null
    var routeName: String? = null
    var amountPrice: NetworkFarePrice? = null
    var transactionDesc: String? = null
    var isFPT: Boolean? = null
    var valoration: NetworkJourneyValoration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name seen twice keeps its last value, since each branch just reassigns its variable.
      when (reader.selectName(options)) {
        0 -> timeStamp = nullableOffsetDateTimeAdapter.fromJson(reader)
        1 -> transportMode = nullableStringAdapter.fromJson(reader)
        2 -> routeName = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for amountPrice fails at once, while an absent amountPrice is only
        // detected after the object ends.
        3 -> amountPrice = networkFarePriceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amountPrice", "amountPrice", reader)
        4 -> transactionDesc = nullableStringAdapter.fromJson(reader)
        5 -> isFPT = nullableBooleanAdapter.fromJson(reader)
        6 -> valoration = nullableNetworkJourneyValorationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"routeName":"L1"} every nullable field is null and construction fails because
    // amountPrice was never set.
    return NetworkContent(
        timeStamp = timeStamp,
        transportMode = transportMode,
        routeName = routeName,
        amountPrice = amountPrice ?: throw Util.missingProperty("amountPrice", "amountPrice",
            reader),
        transactionDesc = transactionDesc,
        isFPT = isFPT,
        valoration = valoration,
    )
  }

  public override fun toJson(writer: JsonWriter, value: NetworkContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written in this order; whether a null value appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("timeStamp")
    nullableOffsetDateTimeAdapter.toJson(writer, value.timeStamp)
    writer.name("transportMode")
    nullableStringAdapter.toJson(writer, value.transportMode)
    writer.name("routeName")
    nullableStringAdapter.toJson(writer, value.routeName)
    writer.name("amountPrice")
    networkFarePriceAdapter.toJson(writer, value.amountPrice)
    writer.name("transactionDesc")
    nullableStringAdapter.toJson(writer, value.transactionDesc)
    writer.name("isFPT")
    nullableBooleanAdapter.toJson(writer, value.isFPT)
    writer.name("valoration")
    nullableNetworkJourneyValorationAdapter.toJson(writer, value.valoration)
    writer.endObject()
  }
}

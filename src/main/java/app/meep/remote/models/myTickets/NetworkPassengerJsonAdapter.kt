/*
 * Converts NetworkPassenger to and from a JSON object with four keys: description, code,
 * localCitizen and passengerType. The three string fields share one String adapter, and the flag
 * uses a Boolean adapter; both come from the Moshi instance passed to the constructor. Reading
 * stores each key in a nullable local and builds the object only after the closing brace, so the
 * order of keys in the input does not matter. Writing always emits all four keys, in a fixed
 * order.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkPassengerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkPassenger>() {
  /**
   * The order of these keys sets the indexes that selectName returns in fromJson: 0 is
   * description, 1 is code, 2 is localCitizen and 3 is passengerType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "code",
      "localCitizen", "passengerType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "localCitizen")

  public override fun fromJson(reader: JsonReader): NetworkPassenger {
    var description: String? = null
    var code: String? = null
    var localCitizen: Boolean? = null
    var passengerType: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
    // for any known key throws at once rather than leaving the field unset.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "description", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> localCitizen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "localCitizen", "localCitizen", reader)
        3 -> passengerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "passengerType", "passengerType", reader)
        -1 -> {
          // Keys not listed in options are skipped together with their whole value, including
          // nested objects.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and raises missingProperty, so all four keys
    // are required.
    return NetworkPassenger(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        localCitizen = localCitizen ?: throw Util.missingProperty("localCitizen", "localCitizen",
            reader),
        passengerType = passengerType ?: throw Util.missingProperty("passengerType",
            "passengerType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkPassenger?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)

    writer.name("code")
    stringAdapter.toJson(writer, value_.code)

    writer.name("localCitizen")
    booleanAdapter.toJson(writer, value_.localCitizen)

    writer.name("passengerType")
    stringAdapter.toJson(writer, value_.passengerType)

    writer.endObject()
  }

  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(" +
      "NetworkPassenger)") }
}

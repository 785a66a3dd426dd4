/*
 * Reads and writes NetworkLocalizedAlert as a JSON object through Moshi. The option table and the
 * two delegate adapters are built once per adapter instance and reused on every call. fromJson
 * walks the object's names, matches each one against the option table by index and hands its value
 * to the string or OffsetDateTime adapter. toJson writes the six names back in a fixed order.
 * Missing or null fields leave the property null rather than failing the read.
 */
package app.meep.remote.models.alerts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

class NetworkLocalizedAlertJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkLocalizedAlert>() {
  /**
   * The indices here are the branch numbers in fromJson, so reordering or inserting a name must be
   * matched there; for example "effect" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alertDescriptionText",
      "alertHeaderText", "alertUrl", "effect", "effectiveEndDate", "effectiveStartDate")

  /**
   * One adapter serves all four string fields, both for reading and for writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertDescriptionText")

  /**
   * Comes from the Moshi instance passed in, so that instance must be able to adapt
   * OffsetDateTime; both date fields share it.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "effectiveEndDate")

  public override fun fromJson(reader: JsonReader): NetworkLocalizedAlert {
    var alertDescriptionText: String? = null
    var alertHeaderText: String? = null
    var alertUrl: String? = null
    var effect: String? = null
    var effectiveEndDate: OffsetDateTime? = null
    var effectiveStartDate: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 for a name not in options; a repeated name
      // overwrites the earlier value, and an absent one stays null.
      when (reader.selectName(options)) {
        0 -> alertDescriptionText = nullableStringAdapter.fromJson(reader)
        1 -> alertHeaderText = nullableStringAdapter.fromJson(reader)
        2 -> alertUrl = nullableStringAdapter.fromJson(reader)
        3 -> effect = nullableStringAdapter.fromJson(reader)
        4 -> effectiveEndDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        5 -> effectiveStartDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the name, so skipName must run before skipValue
          // discards the value, whether it is nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkLocalizedAlert(
        alertDescriptionText = alertDescriptionText,
        alertHeaderText = alertHeaderText,
        alertUrl = alertUrl,
        effect = effect,
        effectiveEndDate = effectiveEndDate,
        effectiveStartDate = effectiveStartDate
    )
  }

  /**
   * Requires a non-null value. Every property is written, and a null one goes through the nullable
   * adapters, so whether its name appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkLocalizedAlert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alertDescriptionText")
    nullableStringAdapter.toJson(writer, value_.alertDescriptionText)
    writer.name("alertHeaderText")
    nullableStringAdapter.toJson(writer, value_.alertHeaderText)
    writer.name("alertUrl")
    nullableStringAdapter.toJson(writer, value_.alertUrl)
    writer.name("effect")
    nullableStringAdapter.toJson(writer, value_.effect)
    writer.name("effectiveEndDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveEndDate)
    writer.name("effectiveStartDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.effectiveStartDate)
    writer.endObject()
  }

  /**
   * Capacity 43 is exactly the result's length: a 21-character prefix, the 21-character type name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkLocalizedAlert").append(')')
    }
}

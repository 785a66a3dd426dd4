/*
 * Converts a survey icon to and from a JSON object with an int id and enabled and disabled
 * strings. Unknown keys are skipped, and all three known keys must be present and non-null. Output
 * always lists id, enabled and disabled in that order.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkJourneySurveyIconJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneySurveyIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled", "disabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * A single string adapter handles both enabled and disabled.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "enabled")

  /**
   * Capacity 46 is the exact length: 21 characters of prefix, 24 for the class name and one for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkJourneySurveyIcon").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkJourneySurveyIcon {
    var id: Int? = null
    var enabled: String? = null
    var disabled: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":3,"enabled":"a","extra":1}, selectName yields 0, then 1, then -1. Because the
      // disabled key is missing, fromJson then throws.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> enabled = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
            reader)

        2 -> disabled = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled",
            reader)

        else -> continue
      }
    }
    reader.endObject()
    // Construction waits until after endObject, so keys may arrive in any order.
    return NetworkJourneySurveyIcon(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("enabled")
    stringAdapter.toJson(writer, value_.enabled)
    writer.name("disabled")
    stringAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }
}

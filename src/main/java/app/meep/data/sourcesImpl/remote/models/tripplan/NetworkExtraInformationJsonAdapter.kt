/*
 * Converts NetworkExtraInformation to and from a JSON object with optional "title" and
 * "description" strings, sharing one nullable string adapter for both. Reading matches keys
 * through the options table, so key order does not matter and unknown keys are skipped. Writing
 * always emits both keys in a fixed order.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkExtraInformationJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkExtraInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  /**
   * The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of the class
   * name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NetworkExtraInformation").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkExtraInformation {
    // A key absent from the JSON leaves its variable null, and a repeated key keeps its last
    // value.
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkExtraInformation(
        title = title,
        description = description,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkExtraInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

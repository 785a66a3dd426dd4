/*
 * Converts a filled survey category to and from a JSON object with an int id, an int value and a
 * list of int labels. fromJson stores each recognised key in a local and builds the object only
 * after the closing brace, so input key order does not matter. toJson always writes id, value and
 * labels in that fixed order.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NetworkJourneySurveyFilledCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkJourneySurveyFilledCategory>() {
  /**
   * selectName maps a key to its position in this list, so "labels" selects branch 2. Reordering
   * these names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "labels")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "labels")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NetworkJourneySurveyFilledCategory").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkJourneySurveyFilledCategory {
    var id: Int? = null
    var value: Int? = null
    var labels: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume a name it fails to match, so both that name and its value
          // are skipped here.
          reader.skipName()
          reader.skipValue()
        }

        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)

        2 -> labels = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
            "labels", reader)

        else -> continue
      }
    }
    reader.endObject()
    // Only a key that is absent from the input reaches missingProperty here. An explicit null
    // already failed through unexpectedNull, and a repeated key keeps its last value.
    return NetworkJourneySurveyFilledCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkJourneySurveyFilledCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("labels")
    listOfIntAdapter.toJson(writer, value_.labels)
    writer.endObject()
  }
}

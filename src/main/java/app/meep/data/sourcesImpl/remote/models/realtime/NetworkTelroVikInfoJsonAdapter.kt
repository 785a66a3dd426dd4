/*
 * Reads and writes NetworkTelroVikInfo through Moshi. id goes through a non-null String adapter
 * and must be present and non-null. label and licensePlate share a nullable adapter, so a null or
 * missing value leaves them null. toJson writes the three fields in a fixed order and refuses a
 * null value.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NetworkTelroVikInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkTelroVikInfo>() {
  /**
   * The index order here must match the when branches: 0 is id, 1 is label and 2 is licensePlate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "licensePlate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  public override fun toString(): String = "GeneratedJsonAdapter(NetworkTelroVikInfo)"

  public override fun fromJson(reader: JsonReader): NetworkTelroVikInfo {
    var id: String? = null
    var label: String? = null
    var licensePlate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id fails here at once, separately from the missing-id check after the
          // loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // Unlike id, a JSON null is accepted here and simply stored.
          label = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          licensePlate = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"label":"A"} throws missingProperty for id, while {"id":"7"} succeeds with
    // label and licensePlate both null.
    return NetworkTelroVikInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        label = label,
        licensePlate = licensePlate
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkTelroVikInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("licensePlate")
    nullableStringAdapter.toJson(writer, value_.licensePlate)
    writer.endObject()
  }
}

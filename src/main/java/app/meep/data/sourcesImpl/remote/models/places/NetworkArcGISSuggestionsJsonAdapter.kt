/*
 * Reads and writes NetworkArcGISSuggestions as a JSON object with one required "suggestions"
 * array, and hands each element to the adapter Moshi supplies for NetworkArcGISPlace. fromJson
 * scans every name in the object, keeps the matched one and skips the rest. It checks that the
 * field was present only after endObject.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class NetworkArcGISSuggestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkArcGISSuggestions>() {
  /**
   * selectName returns 0 for "suggestions" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

  private val listOfNetworkArcGISPlaceAdapter: JsonAdapter<List<NetworkArcGISPlace>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, NetworkArcGISPlace::class.java),
      emptySet(), "suggestions")

  public override fun fromJson(reader: JsonReader): NetworkArcGISSuggestions {
    var suggestions: List<NetworkArcGISPlace>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here. A repeated key replaces the list read earlier.
        0 -> suggestions = listOfNetworkArcGISPlaceAdapter.fromJson(reader) ?: throw
            unexpectedNull("suggestions", "suggestions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without the key fails only here, once the whole object has been consumed.
    return NetworkArcGISSuggestions(
        suggestions = suggestions ?: throw missingProperty("suggestions", "suggestions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkArcGISSuggestions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    listOfNetworkArcGISPlaceAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkArcGISSuggestions").append(')')
  }
}

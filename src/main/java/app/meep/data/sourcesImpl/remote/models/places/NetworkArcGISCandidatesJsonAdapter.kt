/*
 * Maps the top-level object holding a candidates array to NetworkArcGISCandidates. The list
 * adapter is built from the parameterized type List<NetworkArcGISCandidate>, so each element is
 * parsed as a candidate, and any element error propagates out of fromJson. Unknown keys are
 * skipped. A null or missing candidates key throws.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkArcGISCandidatesJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<NetworkArcGISCandidates>() {

  private val options: JsonReader.Options = JsonReader.Options.of("candidates",
      )

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
   * to erasure.
   */
  private val listOfNetworkArcGISCandidateAdapter:
      JsonAdapter<List<NetworkArcGISCandidate>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        NetworkArcGISCandidate::class.java), emptySet(), "candidates")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkArcGISCandidates)"

  override fun fromJson(reader: JsonReader): NetworkArcGISCandidates {
    reader.beginObject()

    var candidates: List<NetworkArcGISCandidate>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array passes and gives an empty list. Only a null result from the list adapter
        // throws here.
        0 -> candidates =
            listOfNetworkArcGISCandidateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("candidates", "candidates", reader)
                -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return NetworkArcGISCandidates(
        candidates =
        candidates ?: throw Util.missingProperty("candidates", "candidates",
          reader),)
  }

  override fun toJson(writer: JsonWriter, value_: NetworkArcGISCandidates?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("candidates")
    listOfNetworkArcGISCandidateAdapter.toJson(writer, value_.candidates)
    writer.endObject()
  }
}

/*
 * Converts NetworkStartTripWithQrRequest to and from a JSON object with one required key, from.
 * Reading walks the object's keys, hands the from value to the NetworkPlace adapter obtained from
 * Moshi, and skips any other key. Writing always emits from. A from that is absent, or that the
 * nested adapter reads as null, fails with an error naming the key and the reader path.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.meep.remote.models.NetworkPlace

class NetworkStartTripWithQrRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkStartTripWithQrRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from")

  private val networkPlaceAdapter: JsonAdapter<NetworkPlace> =
    moshi.adapter(NetworkPlace::class.java, emptySet(), "from")

  override fun fromJson(reader: JsonReader): NetworkStartTripWithQrRequest {
    reader.beginObject()
    var from: NetworkPlace? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated from key overwrites the earlier value. A null from the nested adapter throws
        // at once, before the missing-key check after the loop.
        0 -> from = networkPlaceAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("from", "from", reader)
      }
    }

    reader.endObject()
    // Reaching here with from still null means the key never appeared, so missingProperty reports
    // it as absent rather than null.
    return NetworkStartTripWithQrRequest(
      from = from ?: throw Util.missingProperty("from", "from", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkStartTripWithQrRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    networkPlaceAdapter.toJson(writer, value_.from)
    writer.endObject()
  }

  /**
   * 51 is the exact result length: 21 characters of prefix, 29 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("NetworkStartTripWithQrRequest").append(')')
  }
}

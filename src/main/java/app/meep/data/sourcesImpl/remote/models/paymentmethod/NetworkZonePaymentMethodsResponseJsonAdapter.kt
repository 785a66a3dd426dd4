/*
 * Reads and writes NetworkZonePaymentMethodsResponse, with the zone payment method object and a
 * list of NetworkPaymentMethod under their keys. Nested values go through adapters Moshi resolves
 * once at construction, so the zone object is parsed with its own required-field checks. After
 * scanning the keys in any order, fromJson requires zonePaymentMethod and leaves
 * userPaymentMethods null when it is absent or null.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkZonePaymentMethodsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkZonePaymentMethodsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zonePaymentMethod",
      "userPaymentMethods")

  private val networkZonePaymentMethodAdapter: JsonAdapter<NetworkZonePaymentMethod> =
      moshi.adapter(NetworkZonePaymentMethod::class.java, emptySet(), "zonePaymentMethod")

  /**
   * A parameterized List<NetworkPaymentMethod> type is built so that Moshi resolves a list adapter
   * whose elements use the NetworkPaymentMethod adapter.
   */
  private val nullableListOfNetworkPaymentMethodAdapter:
      JsonAdapter<List<NetworkPaymentMethod>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkPaymentMethod::class.java), emptySet(), "userPaymentMethods")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkZonePaymentMethodsResponse)"

  override fun fromJson(reader: JsonReader): NetworkZonePaymentMethodsResponse {
    var zonePaymentMethod: NetworkZonePaymentMethod? = null
    var userPaymentMethods: List<NetworkPaymentMethod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A failure inside the nested object, such as a missing token, propagates out of this
        // call.
        0 -> zonePaymentMethod = networkZonePaymentMethodAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("zonePaymentMethod", "zonePaymentMethod", reader)
        1 -> userPaymentMethods =
            nullableListOfNetworkPaymentMethodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkZonePaymentMethodsResponse(
        zonePaymentMethod = zonePaymentMethod ?: throw Util.missingProperty("zonePaymentMethod",
            "zonePaymentMethod", reader),
        userPaymentMethods = userPaymentMethods
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkZonePaymentMethodsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // userPaymentMethods is named even when it is null, which leaves its output to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("zonePaymentMethod")
    networkZonePaymentMethodAdapter.toJson(writer, value_.zonePaymentMethod)
    writer.name("userPaymentMethods")
    nullableListOfNetworkPaymentMethodAdapter.toJson(writer, value_.userPaymentMethods)
    writer.endObject()
  }
}

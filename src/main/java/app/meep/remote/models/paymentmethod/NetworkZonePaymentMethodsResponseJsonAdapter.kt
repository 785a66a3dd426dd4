/*
 * Converts NetworkZonePaymentMethodsResponse to and from JSON via Moshi, nesting the
 * NetworkZonePaymentMethod adapter for the required object and a List adapter for the optional
 * array. fromJson reads keys in any order, skips unknown ones and constructs the response after
 * endObject. toJson writes zonePaymentMethod, then userPaymentMethods.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NetworkZonePaymentMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkZonePaymentMethodsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zonePaymentMethod",
        "userPaymentMethods")

    private val networkZonePaymentMethodAdapter: JsonAdapter<NetworkZonePaymentMethod> =
        moshi.adapter(NetworkZonePaymentMethod::class.java, emptySet(), "zonePaymentMethod")

    /**
     * Builds the parameterized List<NetworkPaymentMethod> type so Moshi can find an element
     * adapter, and a null or absent array stays null.
     */
    private val nullableListOfNetworkPaymentMethodAdapter:
            JsonAdapter<List<NetworkPaymentMethod>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkPaymentMethod::class.java),
        emptySet(), "userPaymentMethods")

    override fun fromJson(reader: JsonReader): NetworkZonePaymentMethodsResponse {
        var zonePaymentMethod: NetworkZonePaymentMethod? = null
        var userPaymentMethods: List<NetworkPaymentMethod>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter enforces its own required fields, so a malformed
                // zonePaymentMethod fails inside this call.
                0 -> zonePaymentMethod = networkZonePaymentMethodAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("zonePaymentMethod", "zonePaymentMethod", reader)
                1 -> userPaymentMethods = nullableListOfNetworkPaymentMethodAdapter.fromJson(reader)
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
            // Null input throws, so use nullSafe() on this adapter to write a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zonePaymentMethod")
        networkZonePaymentMethodAdapter.toJson(writer, value_.zonePaymentMethod)
        writer.name("userPaymentMethods")
        nullableListOfNetworkPaymentMethodAdapter.toJson(writer, value_.userPaymentMethods)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(").append("NetworkZonePaymentMethodsResponse").append(')')
            }
}

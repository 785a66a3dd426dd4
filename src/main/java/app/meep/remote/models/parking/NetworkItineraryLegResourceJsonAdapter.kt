/*
 * Reads and writes NetworkItineraryLegResource JSON through Moshi. The constructor obtains one
 * nullable adapter per value type: String, boxed Int, boxed Double and NetworkParkingService, with
 * the String adapter shared by ten fields. fromJson walks the object once, dispatching on the
 * option index, and accepts every field as null or absent, so it makes no required-property checks
 * before building the result. toJson writes all fourteen names in declaration order and passes
 * null values through to the adapters.
 */
package app.meep.remote.models.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkItineraryLegResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkItineraryLegResource>() {
  /**
   * Each name's position is the index matched in fromJson's when; for example "seats" is 5 and is
   * read with nullableIntAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address",
      "companyZoneId", "name", "description", "seats", "x", "y", "licencePlate", "resourceImageId",
      "resourceSubType", "resourceType", "resourceUrl", "parkingService")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which returns null for a JSON null
   * instead of failing as the primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seats")

  /**
   * Boxed for the same reason; shared by x and y.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "x")

  private val nullableNetworkParkingServiceAdapter: JsonAdapter<NetworkParkingService?> =
      moshi.adapter(NetworkParkingService::class.java, emptySet(), "parkingService")

  /**
   * Unlike the PagedResponse adapter, no field is required, so an empty object {} yields a
   * resource with every property null.
   */
  override fun fromJson(reader: JsonReader): NetworkItineraryLegResource {
    reader.beginObject()
    var id: String? = null
    var address: String? = null
    var companyZoneId: String? = null
    var name: String? = null
    var description: String? = null
    var seats: Int? = null
    var x: Double? = null
    var y: Double? = null
    var licencePlate: String? = null
    var resourceImageId: String? = null
    var resourceSubType: String? = null
    var resourceType: String? = null
    var resourceUrl: String? = null
    var parkingService: NetworkParkingService? = null
    // A repeated key overwrites the earlier value, because each branch simply reassigns its local.
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableStringAdapter.fromJson(reader)
        2 -> companyZoneId = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> seats = nullableIntAdapter.fromJson(reader)
        6 -> x = nullableDoubleAdapter.fromJson(reader)
        7 -> y = nullableDoubleAdapter.fromJson(reader)
        8 -> licencePlate = nullableStringAdapter.fromJson(reader)
        9 -> resourceImageId = nullableStringAdapter.fromJson(reader)
        10 -> resourceSubType = nullableStringAdapter.fromJson(reader)
        11 -> resourceType = nullableStringAdapter.fromJson(reader)
        12 -> resourceUrl = nullableStringAdapter.fromJson(reader)
        13 -> parkingService = nullableNetworkParkingServiceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // fields of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values pass through unchanged; defaults for nulls are applied later in
    // toItineraryLegResource.
    return NetworkItineraryLegResource(
        id = id,
        address = address,
        companyZoneId = companyZoneId,
        name = name,
        description = description,
        seats = seats,
        x = x,
        y = y,
        licencePlate = licencePlate,
        resourceImageId = resourceImageId,
        resourceSubType = resourceSubType,
        resourceType = resourceType,
        resourceUrl = resourceUrl,
        parkingService = parkingService
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkItineraryLegResource?) {
    // A null top-level value is refused here; to write nullable values, wrap the adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("companyZoneId")
    nullableStringAdapter.toJson(writer, value_.companyZoneId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("seats")
    nullableIntAdapter.toJson(writer, value_.seats)
    writer.name("x")
    nullableDoubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    nullableDoubleAdapter.toJson(writer, value_.y)
    writer.name("licencePlate")
    nullableStringAdapter.toJson(writer, value_.licencePlate)
    writer.name("resourceImageId")
    nullableStringAdapter.toJson(writer, value_.resourceImageId)
    writer.name("resourceSubType")
    nullableStringAdapter.toJson(writer, value_.resourceSubType)
    writer.name("resourceType")
    nullableStringAdapter.toJson(writer, value_.resourceType)
    writer.name("resourceUrl")
    nullableStringAdapter.toJson(writer, value_.resourceUrl)
    writer.name("parkingService")
    nullableNetworkParkingServiceAdapter.toJson(writer, value_.parkingService)
    writer.endObject()
  }

  /**
   * Capacity 49 is exactly the length of GeneratedJsonAdapter(NetworkItineraryLegResource).
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append("(").append("NetworkItineraryLegResource").append(")")
  }
}

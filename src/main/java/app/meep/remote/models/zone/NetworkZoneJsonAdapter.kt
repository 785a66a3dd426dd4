/*
 * Reads and writes NetworkZone as a flat JSON object of eleven keys, handing the location, the
 * coordinates and the sponsor to adapters obtained from the Moshi instance. fromJson fills one
 * local per key in a single pass, then builds the zone. It requires name and location and leaves
 * every other field nullable. A required value that is present but null fails at once inside the
 * loop. A required key that never appears fails only after endObject. toJson writes all eleven
 * names in declaration order through the same delegates and throws on a null zone.
 */
package app.meep.remote.models.zone

import app.meep.remote.models.NetworkCoordinate
import app.meep.remote.models.tripplan.NetworkLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkZoneJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkZone>() {
  /**
   * selectName returns the position in this list, so branch 0 is name and branch 10 is
   * legalTermsUrl; reordering one side breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "location", "lowerLeft",
                  "upperRight", "placesLowerLeft", "placesUpperRight", "mapCenter", "sponsor",
                  "isDefault", "legalTerms", "legalTermsUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "name")

  private val networkLocationAdapter: JsonAdapter<NetworkLocation> =
      moshi.adapter(app.meep.remote.models.tripplan.NetworkLocation::class.java,
          emptySet(), "location")

  /**
   * One coordinate adapter serves all five coordinate keys: lowerLeft, upperRight, both places
   * corners and mapCenter.
   */
  private val nullableNetworkCoordinateAdapter: JsonAdapter<NetworkCoordinate?> =
      moshi.adapter(app.meep.remote.models.NetworkCoordinate::class.java,
          emptySet(), "lowerLeft")

  private val nullableNetworkSponsorAdapter: JsonAdapter<NetworkSponsor?> =
      moshi.adapter(app.meep.remote.models.zone.NetworkSponsor::class.java,
          emptySet(), "sponsor")

  /**
   * Requesting the boxed Boolean type gives an adapter that accepts JSON null, shared by isDefault
   * and legalTerms.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "legalTermsUrl")

  override fun fromJson(reader: JsonReader): NetworkZone {
    // Every local starts null. For optional fields, an absent key and an explicit JSON null end up
    // the same.
    var name: String? = null
    var location: NetworkLocation? = null
    var lowerLeft: NetworkCoordinate? = null
    var upperRight: NetworkCoordinate? = null
    var placesLowerLeft: NetworkCoordinate? = null
    var placesUpperRight: NetworkCoordinate? = null
    var mapCenter: NetworkCoordinate? = null
    var sponsor: NetworkSponsor? = null
    var isDefault: Boolean? = null
    var legalTerms: Boolean? = null
    var legalTermsUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for name throws here. A name key that is simply absent is caught
          // only when the zone is built.
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          location = networkLocationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("location", "location", reader)
        }
        2 -> lowerLeft = nullableNetworkCoordinateAdapter.fromJson(reader)
        3 -> upperRight = nullableNetworkCoordinateAdapter.fromJson(reader)
        4 -> placesLowerLeft = nullableNetworkCoordinateAdapter.fromJson(reader)
        5 -> placesUpperRight = nullableNetworkCoordinateAdapter.fromJson(reader)
        6 -> mapCenter = nullableNetworkCoordinateAdapter.fromJson(reader)
        7 -> sponsor = nullableNetworkSponsorAdapter.fromJson(reader)
        8 -> isDefault = nullableBooleanAdapter.fromJson(reader)
        9 -> legalTerms = nullableBooleanAdapter.fromJson(reader)
        10 -> legalTermsUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"name":"A"} with no location passes the loop, then throws missingProperty for
    // location here.
    return NetworkZone(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        lowerLeft = lowerLeft,
        upperRight = upperRight,
        placesLowerLeft = placesLowerLeft,
        placesUpperRight = placesUpperRight,
        mapCenter = mapCenter,
        sponsor = sponsor,
        isDefault = isDefault,
        legalTerms = legalTerms,
        legalTermsUrl = legalTermsUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkZone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // Every field is written, even when null. Whether null entries appear in the output depends on
    // the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.name)
    writer.name("location")
    networkLocationAdapter.toJson(writer, value_.location)
    writer.name("lowerLeft")
    nullableNetworkCoordinateAdapter.toJson(writer, value_.lowerLeft)
    writer.name("upperRight")
    nullableNetworkCoordinateAdapter.toJson(writer, value_.upperRight)
    writer.name("placesLowerLeft")
    nullableNetworkCoordinateAdapter.toJson(writer, value_.placesLowerLeft)
    writer.name("placesUpperRight")
    nullableNetworkCoordinateAdapter.toJson(writer, value_.placesUpperRight)
    writer.name("mapCenter")
    nullableNetworkCoordinateAdapter.toJson(writer, value_.mapCenter)
    writer.name("sponsor")
    nullableNetworkSponsorAdapter.toJson(writer, value_.sponsor)
    writer.name("isDefault")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.name("legalTerms")
    nullableBooleanAdapter.toJson(writer, value_.legalTerms)
    writer.name("legalTermsUrl")
    nullableStringAdapter.toJson(writer, value_.legalTermsUrl)
    writer.endObject()
  }

  /**
   * The capacity 33 equals the length of the returned text.
   */
  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(NetworkZone)") }
}

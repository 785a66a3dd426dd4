package app.meep.remote.models.places

import Fg.D_2
import Fg.r_2
import Fg.u_2
import Fg.z_2

import Hg.c_2

internal class NetworkNominatimPlaceJsonAdapter(moshi: D_2) :
    r_2<NetworkNominatimPlace>() {
  private val options: u_2.a_2 =
      u_2.a_2.a("place_id", "lat", "lon", "display_name",
      "address")

  /**
   * Primitive type, so a JSON null for place_id reaches the throw in fromJson rather than becoming
   * 0.
   */
  private val longAdapter: r_2<Long> = moshi.b(Long::class.javaPrimitiveType, emptySet(),
      "place_id")

  /**
   * Shared by lat and lon; the name passed is only used in messages.
   */
  private val doubleAdapter: r_2<Double> = moshi.b(Double::class.javaPrimitiveType,
      emptySet(), "lat")

  private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(),
      "display_name")

  private val networkNominatimPlaceAddressAdapter: r_2<NetworkNominatimPlaceAddress> =
      moshi.b(NetworkNominatimPlaceAddress::class.java, emptySet(), "address")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkNominatimPlace").append(')') }

  public override fun fromJson(reader: u_2): NetworkNominatimPlace {
      var place_id: Long? = null
      var lat: Double? = null
      var lon: Double? = null
      var display_name: String? = null
      var address: NetworkNominatimPlaceAddress? = null

      reader.i()
      while (reader.H()) {
          // Indices follow the order of names in options: 0 place_id through 4 address.
          when (reader.u0(options)) {
              0 -> place_id = longAdapter.fromJson(reader) ?: throw c_2.l("place_id",
                  "place_id", reader)
              1 -> lat = doubleAdapter.fromJson(reader) ?: throw c_2.l("lat", "lat", reader)
              2 -> lon = doubleAdapter.fromJson(reader) ?: throw c_2.l("lon", "lon", reader)
              3 -> display_name = stringAdapter.fromJson(reader) ?: throw
                  c_2.l("display_name", "display_name", reader)
              4 -> address = networkNominatimPlaceAddressAdapter.fromJson(reader) ?:
                      throw c_2.l("address", "address", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.z0()
                  // Discards the unknown value so parsing resumes at the next name.
                  reader.B0()
              }
          }
      }
      reader.o()
      // Any of the five fields absent from the object throws here, after the whole object has been
      // read.
      return NetworkNominatimPlace(
          place_id = place_id ?: throw c_2.f("place_id", "place_id", reader),
          lat = lat ?: throw c_2.f("lat", "lat", reader),
          lon = lon ?: throw c_2.f("lon", "lon", reader),
          display_name = display_name ?: throw c_2.f("display_name", "display_name",
              reader),
          address = address ?: throw c_2.f("address", "address", reader)
      )
      }

  public override fun toJson(writer: z_2, value_: NetworkNominatimPlace?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes fields in declaration order; nested address goes through its own adapter.
    writer.i()
    writer.L("place_id")
    longAdapter.toJson(writer, value_.place_id)
    writer.L("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.L("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.L("display_name")
    stringAdapter.toJson(writer, value_.display_name)
    writer.L("address")
    networkNominatimPlaceAddressAdapter.toJson(writer, value_.address)
    writer.t()
  }
}

package app.meep.remote.models.places

import Fg.D_2
import Fg.H_2
import Fg.r_2
import Fg.u_2
import Fg.z_2

import Hg.c_2

internal class NetworkArcGISSuggestionsJsonAdapter(moshi: D_2) :
    r_2<NetworkArcGISSuggestions>() {
  /**
   * Index 0 of these names is what the selection in fromJson matches on.
   */
  private val options: u_2.a_2 = u_2.a_2.a("suggestions")

  private val listOfNetworkArcGISPlaceAdapter:
      r_2<List<NetworkArcGISPlace>> =
      moshi.b(H_2.d(List::class.java,
      NetworkArcGISPlace::class.java), emptySet(), "suggestions")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NetworkArcGISSuggestions").append(')') }

  /**
   * Reads one object; a missing or explicit null "suggestions" throws instead of yielding an empty
   * list.
   */
  public override fun fromJson(reader: u_2): NetworkArcGISSuggestions {
      var suggestions: List<NetworkArcGISPlace>? = null

      reader.i()
      while (reader.H()) {
          when (reader.u0(options)) {
              0 -> suggestions = listOfNetworkArcGISPlaceAdapter.fromJson(reader) ?:
                      throw c_2.l("suggestions", "suggestions", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.z0()
                  // Skips the value as well as the name, so the reader stays aligned on the next
                  // name.
                  reader.B0()
              }
          }
      }
      reader.o()
      return NetworkArcGISSuggestions(
          suggestions = suggestions ?: throw c_2.f("suggestions", "suggestions", reader)
      )
      }

  /**
   * A null value throws here; nullable writes need the nullSafe wrapper.
   */
  public override fun toJson(writer: z_2, value_: NetworkArcGISSuggestions?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.i()
    writer.L("suggestions")
    listOfNetworkArcGISPlaceAdapter.toJson(writer, value_.suggestions)
    writer.t()
  }
}

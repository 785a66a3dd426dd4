/*
 * Screen event that sends the chosen transport type as the value of a "mobility" parameter.
 */
package app.tracking.events

data class BottomSheetFilterByTransportTypeScreen(val transportType: String) :
  Tracker.ExtendedEvent(
    "src_new_home_push_mobility",
    EventParameters.create(
      source = transportType,
      sourceName = "transportType",
      name = "mobility",
      value = transportType
    )
  ) {
  /**
   * Replaces the generated data-class string with a fixed label plus the type.
   */
  override fun toString(): String = "BottomSheetFilterByTranportType(transportType=$transportType)"
}

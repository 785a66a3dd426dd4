/*
 * Extended event that fills all four keys (name, section, detail and extra) with fixed strings.
 */
package app.tracking.events

data object ProductListInfo : Tracker.ExtendedEvent(
  name = "product_list_info_init",
  section = "product_list_info_time",
  detail = "product_list_info_back_android",
  extra = "product_list_info_close"
)

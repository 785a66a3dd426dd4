package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance declared below.
 */
class PlannerDetailPriceInfo(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "PriceInfo"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlannerDetailPriceInfo) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1691447153
  }

  companion object {
    val instance = PlannerDetailPriceInfo(name = "planner_detail_price_info")
  }
}

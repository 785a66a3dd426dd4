package app.tracking.events

class PlannerDetailConfirm(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Confirm"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlannerDetailConfirm) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 789727002
  }

  companion object {
    val instance = PlannerDetailConfirm(name = "planner_detail_confirm")
  }
}

package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class PlannerDetailLogin(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Login"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlannerDetailLogin) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -1170760125
  }

  companion object {
    val instance = PlannerDetailLogin(name = "planner_detail_login")
  }
}

package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class SelectPhotoCancel(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Cancel"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectPhotoCancel) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 982628071
  }

  companion object {
    val instance = SelectPhotoCancel(name = "select_photo_cancel")
  }
}

package app.tracking.events

/**
 * Equality ignores the name, so any instance equals the shared instance below whatever name it was
 * built with.
 */
class SelectPhotoCamera(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Camera"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectPhotoCamera) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 982600594
  }

  companion object {
    val instance = SelectPhotoCamera(name = "select_photo_camera")
  }
}

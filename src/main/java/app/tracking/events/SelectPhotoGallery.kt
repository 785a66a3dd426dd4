package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class SelectPhotoGallery(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Gallery"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectPhotoGallery) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -349832059
  }

  companion object {
    val instance = SelectPhotoGallery(name = "select_photo_gallery")
  }
}

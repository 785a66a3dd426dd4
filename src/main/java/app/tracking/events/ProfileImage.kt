/*
 * Screen event type whose shared instance is named profile_image and sets only profile_image_time
 * besides it; the later string slots stay null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class ProfileImage(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  value3: String?,
  value4: String?,
  value5: String?,
  value6: String?,
  mask: Int
) : ScreenEvent(value, value1, value2, value3, value4, value5, value6, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is ProfileImage) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1834962807
  }
  
  /**
   * Fixed label ChangePhoto, which differs from both the class name and the event name.
   */
  override fun toString(): String {
	return "ChangePhoto"
  }
  
  companion object {
	@JvmField
	val PROFILE_IMAGE: ProfileImage = ProfileImage(
	  "profile_image",
	  null,
	  null,
	  "profile_image_time",
	  null,
	  null,
	  null,
	  118
	)
	
  }
}

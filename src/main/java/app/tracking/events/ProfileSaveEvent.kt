/*
 * Event profile_save that sends five profile fields as string parameters, with firstName going
 * under the key "name". A null id becomes the text "null" through toString. Data class equality
 * compares all five fields.
 */
package app.tracking.events

data class ProfileSaveEvent(
  val firstName: String,
  val surname: String,
  val id: String?,
  val birthdate: String,
  val gender: String
) : Tracker.Event(
  "profile_save",
  arrayOf(
    Tracker.EventParameter("name", firstName),
    Tracker.EventParameter("surname", surname),
    Tracker.EventParameter("id", id.toString()),
    Tracker.EventParameter("birthdate", birthdate),
    Tracker.EventParameter("gender", gender)
  )
) {
  override fun toString(): String =
    "Save(name=$firstName, surname=$surname, id=$id, birthdate=$birthdate, gender=$gender)"
}

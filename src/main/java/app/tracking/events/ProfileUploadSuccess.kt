/*
 * Defines a stateless Tracker.SimpleEvent with a fixed name; all instances are equal and hash to
 * one constant value.
 */
package app.tracking.events

class ProfileUploadSuccess : Tracker.SimpleEvent("profile_image_upload_ok") {

    companion object {
        val instance = ProfileUploadSuccess()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileUploadSuccess) return false

        return true
    }

    override fun hashCode(): Int {
        return -886181956
    }

    /**
     * Prints a short label without the Profile prefix.
     */
    override fun toString(): String {
        return "UploadSuccess"
    }

}

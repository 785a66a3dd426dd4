/*
 * Lists profile events; the only one is a photo change.
 */
package app.meep.domain.models.profile

enum class ProfileEvent {
    PHOTO_CHANGED
}

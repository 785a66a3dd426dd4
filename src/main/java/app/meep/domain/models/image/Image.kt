/*
 * Holds image data in a single string field named base64.
 */
package app.meep.domain.models.image

data class Image (
    val base64: String
)

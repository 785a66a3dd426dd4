/*
 * Data holder wrapping a single string in its base64 property.
 */
package app.meep.domain.models

data class Image(val base64: String)

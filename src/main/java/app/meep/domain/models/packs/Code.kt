/*
 * Holds one code: description, integer promotional code, optional market URI.
 */
package app.meep.domain.models.packs

data class Code(
    val description: String,
    val promotionalCode: Int,
    val marketUri: String?
)

/*
 * Describes a campaign link with optional text, a name and its kind.
 */
package app.meep.domain.models.campaigns

data class CampaignLink(
    val text: String?,
    val type: Type,
    val name: String
) {
    enum class Type {
        EVENT,
        EXTERNAL,
        INTERNAL
    }
}

/*
 * Identity card type; EMPTY, with id -1 and a blank name, marks no selection.
 */
package app.meep.domain.models.user

data class IdentityCardType(
    val id: Int,
    val name: String
) {
    fun isNotEmpty() = this != EMPTY

    companion object {
        val EMPTY = IdentityCardType(-1, "")
    }
}

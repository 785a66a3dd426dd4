/*
 * User gender parsed from its constant name, with EMPTY as the unset value.
 */
package app.meep.domain.models.user

enum class UserGender {
    MALE,
    FEMALE,
    NON_BINARY,
    NOT_TO_DISCLOSE,

    EMPTY;

    companion object {
        /**
         * Matching is exact and case-sensitive; any other text gives EMPTY.
         */
        fun from(gender: String) = when (gender) {
            MALE.toString() -> MALE
            FEMALE.toString() -> FEMALE
            NON_BINARY.toString() -> NON_BINARY
            NOT_TO_DISCLOSE.toString() -> NOT_TO_DISCLOSE

            else -> EMPTY
        }

        /**
         * Excludes NOT_TO_DISCLOSE and EMPTY; GenderSelector uses it by default.
         */
        val All = setOf(MALE, FEMALE, NON_BINARY)
    }

    fun isValid() = this != EMPTY
}

/*
 * Enumerates the three special service options: none, wheelchair and baby stroller.
 */
package app.meep.domain.models

enum class SpecialService {
    NONE,
    WHEELCHAIR,
    BABY_STROLLER
}

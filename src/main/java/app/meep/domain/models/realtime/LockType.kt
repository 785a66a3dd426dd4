/*
 * Lists the lock kinds as enum constants, including an UNKNOWN value.
 */
package app.meep.domain.models.realtime

enum class LockType {
    CODE_AND_FORK_LOCK,
    CODE_LOCK,
    DOCKING_RACK,
    FRAME_LOCK,
    UNKNOWN
}

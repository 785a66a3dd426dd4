/*
 * The three outcomes that AppVersionChecker.checkVersion can return.
 */
package app.version

internal sealed interface UpdateCheckResult {
    data object UpdateNotNeeded : UpdateCheckResult
    data object NewVersion : UpdateCheckResult
    data object ForceUpdate : UpdateCheckResult
}

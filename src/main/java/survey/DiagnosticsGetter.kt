package survey

/**
 * The state a survey's submit continuation is handed: only [Available] lets the submit run.
 */
sealed interface DiagnosticsGetter {
    data object Available : DiagnosticsGetter
}

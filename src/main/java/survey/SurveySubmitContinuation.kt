/*
 * Runs block only when the given DiagnosticsGetter is Available. The data argument is ignored.
 */
package survey

class SurveySubmitContinuation<T>(
    private val block: Function0<Unit>,
) : suspend (T, DiagnosticsGetter) -> Unit {
    override suspend fun invoke(data: T, state: DiagnosticsGetter) {
        if (state is DiagnosticsGetter.Available) {
            block()
        }
    }
}

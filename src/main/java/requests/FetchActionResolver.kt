package requests

import app.di7.SuspendFetchAction

/**
 * Resolves a fetch action to its result.
 */
interface FetchActionResolver {
    /**
     * The result is untyped, so callers must cast it to what the action produces.
     */
    suspend fun resolve(action: SuspendFetchAction): Any?
}

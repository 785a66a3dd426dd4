package app.di7

import org.koin.core.scope.Scope
import requests.FetchActionResolver

// Looks up the FetchActionResolver in the scope on every call and suspends until it yields its result.
class SuspendFetchAction(private val scope: Scope) : suspend () -> String {
    /**
     * The FetchActionResolver is resolved at invoke time, not at construction, so each call sees the scope's
     * current binding.
     */
    override suspend operator fun invoke(): String =
        scope.get<FetchActionResolver>().resolve(this) as String
}

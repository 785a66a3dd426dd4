package app.di7

import requests.Callback2

// Looks up the Callback2 in the scope on every call and suspends until it yields its result.
class SuspendFetchAction(private val scope: Xl.b_2) : suspend () -> Any? {
    /**
     * The Callback2 is resolved at invoke time, not at construction, so each call sees the scope's
     * current binding.
     */
    override suspend operator fun invoke(): Any? =
        scope.a<Callback2<String>>(null, null, Callback2::class).resolve()
}

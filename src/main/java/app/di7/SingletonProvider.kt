package app.di7

import app.activity.tracker.CurrentActivityTracker
import kotlin.jvm.functions.Function2

/**
 * Returns the CurrentActivityTracker object itself, so every lookup shares that one instance.
 */
object SingletonProvider : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any = CurrentActivityTracker
}

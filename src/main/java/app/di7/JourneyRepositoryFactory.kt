package app.di7

import app.startup.ThemeLifecycleCallbacks
import journey.JourneyApi
import kotlin.jvm.functions.Function2

/**
 * Builds a ThemeLifecycleCallbacks from the JourneyApi found in the resolving scope; params are
 * ignored.
 */
object JourneyRepositoryFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any {
        return ThemeLifecycleCallbacks(scope.a<JourneyApi>(null, null, JourneyApi::class))
    }
}

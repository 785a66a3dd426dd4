package app.di7

import app.auth.UserSessionStore
import app.meep.icons.ZoneIconScheduler
import kotlin.jvm.functions.Function2

/**
 * The token is read once from UserSessionStore while the ZoneIconScheduler is built; later token
 * changes are not picked up by this call.
 */
object TokenProviderFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any =
        ZoneIconScheduler(
            Fl.c_2.b(scope),
            scope.a<UserSessionStore>(null, null, UserSessionStore::class).getToken(),
        )
}

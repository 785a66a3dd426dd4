package app.di7

import app.deeplink.DeepLinkNavigator
import kotlin.jvm.functions.Function2

/**
 * Returns a new DeepLinkNavigator on each call and reads nothing from scope or params.
 */
object AuthRepositoryFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any {
        return DeepLinkNavigator()
    }
}

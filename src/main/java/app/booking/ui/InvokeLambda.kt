/*
 * Exposes a CompanyZoneSearchCallback as a () -> Unit, calling it once on each invoke.
 */
package app.booking.ui

import kotlin.jvm.functions.Function0

@Suppress("LambdaClass")
class InvokeLambda(
    private val callback: CompanyZoneSearchCallback
) : Function0<Unit> {

    override fun invoke() {
        callback.invoke()
    }
}

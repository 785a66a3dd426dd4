/*
 * Supplies Koin injection parameters that wrap stop, building a new holder on each invocation.
 */
package veldador

import app.meep.domain.models.stop.Stop
import org.koin.core.parameter.parametersOf

class StopLocationProvider(
    val stop: Stop
) : (() -> Any) {
    override operator fun invoke(): Any {
        return parametersOf(stop)
    }
}

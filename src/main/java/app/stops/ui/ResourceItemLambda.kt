package app.stops.ui

import org.koin.core.parameter.parametersOf
import app.meep.domain.models.MeepResource
import kotlin.jvm.internal.Lambda

/*
 * Supplies the selected item as the parameters of the StopMapViewModel.
 */
class ResourceItemLambda(val item: MeepResource.Item?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    // Runs lazily when the view model is first created, so a later item change does not reach an
    // already created view model.
    return parametersOf(item)
  }
}

package app.di7

import geo.CoordinateUtils

/**
 * Each call builds a new CoordinateUtils with no dependencies.
 */
class DefaultFactoryDefinition : Function2<Xl.b_2, Ul.a_2, CoordinateUtils> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): CoordinateUtils {
        return CoordinateUtils()
    }

    companion object {
        val instance: DefaultFactoryDefinition = DefaultFactoryDefinition()
    }
}

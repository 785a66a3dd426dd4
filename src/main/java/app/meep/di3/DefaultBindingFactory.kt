package app.meep.di3

import Ul.a_2
import Xl.b_2
import geo.maps.MapGeometryImpl

/**
 * Definition factory that ignores its arguments and returns a new MapGeometryImpl.
 */
class DefaultBindingFactory : Function2<b_2, a_2, MapGeometryImpl> {
    override fun invoke(p1: b_2, p2: a_2): MapGeometryImpl {
        return MapGeometryImpl()
    }

    companion object {
        val instance = DefaultBindingFactory()
    }
}

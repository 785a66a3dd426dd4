package app.meep.di3

import Ul.a_2
import Xl.b_2
import app.meep.cameramap.CameraPositionMapper

/**
 * Definition factory that ignores its arguments and returns a new CameraPositionMapper.
 */
class EmptyBindingFactory : Function2<b_2, a_2, CameraPositionMapper> {
    override fun invoke(p1: b_2, p2: a_2): CameraPositionMapper {
        return CameraPositionMapper()
    }

    companion object {
        val instance = EmptyBindingFactory()
    }
}

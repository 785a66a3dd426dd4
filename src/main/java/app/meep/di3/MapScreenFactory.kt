package app.meep.di3

import Ul.a_2
import Xl.b_2
import telrovik.GoogleMapScreen

/**
 * Definition factory that ignores both arguments and builds a new GoogleMapScreen on each call.
 */
class MapScreenFactory : Function2<b_2, a_2, GoogleMapScreen> {
    override fun invoke(p1: b_2, p2: a_2): GoogleMapScreen {
        return GoogleMapScreen()
    }

    companion object {
        val instance = MapScreenFactory()
    }
}

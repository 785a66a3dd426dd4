package app.di7

import android.location.LocationManager

class LocationManagerDefinition : Function2<Xl.b_2, Ul.a_2, LocationManager> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): LocationManager {
        // The cast assumes the "location" system service is a LocationManager. If the service is
        // absent, the call returns null and the cast throws.
        return Fl.c_2.a(scope).getSystemService("location") as LocationManager
    }

    companion object {
        val instance: LocationManagerDefinition = LocationManagerDefinition()
    }
}

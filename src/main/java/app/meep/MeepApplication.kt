package app.meep

import app.startup.AppBase
import app.onboarding.di.AppComponent
import app.di.AppConfig
import com.google.android.libraries.places.api.Places

class MeepApplication : AppBase() {
  val theme = AppConfig
  override val configuration: AppComponent get() = theme

  override fun initDependencies() {
    // The maps key is read from a string resource and registered with the Places client that the
    // place suggestions use.
    Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_maps_key_env))
  }
}

package app.meep

import app.startup.AppBase
import app.onboarding.di.AppComponent
import app.di.AppConfig

class MeepApplication : AppBase() {
  val theme = AppConfig
  override val configuration: AppComponent get() = theme

  override fun initDependencies() {
    // The maps key is read from a string resource and registered as a settings source during
    // dependency setup.
    settingsLazy.value.sources.addSource(getString(R.string.google_maps_key_env))
  }
}

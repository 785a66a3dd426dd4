package app.koin

import Nl.a_2

object KoinGlobals {
    @JvmField
    var currentApp: a_2? = null
}

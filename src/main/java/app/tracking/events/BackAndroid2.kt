package app.tracking.events

/**
 * Overridden so toString yields "BackAndroid"; a data object would otherwise print "BackAndroid2".
 */
data object BackAndroid2: Tracker.Event("vtc_company_back_android") {
    override fun toString() = "BackAndroid"
}

package app.tracking.events

/**
 * Overridden so toString yields "BackAndroid"; a data object would otherwise print "VtcCompanyBackAndroid".
 */
data object VtcCompanyBackAndroid: Tracker.Event("vtc_company_back_android") {
    override fun toString() = "BackAndroid"
}

/*
 * Defines a parameterless analytics event named sign_up_data_privacy_policy, passed positionally.
 */
package app.tracking.events


data object PrivacyPolicy : TrackerEvents.AnalyticsEvent("sign_up_data_privacy_policy")

/*
 * Declares no members of its own, so it uses only what Trackable provides.
 */
package app.analytics

import app.tracking.events.Trackable

class NoOpAnalyticsListener : Trackable

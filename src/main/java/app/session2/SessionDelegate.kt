/*
 * A SessionSource that keeps a ZoneRepository, which may be null.
 */
package app.session2

import app.session.SessionSource
import app.zone.ZoneRepository

class SessionDelegate(val source: ZoneRepository?) : SessionSource

/*
 * Wraps one AccessChecker, which ReadinessChecker reads through the configSource property to test
 * whether it is enabled.
 */
package place.location

import permissions.AccessChecker

class ConfigHolder(val configSource: AccessChecker)

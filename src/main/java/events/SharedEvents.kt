package events

/**
 * Events shared across the app's screens, held once by the app configuration.
 */
class SharedEvents

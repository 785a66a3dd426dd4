package config

/**
 * An empty configuration value, as AppConfiguration holds by default.
 */
class Config

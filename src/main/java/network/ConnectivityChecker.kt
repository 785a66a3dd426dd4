package network

/** The device's connectivity check (app/di7/StorageDefinition builds it; its callers name no member). */
class ConnectivityChecker

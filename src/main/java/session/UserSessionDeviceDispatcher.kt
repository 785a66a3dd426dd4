package session

/** Dispatches the signed-in user's session to the device; dependencies' holders keep one (their callers name no member). */
interface UserSessionDeviceDispatcher

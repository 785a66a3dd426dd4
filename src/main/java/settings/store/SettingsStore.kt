package settings.store

import app.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Whether a user is signed in, as a state that screens and sign-in buttons observe.
 */
class SettingsStore(authRepository: AuthRepository) {
    val state: StateFlow<Boolean> = authRepository.observeState()
        .map { it != null }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, authRepository.isLoggedIn())
}

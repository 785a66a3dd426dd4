package app.onboarding.di

/**
 * The onboarding registry handed to ModuleInitializer when AppComponent builds its first module.
 */
class OnboardingModule

package suggestions

/**
 * The suggestion merger that `app.di.definitions3.AppServicesModule` binds (`SuggestionMergerDefinition`). Written from its callers:
 * nothing injects it or calls a member, so it declares none.
 */
class SuggestionMerger

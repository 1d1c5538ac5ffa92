/*
 * Builds an AppRepository from three providers: the app settings preference, the onboarding API
 * and the version API. Only the providers are stored, and their values are resolved on every
 * get().
 */
package app.data.repository.app;

import app.data.preference.settings.AppSettingsPreference;
import app.network.api.OnboardingApi;
import app.network.api.VersionApi;
import javax.inject.Provider;

public final class AppRepositoryProvider implements Provider {
    public final Provider<AppSettingsPreference> appSettingsPreferenceProvider;
    public final Provider<OnboardingApi> onboardingApiProvider;
    public final Provider<VersionApi> versionApiProvider;

    public AppRepositoryProvider(Provider<AppSettingsPreference> appSettingsPreferenceProvider, Provider<OnboardingApi> onboardingApiProvider, Provider<VersionApi> versionApiProvider) {
        this.appSettingsPreferenceProvider = appSettingsPreferenceProvider;
        this.onboardingApiProvider = onboardingApiProvider;
        this.versionApiProvider = versionApiProvider;
    }

    /**
     * Each call creates a new AppRepository from the settings preference, onboarding API and
     * version API, passed in that order.
     */
    @Override
    public Object get() {
        // Whether two repositories share one preference or API object depends on how the injected
        // providers are scoped, not on this class.
        return new AppRepository(appSettingsPreferenceProvider.get(), onboardingApiProvider.get(), versionApiProvider.get());
    }
}

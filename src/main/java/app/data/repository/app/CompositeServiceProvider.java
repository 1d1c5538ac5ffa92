package app.data.repository.app;

import app.data.preference.settings.AppSettingsPreference;
import app.network.api.OnboardingApi;
import app.network.api.VersionApi;
import javax.inject.Provider;

public final class CompositeServiceProvider implements Provider {
    public final Provider<AppSettingsPreference> serviceProvider;
    public final Provider<OnboardingApi> helperProvider;
    public final Provider<VersionApi> managerProvider;

    public CompositeServiceProvider(Provider<AppSettingsPreference> serviceProvider, Provider<OnboardingApi> helperProvider, Provider<VersionApi> managerProvider) {
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Each call creates a new AppRepository from the settings preference, onboarding API and
     * version API, passed in that order.
     */
    @Override
    public Object get() {
        return new AppRepository(serviceProvider.get(), helperProvider.get(), managerProvider.get());
    }
}

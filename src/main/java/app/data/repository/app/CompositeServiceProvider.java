package app.data.repository.app;

import app.data.preference.settings.AppSettingsPreference;
import app.network.api.OnboardingApi;
import app.network.api.VersionApi;

public final class CompositeServiceProvider implements x.a.a {
    public final x.a.a<AppSettingsPreference> serviceProvider;
    public final x.a.a<OnboardingApi> helperProvider;
    public final x.a.a<VersionApi> managerProvider;

    public CompositeServiceProvider(x.a.a<AppSettingsPreference> serviceProvider, x.a.a<OnboardingApi> helperProvider, x.a.a<VersionApi> managerProvider) {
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

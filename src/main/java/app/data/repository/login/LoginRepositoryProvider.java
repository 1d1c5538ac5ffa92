/*
 * A typed provider that pairs the login API with the login preference to build a LoginRepository.
 * Both dependencies stay behind their providers until get() is called.
 */
package app.data.repository.login;

import app.data.preference.login.LoginPreference;
import app.network.api.LoginApi;

import javax.inject.Provider;

/**
 * Each call creates a new LoginRepository from the LoginApi and LoginPreference, passed in that
 * order.
 */
public final class LoginRepositoryProvider implements Provider<LoginRepository> {
    public final Provider<LoginApi> loginApiProvider;
    public final Provider<LoginPreference> loginPreferenceProvider;

    public LoginRepositoryProvider(Provider<LoginApi> loginApiProvider, Provider<LoginPreference> loginPreferenceProvider) {
        this.loginApiProvider = loginApiProvider;
        this.loginPreferenceProvider = loginPreferenceProvider;
    }

    @Override
    public LoginRepository get() {
        // A failure in either provider passes out of get() unchanged; no fallback value is
        // returned.
        return new LoginRepository(loginApiProvider.get(), loginPreferenceProvider.get());
    }
}

package app.support;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * The shared body of the service providers: builds one Retrofit service interface.
 */
public final class ServiceCreator {
    private ServiceCreator() {
    }

    /**
     * Fails with "name" when no Retrofit is given and with "label" when Retrofit gives no service.
     */
    public static <T> T createService(Object module, Retrofit retrofit, String name, Class<T> cls, String label) {
        Objects.requireNonNull(retrofit, name);
        return Objects.requireNonNull(retrofit.create(cls), label);
    }
}

/*
 * Each get() returns a new JsonPrettyLogger, so every injection point receives its own logger
 * instance.
 */
package app.api;

import javax.inject.Provider;

import app.di.InterceptorModule;
import app.network.logging.JsonPrettyLogger;

public final class JsonPrettyLoggerProvider implements Provider {
    public final InterceptorModule module;

    public JsonPrettyLoggerProvider(InterceptorModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new JsonPrettyLogger();
    }
}

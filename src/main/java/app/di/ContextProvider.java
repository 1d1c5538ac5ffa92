/*
 * Exposes the application object as a Context binding by delegating to the BaseApplication
 * provider.
 */
package app.di;

import android.content.Context;

import com.t2p.developer.BBQ.BaseApplication;

import javax.inject.Provider;

/**
 * Supplies the application as the Context every preference provider is built from.
 */
public final class ContextProvider implements Provider<Context> {
    public final ContextModule module;
    public final Provider<BaseApplication> applicationProvider;

    public ContextProvider(ContextModule module, Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // Returns whatever the application provider gives, typed as Context, which compiles only
        // because BaseApplication is a Context subtype.
        return applicationProvider.get();
    }
}

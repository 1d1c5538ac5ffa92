package app.api;

import c0.c0_2;
import c0.y_2;

import com.google.gson.Gson;
import com.t2p.developer.BBQ.data.gson.LocalDateAdapter;
import com.t2p.developer.BBQ.data.gson.LocalDateTimeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import z.a0_2;

public final class RetrofitProviderModule implements Provider {
    public final ApiModule apiModule;
    public final Provider<a0_2> okHttpProvider;

    public RetrofitProviderModule(ApiModule apiModule, Provider<a0_2> okHttpProvider) {
        this.apiModule = apiModule;
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public Object get() {
        a0_2 okHttpClient = okHttpProvider.get();
        g.f.d.e gsonBuilder = new g.f.d.e();
        gsonBuilder.l = true;
        // Formats dates as year-month-day, then 24-hour hours, minutes and seconds.
        gsonBuilder.g_3 = "yyyy-MM-dd HH:mm:ss";
        // Register the adapters before a() builds the Gson instance; types registered later would
        // not be covered.
        gsonBuilder.b(b0.b.a.g_2.class, LocalDateTimeAdapter.INSTANCE);
        gsonBuilder.b(b0.b.a.f.class, LocalDateAdapter.INSTANCE);
        Gson gson = gsonBuilder.a();
        y_2 platform = y_2.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        z.w_2.a urlBuilder = new z.w_2.a();
        urlBuilder.e(null, "https://crm.example/api/crm/v3/");
        z.w_2 baseUrl = urlBuilder.b();
        // A URL ending in "/" has an empty last path segment, and that is what this check tests.
        // Without the slash, relative endpoint paths would replace the final segment instead of
        // appending to it.
        List<String> pathSegments = baseUrl.g_3;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        // The Gson converter is placed after the built-in converter and before the entries from
        // c().
        converterFactories.add(new c0.h0.a.a(gson));
        callAdapterFactories.add(new g.g.a.a.a.a.c(null));
        // The same executor is given to a() and to the retrofit constructor.
        Executor executor = platform.b();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        // The factories added above come before those returned by a(), so they are consulted
        // first.
        allCallAdapterFactories.addAll(platform.a(executor));
        // The +1 reserves room for the built-in converter added first. With only the Gson
        // converter, capacity is d() + 2.
        int converterCount = converterFactories.size() + 1;
        int capacity = platform.d() + converterCount;
        ArrayList allConverterFactories = new ArrayList<>(capacity);
        // The built-in converter must stay first, ahead of Gson.
        allConverterFactories.add(new c0.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        // Both lists are read-only from here on, so the factory order fixed above cannot change.
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
        c0_2 retrofit = new c0_2(okHttpClient, baseUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories,
                executor, false);
        return retrofit;
    }
}

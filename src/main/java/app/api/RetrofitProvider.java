package app.api;

import app.di.RetrofitModule;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.t2p.developer.BBQ.BuildConfig;
import com.t2p.developer.BBQ.data.gson.LocalDateAdapter;
import com.t2p.developer.BBQ.data.gson.LocalDateTimeAdapter;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider {
    public final RetrofitModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        // Formats dates as year-month-day, then 24-hour hours, minutes and seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        // Register the adapters before create() builds the Gson instance; types registered later would
        // not be covered.
        gsonBuilder.registerTypeAdapter(LocalDateTime.class, LocalDateTimeAdapter.INSTANCE);
        gsonBuilder.registerTypeAdapter(LocalDate.class, LocalDateAdapter.INSTANCE);
        Gson gson = gsonBuilder.create();
        // Retrofit.Builder adds the built-in converter ahead of Gson and the platform defaults
        // after the coroutine call adapter; the base URL must end in "/".
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(okHttpClientProvider.get())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build();
    }
}

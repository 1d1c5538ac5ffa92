/*
 * Wires the app's object graph by hand in the dagger.android style, and hands each screen an
 * injector that fills its fields. The root constructor builds shared bindings in dependency order:
 * the application and context first, then preferences and the database with its DAOs, the local
 * data source, the HTTP stack, Retrofit, the API bindings and finally the repositories. Most of
 * these bindings are wrapped in DoubleCheck, so each yields one shared instance. Each activity,
 * fragment and service gets a factory class and an injector class that cast the instance and
 * assign its fields. Every injector builds a DispatchingAndroidInjector keyed by class, holding
 * the thirteen top-level classes plus the hosting screen's fragments. Per-activity subcomponents
 * hold the view-model providers that go into each screen's MapViewModelFactory.
 */
package app.di;

import android.content.Context;

import com.t2p.developer.BBQ.BaseApplication;
import com.t2p.developer.BBQ.data.db.AppDatabase;
import com.t2p.developer.BBQ.service.firebase.CloudMessagingService;
import com.t2p.developer.BBQ.ui.main.MainActivity;
import com.t2p.developer.BBQ.ui.main.benefits.BenefitsActivity;
import com.t2p.developer.BBQ.ui.main.login.card.LoginWithCardActivity;
import com.t2p.developer.BBQ.ui.main.login.forget.ForgetPasswordActivity;
import com.t2p.developer.BBQ.ui.main.news.details.NewsDetailsActivity;
import com.t2p.developer.BBQ.ui.main.privileges.PrivilegesActivity;
import com.t2p.developer.BBQ.ui.main.profile.ProfileActivity;
import com.t2p.developer.BBQ.ui.main.settings.contact.ContactUsActivity;
import com.t2p.developer.BBQ.ui.main.settings.password.change.ChangePasswordActivity;
import com.t2p.developer.BBQ.ui.main.settings.password.change.confirm.ConfirmPasswordFragment;
import com.t2p.developer.BBQ.ui.main.settings.password.change.createnew.CreateNewPasswordFragment;
import com.t2p.developer.BBQ.ui.main.settings.password.change.selectcard.SelectCardFragment;
import com.t2p.developer.BBQ.ui.main.transactions.TransactionsActivity;
import com.t2p.developer.BBQ.ui.onboarding.OnboardingActivity;
import com.t2p.developer.BBQ.ui.splash.SplashScreenActivity;

import app.api.CardRefreshApiProvider;
import app.api.FacebookMappingApiProvider;
import app.api.JsonPrettyLoggerProvider;
import app.api.HttpLoggingInterceptorProvider;
import app.api.LoginApiProvider;
import app.api.MobileTokenApiProvider;
import app.api.NewsApiProvider;
import app.api.OkHttpClientProvider;
import app.api.OkHttpClientBuilderProvider;
import app.api.OnboardingApiProvider;
import app.api.PrivilegeApiProvider;
import app.api.PasswordProfileApiProvider;
import app.api.RetrofitProvider;
import app.api.SessionHandlerInterceptorProvider;
import app.api.SessionHandlerInterceptor;
import app.api.TransactionHistoryApiProvider;
import app.api.VersionApiProvider;
import app.network.logging.JsonPrettyLogger;
import app.network.api.CardRefreshApi;
import app.network.api.FacebookMappingApi;
import app.network.api.LoginApi;
import app.network.api.MobileTokenApi;
import app.network.api.NewsApi;
import app.network.api.OnboardingApi;
import app.network.api.PasswordProfileApi;
import app.network.api.PrivilegeApi;
import app.network.api.TransactionHistoryApi;
import app.network.api.VersionApi;
import app.ui.alert.AlertFactory;
import app.ui.alert.AlertFactoryProvider;
import app.ui.alert.SnackbarHelperProvider;
import app.ui.alert.SnackbarHelper;
import app.data.dao.DaoModule;
import app.data.dao.NewsDao;
import app.data.dao.NewsDaoProvider;
import app.data.dao.TransactionDaoProvider;
import app.data.dao.PrivilegeDao;
import app.data.dao.PrivilegeDaoProvider;
import app.data.dao.SessionDao;
import app.data.dao.SessionDaoProvider;
import app.data.dao.TransactionDao;
import app.data.local.LocalDataSource;
import app.data.local.LocalDataSourceProvider;
import app.data.preference.cards.CardsPreference;
import app.data.preference.cards.CardsPreferenceProvider;
import app.data.preference.login.LoginPreference;
import app.data.preference.login.LoginPreferenceProvider;
import app.data.preference.password.PasswordPreferenceProvider;
import app.data.preference.password.PasswordPreference;
import app.data.preference.settings.AppSettingsPreference;
import app.data.preference.settings.AppSettingsPreferenceProvider;
import app.data.repository.app.AppRepository;
import app.data.repository.app.AppRepositoryProvider;
import app.data.repository.cards.CardsRepository;
import app.data.repository.cards.CardsRepositoryProvider;
import app.data.repository.facebook.FacebookRepository;
import app.data.repository.facebook.FacebookRepositoryProvider;
import app.data.repository.login.LoginRepository;
import app.data.repository.login.LoginRepositoryProvider;
import app.data.repository.news.NewsRepository;
import app.data.repository.news.NewsRepositoryProvider;
import app.data.repository.privilege.PrivilegeRepository;
import app.data.repository.privilege.PrivilegeRepositoryProvider;
import app.data.repository.profile.ProfileRepository;
import app.data.repository.profile.ProfileRepositoryProvider;
import app.data.repository.session.PushTokenRepository;
import app.data.repository.session.PushTokenRepositoryProvider;
import app.data.repository.session.SessionRepository;
import app.data.repository.session.SessionRepositoryProvider;
import app.data.repository.transaction.TransactionRepository;
import app.data.repository.transaction.TransactionRepositoryProvider;
import app.data.util.AppDatabaseProvider;
import app.data.util.DatabaseModule;
import app.main.SessionViewModelProvider;
import app.main.MainFragment;
import app.main.SessionViewModel;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.HomeViewModelProvider;
import app.login.LoginViewModelProvider;
import app.login.LoginFragment;
import app.login.LoginViewModel;
import app.login.card.LoginWithCardViewModelProvider;
import app.login.card.LoginWithCardFragment;
import app.login.card.LoginWithCardViewModel;
import app.news.NewsViewModelProvider;
import app.news.NewsFragment;
import app.news.NewsViewModel;
import app.news.details.NewsDetailsViewModelProvider;
import app.news.details.NewsDetailsFragment;
import app.news.details.NewsDetailsViewModel;
import app.privileges.PrivilegesViewModelProvider;
import app.privileges.PrivilegesFragment;
import app.privileges.PrivilegesViewModel;
import app.privileges.list.PrivilegeListViewModelProvider;
import app.privileges.list.PrivilegeListFragment;
import app.privileges.list.PrivilegeListViewModel;
import app.profile.ProfileFragment;
import app.profile.ProfileViewModel;
import app.profile.ProfileViewModelProvider;
import app.settings.SettingsViewModelProvider;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModel;
import app.settings.password.CardsViewModel;
import app.settings.password.CardsViewModelProvider;
import app.settings.password.confirm.ConfirmPasswordViewModel;
import app.settings.password.confirm.ConfirmPasswordViewModelProvider;
import app.settings.password.createnew.CreateNewPasswordViewModel;
import app.settings.password.createnew.CreateNewPasswordViewModelProvider;
import app.settings.password.selectcard.SelectCardViewModelProvider;
import app.settings.password.selectcard.SelectCardViewModel;
import app.transactions.TransactionsViewModelProvider;
import app.transactions.TransactionsFragment;
import app.transactions.TransactionsViewModel;
import app.onboarding.OnboardingViewModelProvider;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingViewModel;
import app.splash.SplashViewModelProvider;
import app.splash.SplashViewModel;

import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

// Application-wide providers plus the per-screen injectors handed out through the injector maps.
public final class AppComponent implements AndroidInjector {
    /**
     * Field initializers run before the constructor body, so each of these thirteen providers
     * receives this component while every binding field declared below is still null. In the shown
     * code they are only read when createInjectorMap and the subcomponent maps register them by
     * class.
     */
    public Provider<Object> splashScreenProvider = new SplashScreenActivityProvider(this);
    public Provider<Object> onboardingProvider = new OnboardingProvider(this);
    public Provider<Object> mainProvider = new MainProvider(this);
    public Provider<Object> loginWithCardProvider = new LoginWithCardProvider(this);
    public Provider<Object> forgetPasswordProvider = new ForgetPasswordProvider(this);
    public Provider<Object> contactUsProvider = new ContactUsProvider(this);
    public Provider<Object> newsDetailsProvider = new NewsDetailsProvider(this);
    public Provider<Object> transactionsProvider = new TransactionsProvider(this);
    public Provider<Object> privilegesProvider = new PrivilegesProvider(this);
    public Provider<Object> profileProvider = new ProfileScreenProvider(this);
    public Provider<Object> benefitsProvider = new BenefitsProvider(this);
    public Provider<Object> changePasswordProvider = new ChangePasswordProvider(this);
    /**
     * CloudMessagingService is the only key in the top-level set that is not an activity. The
     * CloudMessagingServiceInjector further down gives that service only its mobileTokenRepository
     * field.
     */
    public Provider<Object> cloudMessagingProvider = new CloudMessagingProvider(this);
    
    /**
     * The forty binding fields are assigned once, in the constructor, in the order their
     * dependencies require. The inner subcomponents and injectors read them through
     * AppComponent.this, so any of them read before the constructor finishes would be null.
     */
    public Provider<BaseApplication> application;
    /**
     * Holds the ContextProvider built from the application binding. The cards, login and password
     * preference bindings take it through this field, while the app settings preference takes it
     * through a local.
     */
    public Provider<Context> context;
    /**
     * Read by two later bindings, the OkHttp client and the app repository. Because the binding is
     * scoped, both of them share the same preference object.
     */
    public Provider<AppSettingsPreference> appSettingsPreferenceProvider;
    public Provider<JsonPrettyLogger> jsonPrettyLoggerProvider;
    public Provider<HttpLoggingInterceptor> httpInterceptorProvider;
    /**
     * Built from the application binding, not from the context. The session, transaction, news and
     * privilege DAO providers all read this one shared field.
     */
    public Provider<AppDatabase> appDatabaseProvider;
    /**
     * Feeds both the local data source and the session repository. The session repository in turn
     * feeds the push token repository and several view models.
     */
    public Provider<SessionDao> sessionDaoProvider;
    public Provider<TransactionDao> transactionDaoProvider;
    public Provider<CardsPreference> cardsPreferenceProvider;
    public Provider<LocalDataSource> localDataSourceProvider;
    /**
     * Depends on the local data source, so building the HTTP stack relies on the database and
     * cards preference bindings being set up first.
     */
    public Provider<SessionHandlerInterceptor> sessionInterceptorProvider;
    public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Every one of the ten API bindings is created from this single Retrofit binding. Those are
     * onboarding, version, news, login, card refresh, mobile token, Facebook mapping, transaction
     * history, privilege and password profile.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<OnboardingApi> onboardingApiProvider;
    public Provider<VersionApi> versionApiProvider;
    /**
     * Combines the app settings preference with the onboarding and version APIs. It feeds the
     * onboarding, splash and settings view-model providers.
     */
    public Provider<AppRepository> appRepositoryProvider;
    public Provider<AlertFactory> alertFactoryProvider;
    public Provider<SnackbarHelper> snackbarHelperProvider;
    public Provider<SessionRepository> sessionRepositoryProvider;
    public Provider<NewsApi> newsApiProvider;
    public Provider<NewsDao> newsDaoProvider;
    public Provider<NewsRepository> newsRepositoryProvider;
    public Provider<LoginApi> loginApiProvider;
    public Provider<LoginPreference> loginPreferenceProvider;
    public Provider<LoginRepository> loginRepositoryProvider;
    public Provider<CardRefreshApi> cardRefreshApiProvider;
    /**
     * The repository read by the most view models here: the four change-password view models, the
     * profile view model, both login view models, home and settings.
     */
    public Provider<CardsRepository> cardsRepositoryProvider;
    public Provider<MobileTokenApi> mobileTokenApiProvider;
    /**
     * Shared by the cloud messaging service injector and by the login, login-with-card and
     * settings view-model providers.
     */
    public Provider<PushTokenRepository> pushTokenRepositoryProvider;
    public Provider<FacebookMappingApi> facebookMappingApiProvider;
    public Provider<FacebookRepository> facebookRepositoryProvider;
    public Provider<TransactionHistoryApi> transactionHistoryApiProvider;
    public Provider<TransactionRepository> transactionRepositoryProvider;
    public Provider<PrivilegeDao> privilegeDaoProvider;
    public Provider<PrivilegeApi> privilegeApiProvider;
    public Provider<PrivilegeRepository> privilegeRepositoryProvider;
    public Provider<PasswordProfileApi> passwordProfileApiProvider;
    public Provider<PasswordPreference> passwordPreferenceProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Each module goes only to its own provider classes. contextModule feeds ContextProvider and
     * interceptorModule feeds the JSON logger, the HTTP logging interceptor and the session
     * interceptor. okHttpModule feeds the builder and the client, and retrofitModule feeds
     * Retrofit. apiModule feeds the ten API providers, daoModule the four DAO providers and
     * databaseModule the database. The body never reads marker.
     */
    public AppComponent(
            DatabaseModule databaseModule,
            DaoModule daoModule,
            ApiModule apiModule,
            RetrofitModule retrofitModule,
            OkHttpModule okHttpModule,
            InterceptorModule interceptorModule,
            ContextModule contextModule,
            BaseApplication instance,
            ConstructorMarker marker) {
        // A null application stops construction here with a NullPointerException carrying this
        // message, before any binding field has been assigned.
        Objects.requireNonNull(instance, "instance cannot be null");
        // The same InstanceFactory object is stored in the field and kept in a local, because the
        // ContextProvider call below needs it with that static type.
        InstanceFactory<BaseApplication> applicationProvider = (InstanceFactory<BaseApplication>) (this.application = InstanceFactory.create(instance));
        // Casting the stored value back to ContextProvider gives a local with the concrete type.
        // The app settings preference provider just below takes that local rather than the field.
        ContextProvider contextProvider = (ContextProvider) (this.context =
                new ContextProvider(contextModule, applicationProvider));
        Provider<AppSettingsPreference> appSettingsPreferenceProvider = new AppSettingsPreferenceProvider(contextProvider);
        // The provider is wrapped in DoubleCheck only when it is not one already, so no provider is
        // wrapped twice. The same check guards every binding below that carries it.
        if (!(appSettingsPreferenceProvider instanceof DoubleCheck)) {
            // DoubleCheck.provider returns a provider that calls the wrapped one on the first
            // get() only and returns that same object on later calls. Here that gives the OkHttp
            // client and the app repository one shared AppSettingsPreference.
            appSettingsPreferenceProvider = DoubleCheck.provider(appSettingsPreferenceProvider);
        }
        this.appSettingsPreferenceProvider = appSettingsPreferenceProvider;
        // The JSON logger must be assigned before the next step, because the HTTP logging
        // interceptor provider reads this.jsonPrettyLoggerProvider. Swapping the two blocks would
        // hand it null.
        Provider<JsonPrettyLogger> jsonPrettyLoggerProvider = new JsonPrettyLoggerProvider(interceptorModule);
        if (!(jsonPrettyLoggerProvider instanceof DoubleCheck)) {
            jsonPrettyLoggerProvider = DoubleCheck.provider(jsonPrettyLoggerProvider);
        }
        this.jsonPrettyLoggerProvider = jsonPrettyLoggerProvider;
        // Combines interceptorModule with the scoped JSON logger. The result is the first of the
        // two interceptors passed to the OkHttp builder.
        Provider<HttpLoggingInterceptor> httpInterceptorProvider =
                new HttpLoggingInterceptorProvider(interceptorModule, this.jsonPrettyLoggerProvider);
        if (!(httpInterceptorProvider instanceof DoubleCheck)) {
            httpInterceptorProvider = DoubleCheck.provider(httpInterceptorProvider);
        }
        this.httpInterceptorProvider = httpInterceptorProvider;
        // The database takes this.application, the InstanceFactory holding the BaseApplication,
        // rather than the context binding that the preferences use.
        Provider<AppDatabase> appDatabaseProvider =
                new AppDatabaseProvider(databaseModule, this.application);
        if (!(appDatabaseProvider instanceof DoubleCheck)) {
            appDatabaseProvider = DoubleCheck.provider(appDatabaseProvider);
        }
        // Assigned here, ahead of the DAO blocks, because each DAO provider reads
        // this.appDatabaseProvider when it is constructed.
        this.appDatabaseProvider = appDatabaseProvider;
        // The DAO providers are stored without the DoubleCheck check and wrapper, unlike the bindings
        // around them. The news and privilege DAO providers below follow the same pattern.
        Provider<SessionDao> sessionDaoProvider = new SessionDaoProvider(daoModule, this.appDatabaseProvider);
        // Without a DoubleCheck wrapper, each get() on this field goes straight to
        // SessionDaoProvider. Whether that yields a fresh object is up to that class.
        this.sessionDaoProvider = sessionDaoProvider;
        Provider<TransactionDao> transactionDaoProvider = new TransactionDaoProvider(daoModule, this.appDatabaseProvider);
        this.transactionDaoProvider = transactionDaoProvider;
        // Cards preference is built from the context. The local data source, the cards repository
        // and the profile repository all share this scoped binding.
        Provider<CardsPreference> cardsPreferenceProvider = new CardsPreferenceProvider(this.context);
        if (!(cardsPreferenceProvider instanceof DoubleCheck)) {
            cardsPreferenceProvider = DoubleCheck.provider(cardsPreferenceProvider);
        }
        this.cardsPreferenceProvider = cardsPreferenceProvider;
        Provider<LocalDataSource> localDataSourceProvider =
                new LocalDataSourceProvider(this.sessionDaoProvider, this.transactionDaoProvider, this.cardsPreferenceProvider);
        if (!(localDataSourceProvider instanceof DoubleCheck)) {
            localDataSourceProvider = DoubleCheck.provider(localDataSourceProvider);
        }
        this.localDataSourceProvider = localDataSourceProvider;
        Provider<SessionHandlerInterceptor> sessionInterceptorProvider =
                new SessionHandlerInterceptorProvider(interceptorModule, this.localDataSourceProvider);
        if (!(sessionInterceptorProvider instanceof DoubleCheck)) {
            sessionInterceptorProvider = DoubleCheck.provider(sessionInterceptorProvider);
        }
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        // This step takes the logging
        // interceptor and the session interceptor, in that order.
        Provider<OkHttpClient.Builder> okHttpClientBuilderProvider =
                new OkHttpClientBuilderProvider(
                        okHttpModule,
                        this.httpInterceptorProvider,
                        this.sessionInterceptorProvider);
        if (!(okHttpClientBuilderProvider instanceof DoubleCheck)) {
            okHttpClientBuilderProvider = DoubleCheck.provider(okHttpClientBuilderProvider);
        }
        // The builder is a scoped binding. Only OkHttpClientProvider reads it in this file, so it
        // is consumed once per component.
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
        // The client combines the app settings preference with the builder. Since it is scoped,
        // every API created through Retrofit below shares one OkHttpClient and its interceptors.
        Provider<OkHttpClient> okHttpClientProvider =
                new OkHttpClientProvider(
                        okHttpModule,
                        this.appSettingsPreferenceProvider,
                        this.okHttpClientBuilderProvider);
        if (!(okHttpClientProvider instanceof DoubleCheck)) {
            okHttpClientProvider = DoubleCheck.provider(okHttpClientProvider);
        }
        this.okHttpClientProvider = okHttpClientProvider;
        // Retrofit depends only on retrofitModule and the client binding. It must be assigned
        // before any API block, because each of them reads this.retrofitProvider.
        Provider<Retrofit> retrofitProvider =
                new RetrofitProvider(retrofitModule, this.okHttpClientProvider);
        if (!(retrofitProvider instanceof DoubleCheck)) {
            retrofitProvider = DoubleCheck.provider(retrofitProvider);
        }
        this.retrofitProvider = retrofitProvider;
        Provider<OnboardingApi> onboardingApiProvider =
                new OnboardingApiProvider(apiModule, this.retrofitProvider);
        if (!(onboardingApiProvider instanceof DoubleCheck)) {
            onboardingApiProvider = DoubleCheck.provider(onboardingApiProvider);
        }
        this.onboardingApiProvider = onboardingApiProvider;
        Provider<VersionApi> versionApiProvider =
                new VersionApiProvider(apiModule, this.retrofitProvider);
        if (!(versionApiProvider instanceof DoubleCheck)) {
            versionApiProvider = DoubleCheck.provider(versionApiProvider);
        }
        this.versionApiProvider = versionApiProvider;
        // The repository takes its inputs in the order settings preference, onboarding API,
        // version API. All three are scoped, so the repository sees the same instances as every
        // other consumer.
        Provider<AppRepository> appRepositoryProvider =
                new AppRepositoryProvider(
                        this.appSettingsPreferenceProvider,
                        this.onboardingApiProvider,
                        this.versionApiProvider);
        if (!(appRepositoryProvider instanceof DoubleCheck)) {
            appRepositoryProvider = DoubleCheck.provider(appRepositoryProvider);
        }
        this.appRepositoryProvider = appRepositoryProvider;
        // The alert and snackbar helpers start from shared Holder.INSTANCE providers rather than
        // new objects. They then go through the same DoubleCheck check as every other binding.
        Provider<AlertFactory> alertFactoryProvider =
                AlertFactoryProvider.Holder.INSTANCE;
        // After wrapping, every dialogHelper assignment in this file gets the same AlertFactory
        // from get(). That covers the splash activity, the settings, home, login, login-with-card,
        // profile, privileges, privilege list and transactions fragments, and both password
        // fragments that take it.
        if (!(alertFactoryProvider instanceof DoubleCheck)) {
            alertFactoryProvider = DoubleCheck.provider(alertFactoryProvider);
        }
        this.alertFactoryProvider = alertFactoryProvider;
        Provider<SnackbarHelper> snackbarHelperProvider =
                SnackbarHelperProvider.Holder.INSTANCE;
        // The shared SnackbarHelper is given to four fragments: privileges, privilege list,
        // transactions and the main fragment.
        if (!(snackbarHelperProvider instanceof DoubleCheck)) {
            snackbarHelperProvider = DoubleCheck.provider(snackbarHelperProvider);
        }
        this.snackbarHelperProvider = snackbarHelperProvider;
        Provider<SessionRepository> sessionRepositoryProvider =
                new SessionRepositoryProvider(this.sessionDaoProvider);
        if (!(sessionRepositoryProvider instanceof DoubleCheck)) {
            sessionRepositoryProvider = DoubleCheck.provider(sessionRepositoryProvider);
        }
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        // The news repository below pairs this scoped API with the unscoped news DAO. That pair
        // feeds the news list and news details view models.
        Provider<NewsApi> newsApiProvider =
                new NewsApiProvider(apiModule, this.retrofitProvider);
        if (!(newsApiProvider instanceof DoubleCheck)) {
            newsApiProvider = DoubleCheck.provider(newsApiProvider);
        }
        this.newsApiProvider = newsApiProvider;
        Provider<NewsDao> newsDaoProvider =
                new NewsDaoProvider(daoModule, this.appDatabaseProvider);
        this.newsDaoProvider = newsDaoProvider;
        // Arguments are API first, DAO second. The transaction and privilege repositories take
        // their DAO first instead.
        Provider<NewsRepository> newsRepositoryProvider =
                new NewsRepositoryProvider(this.newsApiProvider, this.newsDaoProvider);
        if (!(newsRepositoryProvider instanceof DoubleCheck)) {
            newsRepositoryProvider = DoubleCheck.provider(newsRepositoryProvider);
        }
        this.newsRepositoryProvider = newsRepositoryProvider;
        Provider<LoginApi> loginApiProvider =
                new LoginApiProvider(apiModule, this.retrofitProvider);
        if (!(loginApiProvider instanceof DoubleCheck)) {
            loginApiProvider = DoubleCheck.provider(loginApiProvider);
        }
        this.loginApiProvider = loginApiProvider;
        Provider<LoginPreference> loginPreferenceProvider =
                new LoginPreferenceProvider(this.context);
        if (!(loginPreferenceProvider instanceof DoubleCheck)) {
            loginPreferenceProvider = DoubleCheck.provider(loginPreferenceProvider);
        }
        this.loginPreferenceProvider = loginPreferenceProvider;
        // Login API plus login preference. Both the main screen's LoginViewModel and the
        // LoginWithCardViewModel read this binding.
        Provider<LoginRepository> loginRepositoryProvider =
                new LoginRepositoryProvider(
                        this.loginApiProvider,
                        this.loginPreferenceProvider);
        if (!(loginRepositoryProvider instanceof DoubleCheck)) {
            loginRepositoryProvider = DoubleCheck.provider(loginRepositoryProvider);
        }
        this.loginRepositoryProvider = loginRepositoryProvider;
        Provider<CardRefreshApi> cardRefreshApiProvider =
                new CardRefreshApiProvider(apiModule, this.retrofitProvider);
        if (!(cardRefreshApiProvider instanceof DoubleCheck)) {
            cardRefreshApiProvider = DoubleCheck.provider(cardRefreshApiProvider);
        }
        this.cardRefreshApiProvider = cardRefreshApiProvider;
        // Combines the card refresh API with the cards preference, so the same preference object
        // reaches the local data source, this repository and the profile repository.
        Provider<CardsRepository> cardsRepositoryProvider =
                new CardsRepositoryProvider(this.cardRefreshApiProvider, this.cardsPreferenceProvider);
        if (!(cardsRepositoryProvider instanceof DoubleCheck)) {
            cardsRepositoryProvider = DoubleCheck.provider(cardsRepositoryProvider);
        }
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        Provider<MobileTokenApi> mobileTokenApiProvider =
                new MobileTokenApiProvider(apiModule, this.retrofitProvider);
        if (!(mobileTokenApiProvider instanceof DoubleCheck)) {
            mobileTokenApiProvider = DoubleCheck.provider(mobileTokenApiProvider);
        }
        this.mobileTokenApiProvider = mobileTokenApiProvider;
        Provider<PushTokenRepository> pushTokenRepositoryProvider =
                new PushTokenRepositoryProvider(
                        this.mobileTokenApiProvider,
                        this.sessionRepositoryProvider);
        if (!(pushTokenRepositoryProvider instanceof DoubleCheck)) {
            pushTokenRepositoryProvider = DoubleCheck.provider(pushTokenRepositoryProvider);
        }
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        Provider<FacebookMappingApi> facebookMappingApiProvider =
                new FacebookMappingApiProvider(apiModule, this.retrofitProvider);
        if (!(facebookMappingApiProvider instanceof DoubleCheck)) {
            facebookMappingApiProvider = DoubleCheck.provider(facebookMappingApiProvider);
        }
        this.facebookMappingApiProvider = facebookMappingApiProvider;
        // Built from the Facebook mapping API alone. Among the view models, only
        // SettingsViewModelProvider reads it.
        Provider<FacebookRepository> facebookRepositoryProvider =
                new FacebookRepositoryProvider(this.facebookMappingApiProvider);
        if (!(facebookRepositoryProvider instanceof DoubleCheck)) {
            facebookRepositoryProvider = DoubleCheck.provider(facebookRepositoryProvider);
        }
        this.facebookRepositoryProvider = facebookRepositoryProvider;
        Provider<TransactionHistoryApi> transactionHistoryApiProvider =
                new TransactionHistoryApiProvider(apiModule, this.retrofitProvider);
        if (!(transactionHistoryApiProvider instanceof DoubleCheck)) {
            transactionHistoryApiProvider = DoubleCheck.provider(transactionHistoryApiProvider);
        }
        this.transactionHistoryApiProvider = transactionHistoryApiProvider;
        // The DAO comes first and the history API second. The transactions view model and the
        // settings view model both read this repository.
        Provider<TransactionRepository> transactionRepositoryProvider =
                new TransactionRepositoryProvider(this.transactionDaoProvider, this.transactionHistoryApiProvider);
        if (!(transactionRepositoryProvider instanceof DoubleCheck)) {
            transactionRepositoryProvider = DoubleCheck.provider(transactionRepositoryProvider);
        }
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        Provider<PrivilegeDao> privilegeDaoProvider =
                new PrivilegeDaoProvider(daoModule, this.appDatabaseProvider);
        this.privilegeDaoProvider = privilegeDaoProvider;
        Provider<PrivilegeApi> privilegeApiProvider =
                new PrivilegeApiProvider(apiModule, this.retrofitProvider);
        if (!(privilegeApiProvider instanceof DoubleCheck)) {
            privilegeApiProvider = DoubleCheck.provider(privilegeApiProvider);
        }
        this.privilegeApiProvider = privilegeApiProvider;
        // Privilege DAO first, privilege API second. Both the privileges and the privilege list
        // view models read this binding.
        Provider<PrivilegeRepository> privilegeRepositoryProvider =
                new PrivilegeRepositoryProvider(this.privilegeDaoProvider, this.privilegeApiProvider);
        if (!(privilegeRepositoryProvider instanceof DoubleCheck)) {
            privilegeRepositoryProvider = DoubleCheck.provider(privilegeRepositoryProvider);
        }
        this.privilegeRepositoryProvider = privilegeRepositoryProvider;
        Provider<PasswordProfileApi> passwordProfileApiProvider =
                new PasswordProfileApiProvider(apiModule, this.retrofitProvider);
        if (!(passwordProfileApiProvider instanceof DoubleCheck)) {
            passwordProfileApiProvider = DoubleCheck.provider(passwordProfileApiProvider);
        }
        this.passwordProfileApiProvider = passwordProfileApiProvider;
        Provider<PasswordPreference> passwordPreferenceProvider =
                new PasswordPreferenceProvider(this.context);
        if (!(passwordPreferenceProvider instanceof DoubleCheck)) {
            passwordPreferenceProvider = DoubleCheck.provider(passwordPreferenceProvider);
        }
        this.passwordPreferenceProvider = passwordPreferenceProvider;
        // The last binding assigned. It combines the password profile API with the cards and
        // password preferences, and the change-password and profile subcomponents read it.
        Provider<ProfileRepository> profileRepositoryProvider =
                new ProfileRepositoryProvider(
                        this.passwordProfileApiProvider,
                        this.cardsPreferenceProvider,
                        this.passwordPreferenceProvider);
        if (!(profileRepositoryProvider instanceof DoubleCheck)) {
            profileRepositoryProvider = DoubleCheck.provider(profileRepositoryProvider);
        }
        // With this assignment all forty binding fields are set. No scoped object has been built
        // yet, because DoubleCheck calls its wrapped provider only on the first get().
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Injects the application: only its androidInjector is set. An argument that is not a
     * BaseApplication fails the cast with ClassCastException.
     */
    @Override
    public void inject(Object instance) {
        ((BaseApplication) instance).androidInjector = createInjectorMap();
    }

    /**
     * Builds a fresh injector on each call from the thirteen top-level entries. Injectors that add
     * no screen-local fragments use it: the application, the benefits, contact-us, forget-password
     * and splash activities.
     */
    public final DispatchingAndroidInjector<Object> createInjectorMap() {
        // The expected size 13 matches the thirteen puts below. It is only a sizing hint for the
        // builder, so a wrong number would not change the built map.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
        // Keys are exact classes. The dispatching injector looks up an instance by its own class,
        // so an instance of a subclass is not matched by its parent's entry.
        builder.put(SplashScreenActivity.class, this.splashScreenProvider);
        builder.put(OnboardingActivity.class, this.onboardingProvider);
        builder.put(MainActivity.class, this.mainProvider);
        builder.put(LoginWithCardActivity.class, this.loginWithCardProvider);
        builder.put(ForgetPasswordActivity.class, this.forgetPasswordProvider);
        builder.put(ContactUsActivity.class, this.contactUsProvider);
        builder.put(NewsDetailsActivity.class, this.newsDetailsProvider);
        builder.put(TransactionsActivity.class, this.transactionsProvider);
        builder.put(PrivilegesActivity.class, this.privilegesProvider);
        builder.put(ProfileActivity.class, this.profileProvider);
        builder.put(BenefitsActivity.class, this.benefitsProvider);
        builder.put(ChangePasswordActivity.class, this.changePasswordProvider);
        builder.put(CloudMessagingService.class, this.cloudMessagingProvider);
        // Guava's builder rejects duplicate keys with IllegalArgumentException at build().
        // Registering the same class twice would therefore fail at the moment an injector map is
        // built, not earlier.
        ImmutableMap map = builder.build();
        // Every DispatchingAndroidInjector built in this file takes an empty map as its second map.
        ImmutableMap emptyMap = ImmutableMap.of();
        // When asked to inject an instance, the returned injector finds the provider for that
        // instance's class and gets an AndroidInjector.Factory from it. It then calls create and
        // inject on the result. A class with no entry makes inject throw IllegalArgumentException.
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
    }

    /**
     * Created once per ChangePasswordActivity by ChangePasswordSubcomponentFactory. The activity
     * and its three password fragments all inject from this one instance, so they share its
     * fragment and view-model providers.
     */
    public final class ChangePasswordSubcomponent implements AndroidInjector {
        public Provider<Object> selectCardFragmentProvider = new SelectCardFragmentProvider(this);
        public Provider<Object> confirmPasswordFragmentProvider =
                new ConfirmPasswordFragmentProvider(this);
        public Provider<Object> createNewPasswordFragmentProvider =
                new CreateNewPasswordFragmentProvider(this);
        /**
         * These four fields are assigned in the constructor and are not wrapped in DoubleCheck.
         * Whatever their get() returns is not memoized by this subcomponent.
         */
        public Provider<CardsViewModel> cardsViewModelProvider;
        public Provider<SelectCardViewModel> selectCardViewModelProvider;
        public Provider<ConfirmPasswordViewModel> confirmPasswordViewModelProvider;
        public Provider<CreateNewPasswordViewModel> createNewPasswordViewModelProvider;

        /**
         * marker may be null, since the factory passes null for it. This body never
         * reads it or the activity.
         */
        public ChangePasswordSubcomponent(
                ChangePasswordActivity instance, ConstructorMarker marker) {
            // The cards repository reaches all four view-model providers. The profile repository
            // reaches only the confirm and create-new ones, so CardsViewModel and
            // SelectCardViewModel see cards data only.
            Provider<CardsRepository> cardsRepositoryProvider = AppComponent.this.cardsRepositoryProvider;
            this.cardsViewModelProvider = new CardsViewModelProvider(cardsRepositoryProvider);
            this.selectCardViewModelProvider = new SelectCardViewModelProvider(cardsRepositoryProvider);
            Provider<ProfileRepository> profileRepositoryProvider = AppComponent.this.profileRepositoryProvider;
            this.confirmPasswordViewModelProvider = new ConfirmPasswordViewModelProvider(cardsRepositoryProvider, profileRepositoryProvider);
            this.createNewPasswordViewModelProvider = new CreateNewPasswordViewModelProvider(cardsRepositoryProvider, profileRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            // A wrong type fails this cast with ClassCastException before any field is touched.
            ChangePasswordActivity activity = (ChangePasswordActivity) instance;
            // The activity's androidInjector gets this subcomponent's sixteen-entry map. Password
            // fragments hosted by the activity reach their three factories through that map, which
            // the root map does not have.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, createInjectorMap());
            // The activity receives a factory over all four view models, the same set its
            // fragments get.
            activity.viewModelFactory = createViewModelFactory();
        }

        /**
         * Returns a new factory on each call, built over the same four providers. Because
         * every fragment here gets this factory, any of them can request any of the four view
         * models.
         */
        public final MapViewModelFactory createViewModelFactory() {
            Provider<CardsViewModel> aCardsViewModel = this.cardsViewModelProvider;
            Provider<SelectCardViewModel> aSelectCardViewModel = this.selectCardViewModelProvider;
            Provider<ConfirmPasswordViewModel> aConfirmPasswordViewModel = this.confirmPasswordViewModelProvider;
            Provider<CreateNewPasswordViewModel> aCreateNewPasswordViewModel = this.createNewPasswordViewModelProvider;
            // Four pairs with distinct class keys. ImmutableMap.of throws IllegalArgumentException
            // if two keys are equal, so adding a view model means adding a new class here.
            ImmutableMap map = ImmutableMap.of(
                            CardsViewModel.class, aCardsViewModel,
                            SelectCardViewModel.class, aSelectCardViewModel,
                            ConfirmPasswordViewModel.class, aConfirmPasswordViewModel,
                            CreateNewPasswordViewModel.class, aCreateNewPasswordViewModel);
            // A new factory and a new map on each call, but the map values are the same four
            // provider objects. Every factory from this subcomponent therefore draws on identical
            // sources.
            return new MapViewModelFactory(map);
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // 16 = 13 top-level entries + 3 password fragments.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            // The fragment entries follow the thirteen shared ones. Without them, injecting a
            // password fragment through the activity's injector would find no entry and throw.
            builder.put(SelectCardFragment.class, this.selectCardFragmentProvider);
            builder.put(ConfirmPasswordFragment.class, this.confirmPasswordFragmentProvider);
            builder.put(CreateNewPasswordFragment.class, this.createNewPasswordFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Every factory in this file follows the same steps, which the comments here cover once.
         * It casts, checks for null, then returns a new injector.
         */
        public final class SelectCardSubcomponentFactory implements AndroidInjector.Factory {

            public SelectCardSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                // Casting null succeeds in Java, so the requireNonNull on the next line is what
                // rejects a null fragment.
                SelectCardFragment fragment = (SelectCardFragment) instance;
                Objects.requireNonNull(fragment);
                // The constructor ignores the fragment, so the injector keeps no reference to it.
                // It acts only on the instance later passed to inject.
                return new SelectCardInjector(fragment);
            }
        }

        public final class SelectCardInjector implements AndroidInjector {

            public SelectCardInjector(SelectCardFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // A cast failure here means the dispatching map routed a different class to this
                // injector.
                SelectCardFragment fragment = (SelectCardFragment) instance;
                // The fragment's androidInjector uses the subcomponent's map rather than the root
                // one, so its own children can still resolve the password fragment classes.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ChangePasswordSubcomponent.this.createInjectorMap());
                // This builds a new factory on every injection, over the four shared providers.
                fragment.viewModelFactory = ChangePasswordSubcomponent.this.createViewModelFactory();
            }
        }

        public final class ConfirmPasswordSubcomponentFactory implements AndroidInjector.Factory {

            public ConfirmPasswordSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ConfirmPasswordFragment fragment = (ConfirmPasswordFragment) instance;
                Objects.requireNonNull(fragment);
                return new ConfirmPasswordInjector(fragment);
            }
        }

        /**
         * Sets the same two fields as SelectCardInjector, and also dialogHelper.
         */
        public final class ConfirmPasswordInjector implements AndroidInjector {

            public ConfirmPasswordInjector(ConfirmPasswordFragment fragment) {}

            @Override
            public void inject(Object instance) {
                ConfirmPasswordFragment fragment = (ConfirmPasswordFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ChangePasswordSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory = ChangePasswordSubcomponent.this.createViewModelFactory();
                // The dialogHelper field is filled from alertFactoryProvider, the same source that
                // supplies dialogHelper on the other fragments.
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class CreateNewPasswordSubcomponentFactory
                implements AndroidInjector.Factory {

            public CreateNewPasswordSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) instance;
                Objects.requireNonNull(fragment);
                return new CreateNewPasswordInjector(fragment);
            }
        }

        /**
         * Sets exactly the fields ConfirmPasswordInjector sets: androidInjector, viewModelFactory
         * and dialogHelper.
         */
        public final class CreateNewPasswordInjector implements AndroidInjector {

            public CreateNewPasswordInjector(CreateNewPasswordFragment fragment) {}

            @Override
            public void inject(Object instance) {
                CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ChangePasswordSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory = ChangePasswordSubcomponent.this.createViewModelFactory();
                // The DoubleCheck-scoped binding returns the AlertFactory instance every other
                // screen receives.
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    /**
     * Each create call returns a new CloudMessagingServiceInjector. A null or wrongly typed
     * service fails before the injector exists.
     */
    public final class CloudMessagingServiceSubcomponentFactory
            implements AndroidInjector.Factory {

        public CloudMessagingServiceSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            CloudMessagingService service = (CloudMessagingService) instance;
            Objects.requireNonNull(service);
            return new CloudMessagingServiceInjector(service);
        }
    }

    /**
     * Sets a single field and gives the service no androidInjector, unlike every activity and
     * fragment injector in this file.
     */
    public final class CloudMessagingServiceInjector implements AndroidInjector {

        public CloudMessagingServiceInjector(CloudMessagingService service) {}

        @Override
        public void inject(Object instance) {
            CloudMessagingService service = (CloudMessagingService) instance;
            // get() on the scoped binding returns one shared PushTokenRepository, built from the
            // mobile token API and the session repository on first use.
            service.mobileTokenRepository = AppComponent.this.pushTokenRepositoryProvider.get();
        }
    }

    /**
     * A new ChangePasswordSubcomponent per create call, so two ChangePasswordActivity instances do
     * not share fragment or view-model providers. The marker argument is null.
     */
    public final class ChangePasswordSubcomponentFactory implements AndroidInjector.Factory {

        public ChangePasswordSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChangePasswordActivity activity = (ChangePasswordActivity) instance;
            Objects.requireNonNull(activity);
            return new ChangePasswordSubcomponent(activity, null);
        }
    }

    /**
     * Benefits has no subcomponent, because it needs no view models or fragment entries.
     */
    public final class BenefitsActivitySubcomponentFactory implements AndroidInjector.Factory {

        public BenefitsActivitySubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BenefitsActivity activity = (BenefitsActivity) instance;
            Objects.requireNonNull(activity);
            return new BenefitsActivityInjector(activity);
        }
    }

    /**
     * Sets only androidInjector, with the root map. That map holds only activity and service keys,
     * so it has no fragment entries.
     */
    public final class BenefitsActivityInjector implements AndroidInjector {

        public BenefitsActivityInjector(BenefitsActivity activity) {}

        @Override
        public void inject(Object instance) {
            BenefitsActivity activity = (BenefitsActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, AppComponent.this.createInjectorMap());
        }
    }

    /**
     * Per-ProfileActivity holder with one fragment provider and one view-model provider. Only
     * ProfileFragment reads the view-model provider; the activity itself gets no view-model
     * factory.
     */
    public final class ProfileSubcomponent implements AndroidInjector {
        public Provider<Object> profileFragmentProvider = new ProfileFragmentProvider(this);
        public Provider<ProfileViewModel> profileViewModelProvider;

        /**
         * ProfileViewModelProvider takes the profile repository first and the cards repository second.
         */
        public ProfileSubcomponent(ProfileActivity instance, ConstructorMarker marker) {
            Provider<ProfileRepository> profileRepositoryProvider = AppComponent.this.profileRepositoryProvider;
            Provider<CardsRepository> cardsRepositoryProvider = AppComponent.this.cardsRepositoryProvider;
            this.profileViewModelProvider = new ProfileViewModelProvider(profileRepositoryProvider, cardsRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            // The activity receives only its fourteen-entry injector map. Unlike
            // ChangePasswordActivity, no viewModelFactory is assigned to it here.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((ProfileActivity) instance, createInjectorMap());
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // 14 = 13 top-level entries + ProfileFragment.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(ProfileFragment.class, this.profileFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Same shape as every fragment factory: cast, null check, new injector holding nothing.
         */
        public final class ProfileFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public ProfileFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                ProfileFragment fragment = (ProfileFragment) instance;
                Objects.requireNonNull(fragment);
                return new ProfileFragmentInjector(fragment);
            }
        }

        public final class ProfileFragmentInjector implements AndroidInjector {

            public ProfileFragmentInjector(ProfileFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // The cast fails with ClassCastException for any class other than ProfileFragment.
                ProfileFragment fragment = (ProfileFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, ProfileSubcomponent.this.createInjectorMap());
                // A one-entry map, so this factory covers only ProfileViewModel. It is rebuilt on
                // each injection around the same provider.
                fragment.viewModelFactory =
                        new MapViewModelFactory(ImmutableMap.of(ProfileViewModel.class, ProfileSubcomponent.this.profileViewModelProvider));
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    /**
     * Returns a new ProfileSubcomponent per create call, passing a null marker.
     */
    public final class ProfileSubcomponentFactory implements AndroidInjector.Factory {

        public ProfileSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ProfileActivity activity = (ProfileActivity) instance;
            Objects.requireNonNull(activity);
            return new ProfileSubcomponent(activity, null);
        }
    }

    /**
     * Returns a new PrivilegesSubcomponent per create call, so each PrivilegesActivity owns its
     * two view-model providers.
     */
    public final class PrivilegesSubcomponentFactory implements AndroidInjector.Factory {

        public PrivilegesSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PrivilegesActivity activity = (PrivilegesActivity) instance;
            Objects.requireNonNull(activity);
            return new PrivilegesSubcomponent(activity, null);
        }
    }

    /**
     * Holds two fragment providers and two view-model providers. Both view models read the one
     * privilege repository binding.
     */
    public final class PrivilegesSubcomponent implements AndroidInjector {
        public Provider<Object> privilegesFragmentProvider = new PrivilegesFragmentProvider(this);
        public Provider<Object> privilegeListFragmentProvider =
                new PrivilegeListFragmentProvider(this);
        public Provider<PrivilegesViewModel> privilegesViewModelProvider;
        public Provider<PrivilegeListViewModel> privilegeListViewModelProvider;

        public PrivilegesSubcomponent(PrivilegesActivity instance, ConstructorMarker marker) {
            // The shared repository provider goes to both view-model providers, so the privileges
            // and list screens draw on the same PrivilegeRepository instance.
            Provider<PrivilegeRepository> privilegeRepositoryProvider = AppComponent.this.privilegeRepositoryProvider;
            this.privilegesViewModelProvider = new PrivilegesViewModelProvider(privilegeRepositoryProvider);
            this.privilegeListViewModelProvider = new PrivilegeListViewModelProvider(privilegeRepositoryProvider);
        }

        /**
         * Declared static, so it takes the subcomponent explicitly.
         */
        public static MapViewModelFactory createViewModelFactory(PrivilegesSubcomponent instance) {
            Provider<PrivilegesViewModel> aPrivilegesViewModel = instance.privilegesViewModelProvider;
            Provider<PrivilegeListViewModel> aPrivilegeListViewModel = instance.privilegeListViewModelProvider;
            // Two pairs with distinct keys. Both privilege fragments get this same two-view-model
            // map, built afresh on each call.
            ImmutableMap map = ImmutableMap.of(
                            PrivilegesViewModel.class, aPrivilegesViewModel,
                            PrivilegeListViewModel.class, aPrivilegeListViewModel);
            return new MapViewModelFactory(map);
        }

        @Override
        public void inject(Object instance) {
            // The activity gets only its injector map. Its fragments receive the view-model
            // factory and helpers themselves.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((PrivilegesActivity) instance, createInjectorMap());
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // 15 = 13 top-level entries + PrivilegesFragment + PrivilegeListFragment.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(PrivilegesFragment.class, this.privilegesFragmentProvider);
            builder.put(PrivilegeListFragment.class, this.privilegeListFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Cast, null check, then a new PrivilegesFragmentInjector that keeps no reference to the
         * fragment.
         */
        public final class PrivilegesFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public PrivilegesFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                PrivilegesFragment fragment = (PrivilegesFragment) instance;
                Objects.requireNonNull(fragment);
                return new PrivilegesFragmentInjector(fragment);
            }
        }

        public final class PrivilegesFragmentInjector implements AndroidInjector {

            public PrivilegesFragmentInjector(PrivilegesFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // All four assignments are independent field writes, so their order here has no
                // effect within this code.
                PrivilegesFragment fragment = (PrivilegesFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, PrivilegesSubcomponent.this.createInjectorMap());
                // The static helper is passed the enclosing subcomponent explicitly, which yields
                // the two-entry factory.
                fragment.viewModelFactory = PrivilegesSubcomponent.createViewModelFactory(PrivilegesSubcomponent.this);
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class PrivilegeListFragmentSubcomponentFactory
                implements AndroidInjector.Factory {

            public PrivilegeListFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                // Same guard sequence as the other factories: cast, then requireNonNull, then a
                // new injector.
                PrivilegeListFragment fragment = (PrivilegeListFragment) instance;
                Objects.requireNonNull(fragment);
                return new PrivilegeListFragmentInjector(fragment);
            }
        }

        public final class PrivilegeListFragmentInjector implements AndroidInjector {

            public PrivilegeListFragmentInjector(PrivilegeListFragment fragment) {}


            @Override
            public void inject(Object instance) {
                // Receives the same four fields as PrivilegesFragment: injector map,
                // two-view-model factory, snackbar helper and dialog helper.
                PrivilegeListFragment fragment = (PrivilegeListFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        PrivilegesSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory =
                        PrivilegesSubcomponent.createViewModelFactory(PrivilegesSubcomponent.this);
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    /**
     * Returns a new TransactionsSubcomponent per create call, passing a null marker.
     */
    public final class TransactionsSubcomponentFactory implements AndroidInjector.Factory {

        public TransactionsSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            TransactionsActivity activity = (TransactionsActivity) instance;
            Objects.requireNonNull(activity);
            return new TransactionsSubcomponent(activity, null);
        }
    }

    /**
     * One fragment provider and one view-model provider, which reads the shared transaction
     * repository.
     */
    public final class TransactionsSubcomponent implements AndroidInjector {
        public Provider<Object> transactionsFragmentProvider = new TransactionsFragmentProvider(this);
        public Provider<TransactionsViewModel> transactionsViewModelProvider;

        public TransactionsSubcomponent(TransactionsActivity instance, ConstructorMarker marker) {
            // The view-model provider is created once per subcomponent, so the activity's
            // fragments share it for the activity's lifetime.
            this.transactionsViewModelProvider = new TransactionsViewModelProvider(AppComponent.this.transactionRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((TransactionsActivity) instance, createInjectorMap());
            // The alert helper is resolved here but the activity keeps no reference to it.
            AppComponent.this.alertFactoryProvider.get();
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // 14 = 13 top-level entries + TransactionsFragment.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(
                    TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(
                    ChangePasswordActivity.class,
                    AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(TransactionsFragment.class, this.transactionsFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Cast, null check, then a new TransactionsFragmentInjector.
         */
        public final class TransactionsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {

            public TransactionsFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                TransactionsFragment fragment = (TransactionsFragment) instance;
                Objects.requireNonNull(fragment);
                return new TransactionsFragmentInjector(fragment);
            }
        }

        public final class TransactionsFragmentInjector implements AndroidInjector {

            public TransactionsFragmentInjector(TransactionsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                TransactionsFragment fragment = (TransactionsFragment) instance;
                // The fragment's injector map comes from the subcomponent, so it includes
                // TransactionsFragment itself alongside the top-level classes.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, TransactionsSubcomponent.this.createInjectorMap());
                // A one-entry map that exposes only TransactionsViewModel to this fragment.
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                ImmutableMap.of(
                                TransactionsViewModel.class,
                                        TransactionsSubcomponent.this.transactionsViewModelProvider));
                // The snackbarHelper field comes from the snackbar helper provider, and the dialogHelper
                // field comes from the alert factory provider.
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    /**
     * Returns a new NewsDetailsSubcomponent per create call, passing a null marker.
     */
    public final class NewsDetailsSubcomponentFactory implements AndroidInjector.Factory {

        public NewsDetailsSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            NewsDetailsActivity activity = (NewsDetailsActivity) instance;
            Objects.requireNonNull(activity);
            return new NewsDetailsSubcomponent(activity, null);
        }
    }

    /**
     * Its one view model reads the news repository, the same scoped binding the main screen's news
     * list view model reads.
     */
    public final class NewsDetailsSubcomponent implements AndroidInjector {
        public Provider<Object> newsDetailsFragmentProvider = new NewsDetailsFragmentProvider(this);
        public Provider<NewsDetailsViewModel> newsDetailsViewModelProvider;

        public NewsDetailsSubcomponent(NewsDetailsActivity instance, ConstructorMarker marker) {
            this.newsDetailsViewModelProvider = new NewsDetailsViewModelProvider(AppComponent.this.newsRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            // The activity gets only its injector map of fourteen entries, with
            // NewsDetailsFragment added to the top-level set.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((NewsDetailsActivity) instance, createInjectorMap());
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(NewsDetailsFragment.class, this.newsDetailsFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Cast, null check, then a new NewsDetailsFragmentInjector.
         */
        public final class NewsDetailsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {

            public NewsDetailsFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                NewsDetailsFragment fragment = (NewsDetailsFragment) instance;
                Objects.requireNonNull(fragment);
                return new NewsDetailsFragmentInjector(fragment);
            }
        }

        public final class NewsDetailsFragmentInjector implements AndroidInjector {

            public NewsDetailsFragmentInjector(NewsDetailsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // This injector sets only two fields: androidInjector and a one-entry view-model
                // factory. It sets no snackbar or dialog helper.
                NewsDetailsFragment fragment = (NewsDetailsFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, NewsDetailsSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                ImmutableMap.of(NewsDetailsViewModel.class, NewsDetailsSubcomponent.this.newsDetailsViewModelProvider));
            }
        }
    }

    /**
     * ContactUs, like Benefits and ForgetPassword, has no subcomponent and injects from the root
     * map only.
     */
    public final class ContactUsActivitySubcomponentFactory implements AndroidInjector.Factory {

        public ContactUsActivitySubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ContactUsActivity activity = (ContactUsActivity) instance;
            Objects.requireNonNull(activity);
            return new ContactUsActivityInjector(activity);
        }
    }

    public final class ContactUsActivityInjector implements AndroidInjector {

        public ContactUsActivityInjector(ContactUsActivity activity) {}

        @Override
        public void inject(Object instance) {
            // A wrong instance type fails here with ClassCastException.
            ContactUsActivity activity = (ContactUsActivity) instance;
            // Only androidInjector is set, from the root map of thirteen activity and service
            // keys.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, AppComponent.this.createInjectorMap());
        }
    }

    /**
     * Returns a new ForgetPasswordActivityInjector; the activity passed in is not kept.
     */
    public final class ForgetPasswordActivitySubcomponentFactory implements AndroidInjector.Factory {

        public ForgetPasswordActivitySubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ForgetPasswordActivity activity = (ForgetPasswordActivity) instance;
            Objects.requireNonNull(activity);
            return new ForgetPasswordActivityInjector(activity);
        }
    }

    public final class ForgetPasswordActivityInjector implements AndroidInjector {

        public ForgetPasswordActivityInjector(ForgetPasswordActivity activity) {}

        @Override
        public void inject(Object instance) {
            ForgetPasswordActivity activity = (ForgetPasswordActivity) instance;
            // As with ContactUs, only androidInjector is set, from the root map.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, AppComponent.this.createInjectorMap());
        }
    }


    /**
     * Returns a new LoginWithCardSubcomponent per create call, passing a null marker.
     */
    public final class LoginWithCardSubcomponentFactory implements AndroidInjector.Factory {

        public LoginWithCardSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            LoginWithCardActivity activity = (LoginWithCardActivity) instance;
            Objects.requireNonNull(activity);
            return new LoginWithCardSubcomponent(activity, null);
        }
    }

    /**
     * One fragment provider and one view-model provider, which takes four repositories.
     */
    public final class LoginWithCardSubcomponent implements AndroidInjector {
        public Provider<Object> loginWithCardFragmentProvider =
                new LoginWithCardFragmentProvider(this);
        public Provider<LoginWithCardViewModel> loginWithCardViewModelProvider;

        public LoginWithCardSubcomponent(LoginWithCardActivity instance, ConstructorMarker marker) {
            this.loginWithCardViewModelProvider =
                    new LoginWithCardViewModelProvider(AppComponent.this.sessionRepositoryProvider,
                            AppComponent.this.loginRepositoryProvider,
                            AppComponent.this.cardsRepositoryProvider,
                            AppComponent.this.pushTokenRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((LoginWithCardActivity) instance, createInjectorMap());
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // 14 = 13 top-level entries + LoginWithCardFragment.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(LoginWithCardFragment.class, this.loginWithCardFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Cast, null check, then a new LoginWithCardFragmentInjector.
         */
        public final class LoginWithCardFragmentSubcomponentFactory
                implements AndroidInjector.Factory {

            public LoginWithCardFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LoginWithCardFragment fragment = (LoginWithCardFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginWithCardFragmentInjector(fragment);
            }
        }

        public final class LoginWithCardFragmentInjector implements AndroidInjector {

            public LoginWithCardFragmentInjector(LoginWithCardFragment fragment) {}

            @Override
            public void inject(Object instance) {
                LoginWithCardFragment fragment = (LoginWithCardFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                        LoginWithCardSubcomponent.this.createInjectorMap());
                // A one-entry map, so the fragment's factory exposes only LoginWithCardViewModel.
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                ImmutableMap.of(
                                LoginWithCardViewModel.class,
                                        LoginWithCardSubcomponent.this.loginWithCardViewModelProvider));
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    /**
     * Returns a new MainSubcomponent per create call, so each MainActivity owns its five fragment
     * providers and five view-model providers.
     */
    public final class MainSubcomponentFactory implements AndroidInjector.Factory {

        public MainSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            return new MainSubcomponent(activity, null);
        }
    }

    /**
     * The largest subcomponent. All five main fragments share its five view-model providers
     * through the static createViewModelFactory.
     */
    public final class MainSubcomponent implements AndroidInjector {
        public Provider<Object> mainFragmentProvider = new MainFragmentProvider(this);
        public Provider<Object> newsFragmentProvider = new NewsFragmentProvider(this);
        public Provider<Object> loginFragmentProvider = new LoginFragmentProvider(this);
        public Provider<Object> homeFragmentProvider = new HomeFragmentProvider(this);
        public Provider<Object> settingsFragmentProvider = new SettingsFragmentProvider(this);
        public Provider<SessionViewModel> sessionViewModelProvider;
        public Provider<NewsViewModel> newsViewModelProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<SettingsViewModel> settingsViewModelProvider;

        public MainSubcomponent(MainActivity instance, ConstructorMarker marker) {
            // The session repository local is reused by four of the five view-model providers:
            // session, login, home and settings. NewsViewModel reads only the news repository.
            Provider<SessionRepository> sessionRepositoryProvider = AppComponent.this.sessionRepositoryProvider;
            this.sessionViewModelProvider = new SessionViewModelProvider(sessionRepositoryProvider);
            this.newsViewModelProvider = new NewsViewModelProvider(AppComponent.this.newsRepositoryProvider);
            this.loginViewModelProvider =
                    new LoginViewModelProvider(sessionRepositoryProvider,
                            AppComponent.this.loginRepositoryProvider,
                            AppComponent.this.cardsRepositoryProvider,
                            AppComponent.this.pushTokenRepositoryProvider);
            Provider<CardsRepository> cardsRepositoryProvider = AppComponent.this.cardsRepositoryProvider;
            this.homeViewModelProvider = new HomeViewModelProvider(sessionRepositoryProvider, cardsRepositoryProvider);
            // The widest provider here, taking six repositories in the order Facebook, app,
            // session, cards, transaction, push token.
            this.settingsViewModelProvider =
                    new SettingsViewModelProvider(AppComponent.this.facebookRepositoryProvider,
                            AppComponent.this.appRepositoryProvider,
                            sessionRepositoryProvider,
                            cardsRepositoryProvider,
                            AppComponent.this.transactionRepositoryProvider,
                            AppComponent.this.pushTokenRepositoryProvider);
        }

        /**
         * Every main fragment receives
         * a factory over all five view models.
         */
        public static MapViewModelFactory createViewModelFactory(MainSubcomponent instance) {
            Provider<SessionViewModel> aSessionViewModel =
                    instance.sessionViewModelProvider;
            Provider<NewsViewModel> aNewsViewModel =
                    instance.newsViewModelProvider;
            Provider<LoginViewModel> aLoginViewModel =
                    instance.loginViewModelProvider;
            Provider<HomeViewModel> aHomeViewModel =
                    instance.homeViewModelProvider;
            Provider<SettingsViewModel> aSettingsViewModel =
                    instance.settingsViewModelProvider;
            // Five pairs with distinct class keys; a duplicate would make ImmutableMap.of throw
            // IllegalArgumentException.
            ImmutableMap map = ImmutableMap.of(
                        SessionViewModel.class, aSessionViewModel,
                        NewsViewModel.class, aNewsViewModel,
                        LoginViewModel.class, aLoginViewModel,
                        HomeViewModel.class, aHomeViewModel,
                        SettingsViewModel.class, aSettingsViewModel);
            return new MapViewModelFactory(map);
        }

        @Override
        public void inject(Object instance) {
            // MainActivity receives only its eighteen-entry injector map. Its fragments receive
            // the view-model factory themselves.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((MainActivity) instance, createInjectorMap());
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            // 18 = 13 top-level entries + MainFragment, NewsFragment, LoginFragment, HomeFragment
            // and SettingsFragment.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(MainFragment.class, this.mainFragmentProvider);
            builder.put(NewsFragment.class, this.newsFragmentProvider);
            builder.put(LoginFragment.class, this.loginFragmentProvider);
            builder.put(HomeFragment.class, this.homeFragmentProvider);
            builder.put(SettingsFragment.class, this.settingsFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * Cast, null check, then a new SettingsFragmentInjector.
         */
        public final class SettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public SettingsFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SettingsFragment fragment = (SettingsFragment) instance;
                Objects.requireNonNull(fragment);
                return new SettingsFragmentInjector(fragment);
            }
        }

        public final class SettingsFragmentInjector implements AndroidInjector {

            public SettingsFragmentInjector(SettingsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // Settings gets the shared five-view-model factory and the dialog helper, but no
                // snackbar helper.
                SettingsFragment fragment = (SettingsFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory = MainSubcomponent.createViewModelFactory(MainSubcomponent.this);
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        /**
         * Cast, null check, then a new HomeFragmentInjector.
         */
        public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public HomeFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                HomeFragment fragment = (HomeFragment) instance;
                Objects.requireNonNull(fragment);
                return new HomeFragmentInjector(fragment);
            }
        }

        public final class HomeFragmentInjector implements AndroidInjector {

            public HomeFragmentInjector(HomeFragment fragment) {}

            @Override
            public void inject(Object instance) {
                HomeFragment fragment = (HomeFragment) instance;
                // Uses the main subcomponent's map, so the other main fragments' classes resolve
                // from here too.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory = MainSubcomponent.createViewModelFactory(MainSubcomponent.this);
                // The dialogHelper field is filled from alertFactoryProvider.
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        /**
         * Cast, null check, then a new LoginFragmentInjector.
         */
        public final class LoginFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public LoginFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginFragmentInjector(fragment);
            }
        }

        public final class LoginFragmentInjector implements AndroidInjector {

            public LoginFragmentInjector(LoginFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // LoginFragment gets the same three fields as HomeFragment: injector map,
                // five-view-model factory and dialog helper.
                LoginFragment fragment = (LoginFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory = MainSubcomponent.createViewModelFactory(MainSubcomponent.this);
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        /**
         * Cast, null check, then a new NewsFragmentInjector.
         */
        public final class NewsFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public NewsFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                NewsFragment fragment = (NewsFragment) instance;
                Objects.requireNonNull(fragment);
                return new NewsFragmentInjector(fragment);
            }
        }

        public final class NewsFragmentInjector implements AndroidInjector {

            public NewsFragmentInjector(NewsFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // NewsFragment gets only the injector map and the view-model factory, with no
                // helper fields.
                NewsFragment fragment = (NewsFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory = MainSubcomponent.createViewModelFactory(MainSubcomponent.this);
            }
        }

        /**
         * Cast, null check, then a new MainFragmentInjector.
         */
        public final class MainFragmentSubcomponentFactory implements AndroidInjector.Factory {

            public MainFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                MainFragment fragment = (MainFragment) instance;
                Objects.requireNonNull(fragment);
                return new MainFragmentInjector(fragment);
            }
        }

        public final class MainFragmentInjector implements AndroidInjector {

            public MainFragmentInjector(MainFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // Of the five main fragments, only this one gets a snackbar helper, and it gets no
                // dialog helper. The three field writes are independent, so their order here has
                // no effect.
                MainFragment fragment = (MainFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, MainSubcomponent.this.createInjectorMap());
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.viewModelFactory = MainSubcomponent.createViewModelFactory(MainSubcomponent.this);
            }
        }
    }

    /**
     * Returns a new OnboardingSubcomponent per create call, passing a null marker.
     */
    public final class OnboardingSubcomponentFactory implements AndroidInjector.Factory {

        public OnboardingSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            OnboardingActivity activity = (OnboardingActivity) instance;
            Objects.requireNonNull(activity);
            return new OnboardingSubcomponent(activity, null);
        }
    }

    /**
     * One fragment provider and one view-model provider, which reads the app repository.
     */
    public final class OnboardingSubcomponent implements AndroidInjector {
        public Provider<Object> onboardingFragmentProvider = new OnboardingFragmentProvider(this);
        public Provider<OnboardingViewModel> onboardingViewModelProvider;

        public OnboardingSubcomponent(OnboardingActivity instance, ConstructorMarker marker) {
            this.onboardingViewModelProvider = new OnboardingViewModelProvider(AppComponent.this.appRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            // The activity gets only its injector map of fourteen entries, with OnboardingFragment
            // added to the top-level set.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((OnboardingActivity) instance, createInjectorMap());
        }

        public final DispatchingAndroidInjector<Object> createInjectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
            builder.put(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.put(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.put(MainActivity.class, AppComponent.this.mainProvider);
            builder.put(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.put(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.put(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.put(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.put(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.put(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.put(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.put(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.put(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.put(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.put(OnboardingFragment.class, this.onboardingFragmentProvider);
            ImmutableMap map = builder.build();
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * The injector is declared before its factory here. Declaration order inside the class
         * does not matter in Java.
         */
        public final class OnboardingFragmentInjector implements AndroidInjector {

            public OnboardingFragmentInjector(OnboardingFragment fragment) {}

            @Override
            public void inject(Object instance) {
                // OnboardingFragment gets only the injector map and a one-entry factory exposing
                // OnboardingViewModel.
                OnboardingFragment fragment = (OnboardingFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, OnboardingSubcomponent.this.createInjectorMap());
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                ImmutableMap.of(OnboardingViewModel.class, OnboardingSubcomponent.this.onboardingViewModelProvider));
            }
        }

        /**
         * Cast, null check, then a new OnboardingFragmentInjector.
         */
        public final class OnboardingFragmentSubcomponentFactory
                implements AndroidInjector.Factory {

            public OnboardingFragmentSubcomponentFactory(ConstructorMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                Objects.requireNonNull(fragment);
                return new OnboardingFragmentInjector(fragment);
            }
        }
    }

    /**
     * Returns a SplashScreenInjector directly, with a null marker. The splash screen has no
     * fragment entries, so its injector also holds its view-model provider.
     */
    public final class SplashScreenSubcomponentFactory implements AndroidInjector.Factory {

        public SplashScreenSubcomponentFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SplashScreenActivity activity = (SplashScreenActivity) instance;
            Objects.requireNonNull(activity);
            return new SplashScreenInjector(activity, null);
        }
    }

    /**
     * Combines subcomponent and injector in one class. Its constructor creates the view-model
     * provider, and inject fills three fields on the activity.
     */
    public final class SplashScreenInjector implements AndroidInjector {
        public Provider<SplashViewModel> splashViewModelProvider;

        public SplashScreenInjector(SplashScreenActivity instance, ConstructorMarker marker) {
            // A new provider for each create call, over the shared app repository binding that the
            // onboarding and settings view models also read.
            this.splashViewModelProvider = new SplashViewModelProvider(AppComponent.this.appRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            SplashScreenActivity activity = (SplashScreenActivity) instance;
            // The splash activity gets the root map, which has no fragment entries.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, AppComponent.this.createInjectorMap());
            activity.viewModelFactory =
                    new MapViewModelFactory(
                            ImmutableMap.of(SplashViewModel.class, this.splashViewModelProvider));
            // The dialogHelper field is filled from alertFactoryProvider.
            activity.dialogHelper = AppComponent.this.alertFactoryProvider.get();
        }
    }
}

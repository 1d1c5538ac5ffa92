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

import app.api.ApiModule;
import app.api.CardsServiceProvider;
import app.api.FacebookServiceProvider;
import app.api.HttpLoggingInterceptorProvider;
import app.api.InterceptorModule;
import app.api.LoggingInterceptorProvider;
import app.api.LoginServiceProvider;
import app.api.MobileTokenServiceProvider;
import app.api.NewsServiceProvider;
import app.api.OkHttpBuilderProvider;
import app.api.OkHttpClientProvider;
import app.api.OkHttpModule;
import app.api.OnboardingServiceProvider;
import app.api.PrivilegeServiceProvider;
import app.api.ProfileServiceProvider;
import app.api.RetrofitModule;
import app.api.RetrofitProviderModule;
import app.api.SessionHandlerInterceptorProvider;
import app.api.SessionInterceptor;
import app.api.TransactionServiceProvider;
import app.api.VersionServiceProvider;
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
import app.di.providers.misc.AlertFactory;
import app.di.providers.misc.ApiClientProvider;
import app.di.providers.misc.SessionDataProvider;
import app.di.providers.misc.SnackbarHelper;
import app.data.dao.DaoHolder;
import app.data.dao.NewsDao;
import app.data.dao.NewsDaoProvider;
import app.data.dao.OtherDaoProvider;
import app.data.dao.PrivilegeDao;
import app.data.dao.PrivilegeDaoProvider;
import app.data.dao.SessionDao;
import app.data.dao.SessionDaoProvider;
import app.data.dao.TransactionDao;
import app.data.local.LocalDataSource;
import app.data.local.RepositoryProvider;
import app.data.preference.cards.CardsPreference;
import app.data.preference.cards.NetworkProvider;
import app.data.preference.login.LoginPreference;
import app.data.preference.login.StorageProvider;
import app.data.preference.password.LocationProvider;
import app.data.preference.password.PasswordPreference;
import app.data.preference.settings.AppSettingsPreference;
import app.data.preference.settings.PreferencesProvider;
import app.data.repository.app.AppRepository;
import app.data.repository.app.CompositeServiceProvider;
import app.cards.repository.CardsRepository;
import app.data.repository.cards.CardsRepositoryProvider;
import app.repository.facebook.FacebookRepository;
import app.data.repository.facebook.FacebookRepositoryProvider;
import app.repository.login.LoginRepository;
import app.data.repository.login.LoginRepositoryProvider;
import app.data.repository.news.NewsRepository;
import app.data.repository.news.NewsRepositoryProvider;
import app.data.repository.privilege.PrivilegeRepository;
import app.data.repository.privilege.PrivilegeRepositoryProvider;
import app.profile.repository.ProfileRepository;
import app.data.repository.profile.ProfileRepositoryProvider;
import app.repository.session.PushTokenRepository;
import app.data.repository.session.PushTokenRepositoryProvider;
import app.repository.session.SessionRepository;
import app.data.repository.session.SessionRepositoryFactory;
import app.repository.transaction.TransactionRepository;
import app.data.repository.transaction.TransactionRepositoryProvider;
import app.data.util.AppDatabaseProvider;
import app.data.util.UtilHolder;
import app.di.providers.AuthHeaderProvider;
import app.di.providers.MainFragment;
import app.di.providers.SessionViewModel;
import app.di.providers.session.HomeFragment;
import app.di.providers.session.HomeViewModel;
import app.di.providers.session.SessionRepositoryProvider;
import app.di.providers.dashboard.DashboardProvider;
import app.di.providers.dashboard.LoginFragment;
import app.di.providers.dashboard.LoginViewModel;
import app.di.providers.dashboard.detail.DashboardDetailProvider;
import app.di.providers.dashboard.detail.LoginWithCardFragment;
import app.di.providers.dashboard.detail.LoginWithCardViewModel;
import app.di.providers.account.AccountProvider;
import app.di.providers.account.NewsFragment;
import app.di.providers.account.NewsViewModel;
import app.di.providers.account.util.AccountUtilProvider;
import app.di.providers.account.util.NewsDetailsFragment;
import app.di.providers.account.util.NewsDetailsViewModel;
import app.di.providers.cards.CardsProvider;
import app.di.providers.cards.PrivilegesFragment;
import app.di.providers.cards.PrivilegesViewModel;
import app.di.providers.cards.detail.CardsDetailProvider;
import app.di.providers.cards.detail.PrivilegeListFragment;
import app.di.providers.cards.detail.PrivilegeListViewModel;
import app.di.providers.wallet.ProfileFragment;
import app.di.providers.wallet.ProfileViewModel;
import app.di.providers.wallet.WalletProvider;
import app.di.providers.checkout.CheckoutProvider;
import app.di.providers.checkout.SettingsFragment;
import app.di.providers.checkout.SettingsViewModel;
import app.di.providers.checkout.payment.CardsViewModel;
import app.di.providers.checkout.payment.PaymentProvider;
import app.di.providers.checkout.receipt.ConfirmPasswordViewModel;
import app.di.providers.checkout.receipt.ReceiptProvider;
import app.di.providers.checkout.history.CreateNewPasswordViewModel;
import app.di.providers.checkout.history.HistoryProvider;
import app.di.providers.checkout.cards.CheckoutCardsProvider;
import app.di.providers.checkout.cards.SelectCardViewModel;
import app.di.providers.profile.ProfileProvider;
import app.di.providers.profile.TransactionsFragment;
import app.di.providers.profile.TransactionsViewModel;
import app.di.providers.logging.LoggingProvider;
import app.di.providers.logging.OnboardingFragment;
import app.di.providers.logging.OnboardingViewModel;
import app.di.providers.analytics.AnalyticsProvider;
import app.di.providers.analytics.SplashViewModel;

import java.util.Objects;

// Application-wide providers plus the per-screen injectors handed out through the injector maps.
public final class AppComponent implements v.a.a {
    /**
     * These thirteen screen providers are created by field initializers, which run before the
     * constructor body. They receive this before any field below has been assigned. Each one is
     * keyed to its screen class in every injector map built in this file.
     */
    public x.a.a<Object> splashScreenProvider = new SplashScreenProvider(this);
    public x.a.a<Object> onboardingProvider = new OnboardingProvider(this);
    public x.a.a<Object> mainProvider = new MainProvider(this);
    public x.a.a<Object> loginWithCardProvider = new LoginWithCardProvider(this);
    public x.a.a<Object> forgetPasswordProvider = new ForgetPasswordProvider(this);
    public x.a.a<Object> contactUsProvider = new ContactUsProvider(this);
    public x.a.a<Object> newsDetailsProvider = new NewsDetailsProvider(this);
    public x.a.a<Object> transactionsProvider = new TransactionsProvider(this);
    public x.a.a<Object> privilegesProvider = new PrivilegesProvider(this);
    public x.a.a<Object> profileProvider = new ProfileScreenProvider(this);
    public x.a.a<Object> benefitsProvider = new BenefitsProvider(this);
    public x.a.a<Object> changePasswordProvider = new ChangePasswordProvider(this);
    public x.a.a<Object> cloudMessagingProvider = new CloudMessagingProvider(this);
    
    /**
     * Each field from here down is assigned exactly once, in the constructor, and is null until
     * then. The constructor assigns them in dependency order.
     */
    public x.a.a<BaseApplication> application;
    public x.a.a<Context> context;
    public x.a.a<AppSettingsPreference> appSettingsPreferenceProvider;
    public x.a.a<JsonPrettyLogger> jsonPrettyLoggerProvider;
    public x.a.a<z.o0.a> httpInterceptorProvider;
    public x.a.a<AppDatabase> appDatabaseProvider;
    public x.a.a<SessionDao> sessionDaoProvider;
    public x.a.a<TransactionDao> transactionDaoProvider;
    public x.a.a<CardsPreference> cardsPreferenceProvider;
    public x.a.a<LocalDataSource> localDataSourceProvider;
    public x.a.a<SessionInterceptor> sessionInterceptorProvider;
    public x.a.a<z.a0_2.a> okHttpClientBuilderProvider;
    public x.a.a<z.a0_2> okHttpClientProvider;
    public x.a.a<c0.c0_2> retrofitProvider;
    public x.a.a<OnboardingApi> onboardingApiProvider;
    public x.a.a<VersionApi> versionApiProvider;
    public x.a.a<AppRepository> appRepositoryProvider;
    public x.a.a<AlertFactory> alertFactoryProvider;
    public x.a.a<SnackbarHelper> snackbarHelperProvider;
    public x.a.a<SessionRepository> sessionRepositoryProvider;
    public x.a.a<NewsApi> newsApiProvider;
    public x.a.a<NewsDao> newsDaoProvider;
    public x.a.a<NewsRepository> newsRepositoryProvider;
    public x.a.a<LoginApi> loginApiProvider;
    public x.a.a<LoginPreference> loginPreferenceProvider;
    public x.a.a<LoginRepository> loginRepositoryProvider;
    public x.a.a<CardRefreshApi> cardRefreshApiProvider;
    public x.a.a<CardsRepository> cardsRepositoryProvider;
    public x.a.a<MobileTokenApi> mobileTokenApiProvider;
    public x.a.a<PushTokenRepository> pushTokenRepositoryProvider;
    public x.a.a<FacebookMappingApi> facebookMappingApiProvider;
    public x.a.a<FacebookRepository> facebookRepositoryProvider;
    public x.a.a<TransactionHistoryApi> transactionHistoryApiProvider;
    public x.a.a<TransactionRepository> transactionRepositoryProvider;
    public x.a.a<PrivilegeDao> privilegeDaoProvider;
    public x.a.a<PrivilegeApi> privilegeApiProvider;
    public x.a.a<PrivilegeRepository> privilegeRepositoryProvider;
    public x.a.a<PasswordProfileApi> passwordProfileApiProvider;
    public x.a.a<PasswordPreference> passwordPreferenceProvider;
    public x.a.a<ProfileRepository> profileRepositoryProvider;

    /**
     * Builds every application-wide binding. Each step reads only fields that earlier steps
     * assigned, so moving a step above something it depends on would hand a null to that
     * provider's constructor. For example, retrofitProvider needs okHttpClientProvider. That one
     * needs okHttpClientBuilderProvider, which in turn needs both interceptor providers.
     */
    public AppComponent(
            UtilHolder utilHolder,
            DaoHolder daoHolder,
            ApiModule apiModule,
            RetrofitModule retrofitModule,
            OkHttpModule okHttpModule,
            InterceptorModule interceptorModule,
            ViewModelDefaults viewModelDefaults,
            BaseApplication instance,
            SplashScreenProvider splashScreenProvider) {
        // A null application stops construction here with a NullPointerException carrying this
        // message, before any provider is created.
        Objects.requireNonNull(instance, "instance cannot be null");
        // The same v.b.b object is stored in the field and kept in a local, because the
        // ContextProvider call below needs it with that static type.
        v.b.b applicationProvider = (v.b.b) (this.application = new v.b.b(instance));
        ContextProvider contextProvider = (ContextProvider) (this.context =
                new ContextProvider(viewModelDefaults, applicationProvider));
        // This line reads the local contextProvider, while the preference providers further down
        // read this.context. Both refer to the same object.
        x.a.a<AppSettingsPreference> appSettingsPreferenceProvider = new PreferencesProvider(contextProvider);
        // The provider is wrapped in v.b.a only when it is not one already, so no provider is
        // wrapped twice. The same check guards every binding below that carries it.
        if (!(appSettingsPreferenceProvider instanceof v.b.a)) {
            appSettingsPreferenceProvider = new v.b.a(appSettingsPreferenceProvider);
        }
        this.appSettingsPreferenceProvider = appSettingsPreferenceProvider;
        x.a.a<JsonPrettyLogger> jsonPrettyLoggerProvider = new HttpLoggingInterceptorProvider(interceptorModule);
        if (!(jsonPrettyLoggerProvider instanceof v.b.a)) {
            jsonPrettyLoggerProvider = new v.b.a(jsonPrettyLoggerProvider);
        }
        this.jsonPrettyLoggerProvider = jsonPrettyLoggerProvider;
        x.a.a<z.o0.a> httpInterceptorProvider =
                new LoggingInterceptorProvider(interceptorModule, this.jsonPrettyLoggerProvider);
        if (!(httpInterceptorProvider instanceof v.b.a)) {
            httpInterceptorProvider = new v.b.a(httpInterceptorProvider);
        }
        this.httpInterceptorProvider = httpInterceptorProvider;
        // The database provider is built from the application provider, not the context provider.
        x.a.a<AppDatabase> appDatabaseProvider =
                new AppDatabaseProvider(utilHolder, this.application);
        if (!(appDatabaseProvider instanceof v.b.a)) {
            appDatabaseProvider = new v.b.a(appDatabaseProvider);
        }
        this.appDatabaseProvider = appDatabaseProvider;
        // The DAO providers are stored without the v.b.a check and wrapper, unlike the bindings
        // around them. The news and privilege DAO providers below follow the same pattern.
        x.a.a<SessionDao> sessionDaoProvider = new SessionDaoProvider(daoHolder, this.appDatabaseProvider);
        this.sessionDaoProvider = sessionDaoProvider;
        x.a.a<TransactionDao> transactionDaoProvider = new OtherDaoProvider(daoHolder, this.appDatabaseProvider);
        this.transactionDaoProvider = transactionDaoProvider;
        x.a.a<CardsPreference> cardsPreferenceProvider = new NetworkProvider(this.context);
        if (!(cardsPreferenceProvider instanceof v.b.a)) {
            cardsPreferenceProvider = new v.b.a(cardsPreferenceProvider);
        }
        this.cardsPreferenceProvider = cardsPreferenceProvider;
        // The local data source takes the session DAO, the transaction DAO and the cards
        // preference, so all three must already be assigned here.
        x.a.a<LocalDataSource> localDataSourceProvider =
                new RepositoryProvider(this.sessionDaoProvider, this.transactionDaoProvider, this.cardsPreferenceProvider);
        if (!(localDataSourceProvider instanceof v.b.a)) {
            localDataSourceProvider = new v.b.a(localDataSourceProvider);
        }
        this.localDataSourceProvider = localDataSourceProvider;
        // The session interceptor is built from the local data source. That is why the database
        // and DAO chain has to come before any HTTP client binding.
        x.a.a<SessionInterceptor> sessionInterceptorProvider =
                new SessionHandlerInterceptorProvider(interceptorModule, this.localDataSourceProvider);
        if (!(sessionInterceptorProvider instanceof v.b.a)) {
            sessionInterceptorProvider = new v.b.a(sessionInterceptorProvider);
        }
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        // The field okHttpClientBuilderProvider holds an OkHttpClientProvider, and the next step
        // stores an OkHttpBuilderProvider in okHttpClientProvider. The class names and field names
        // are crossed, so follow the field types, not the class names. This step takes the logging
        // interceptor and the session interceptor, in that order.
        x.a.a<z.a0_2.a> okHttpClientBuilderProvider =
                new OkHttpClientProvider(
                        okHttpModule,
                        this.httpInterceptorProvider,
                        this.sessionInterceptorProvider);
        if (!(okHttpClientBuilderProvider instanceof v.b.a)) {
            okHttpClientBuilderProvider = new v.b.a(okHttpClientBuilderProvider);
        }
        this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
        // This step combines the app settings preference with the builder from the previous step,
        // so both must be assigned first.
        x.a.a<z.a0_2> okHttpClientProvider =
                new OkHttpBuilderProvider(
                        okHttpModule,
                        this.appSettingsPreferenceProvider,
                        this.okHttpClientBuilderProvider);
        if (!(okHttpClientProvider instanceof v.b.a)) {
            okHttpClientProvider = new v.b.a(okHttpClientProvider);
        }
        this.okHttpClientProvider = okHttpClientProvider;
        // Every API provider below is built from this Retrofit provider, so it has to stay ahead
        // of all of them.
        x.a.a<c0.c0_2> retrofitProvider =
                new RetrofitProviderModule(retrofitModule, this.okHttpClientProvider);
        if (!(retrofitProvider instanceof v.b.a)) {
            retrofitProvider = new v.b.a(retrofitProvider);
        }
        this.retrofitProvider = retrofitProvider;
        x.a.a<OnboardingApi> onboardingApiProvider =
                new OnboardingServiceProvider(apiModule, this.retrofitProvider);
        if (!(onboardingApiProvider instanceof v.b.a)) {
            onboardingApiProvider = new v.b.a(onboardingApiProvider);
        }
        this.onboardingApiProvider = onboardingApiProvider;
        x.a.a<VersionApi> versionApiProvider =
                new VersionServiceProvider(apiModule, this.retrofitProvider);
        if (!(versionApiProvider instanceof v.b.a)) {
            versionApiProvider = new v.b.a(versionApiProvider);
        }
        this.versionApiProvider = versionApiProvider;
        // The app repository combines the settings preference with the onboarding and version
        // APIs. Both the splash and the onboarding view models are built from it.
        x.a.a<AppRepository> appRepositoryProvider =
                new CompositeServiceProvider(
                        this.appSettingsPreferenceProvider,
                        this.onboardingApiProvider,
                        this.versionApiProvider);
        if (!(appRepositoryProvider instanceof v.b.a)) {
            appRepositoryProvider = new v.b.a(appRepositoryProvider);
        }
        this.appRepositoryProvider = appRepositoryProvider;
        // The alert and snackbar helpers start from shared Holder.INSTANCE providers rather than
        // new objects. They then go through the same v.b.a check as every other binding.
        x.a.a<AlertFactory> alertFactoryProvider =
                ApiClientProvider.Holder.INSTANCE;
        if (!(alertFactoryProvider instanceof v.b.a)) {
            alertFactoryProvider = new v.b.a(alertFactoryProvider);
        }
        this.alertFactoryProvider = alertFactoryProvider;
        x.a.a<SnackbarHelper> snackbarHelperProvider =
                SessionDataProvider.Holder.INSTANCE;
        if (!(snackbarHelperProvider instanceof v.b.a)) {
            snackbarHelperProvider = new v.b.a(snackbarHelperProvider);
        }
        this.snackbarHelperProvider = snackbarHelperProvider;
        // The session repository is built only from the session DAO. The push token repository and
        // several view models below depend on it, so it must stay ahead of them.
        x.a.a<SessionRepository> sessionRepositoryProvider =
                new SessionRepositoryFactory(this.sessionDaoProvider);
        if (!(sessionRepositoryProvider instanceof v.b.a)) {
            sessionRepositoryProvider = new v.b.a(sessionRepositoryProvider);
        }
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        x.a.a<NewsApi> newsApiProvider =
                new NewsServiceProvider(apiModule, this.retrofitProvider);
        if (!(newsApiProvider instanceof v.b.a)) {
            newsApiProvider = new v.b.a(newsApiProvider);
        }
        this.newsApiProvider = newsApiProvider;
        x.a.a<NewsDao> newsDaoProvider =
                new NewsDaoProvider(daoHolder, this.appDatabaseProvider);
        this.newsDaoProvider = newsDaoProvider;
        x.a.a<NewsRepository> newsRepositoryProvider =
                new NewsRepositoryProvider(this.newsApiProvider, this.newsDaoProvider);
        if (!(newsRepositoryProvider instanceof v.b.a)) {
            newsRepositoryProvider = new v.b.a(newsRepositoryProvider);
        }
        this.newsRepositoryProvider = newsRepositoryProvider;
        x.a.a<LoginApi> loginApiProvider =
                new LoginServiceProvider(apiModule, this.retrofitProvider);
        if (!(loginApiProvider instanceof v.b.a)) {
            loginApiProvider = new v.b.a(loginApiProvider);
        }
        this.loginApiProvider = loginApiProvider;
        x.a.a<LoginPreference> loginPreferenceProvider =
                new StorageProvider(this.context);
        if (!(loginPreferenceProvider instanceof v.b.a)) {
            loginPreferenceProvider = new v.b.a(loginPreferenceProvider);
        }
        this.loginPreferenceProvider = loginPreferenceProvider;
        x.a.a<LoginRepository> loginRepositoryProvider =
                new LoginRepositoryProvider(
                        this.loginApiProvider,
                        this.loginPreferenceProvider);
        if (!(loginRepositoryProvider instanceof v.b.a)) {
            loginRepositoryProvider = new v.b.a(loginRepositoryProvider);
        }
        this.loginRepositoryProvider = loginRepositoryProvider;
        x.a.a<CardRefreshApi> cardRefreshApiProvider =
                new CardsServiceProvider(apiModule, this.retrofitProvider);
        if (!(cardRefreshApiProvider instanceof v.b.a)) {
            cardRefreshApiProvider = new v.b.a(cardRefreshApiProvider);
        }
        this.cardRefreshApiProvider = cardRefreshApiProvider;
        x.a.a<CardsRepository> cardsRepositoryProvider =
                new CardsRepositoryProvider(this.cardRefreshApiProvider, this.cardsPreferenceProvider);
        if (!(cardsRepositoryProvider instanceof v.b.a)) {
            cardsRepositoryProvider = new v.b.a(cardsRepositoryProvider);
        }
        this.cardsRepositoryProvider = cardsRepositoryProvider;
        x.a.a<MobileTokenApi> mobileTokenApiProvider =
                new MobileTokenServiceProvider(apiModule, this.retrofitProvider);
        if (!(mobileTokenApiProvider instanceof v.b.a)) {
            mobileTokenApiProvider = new v.b.a(mobileTokenApiProvider);
        }
        this.mobileTokenApiProvider = mobileTokenApiProvider;
        // This step needs both the mobile token API and the session repository already assigned.
        x.a.a<PushTokenRepository> pushTokenRepositoryProvider =
                new PushTokenRepositoryProvider(
                        this.mobileTokenApiProvider,
                        this.sessionRepositoryProvider);
        if (!(pushTokenRepositoryProvider instanceof v.b.a)) {
            pushTokenRepositoryProvider = new v.b.a(pushTokenRepositoryProvider);
        }
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        x.a.a<FacebookMappingApi> facebookMappingApiProvider =
                new FacebookServiceProvider(apiModule, this.retrofitProvider);
        if (!(facebookMappingApiProvider instanceof v.b.a)) {
            facebookMappingApiProvider = new v.b.a(facebookMappingApiProvider);
        }
        this.facebookMappingApiProvider = facebookMappingApiProvider;
        x.a.a<FacebookRepository> facebookRepositoryProvider =
                new FacebookRepositoryProvider(this.facebookMappingApiProvider);
        if (!(facebookRepositoryProvider instanceof v.b.a)) {
            facebookRepositoryProvider = new v.b.a(facebookRepositoryProvider);
        }
        this.facebookRepositoryProvider = facebookRepositoryProvider;
        x.a.a<TransactionHistoryApi> transactionHistoryApiProvider =
                new TransactionServiceProvider(apiModule, this.retrofitProvider);
        if (!(transactionHistoryApiProvider instanceof v.b.a)) {
            transactionHistoryApiProvider = new v.b.a(transactionHistoryApiProvider);
        }
        this.transactionHistoryApiProvider = transactionHistoryApiProvider;
        // The DAO comes first and the API second here. The privilege repository below uses the
        // same argument order.
        x.a.a<TransactionRepository> transactionRepositoryProvider =
                new TransactionRepositoryProvider(this.transactionDaoProvider, this.transactionHistoryApiProvider);
        if (!(transactionRepositoryProvider instanceof v.b.a)) {
            transactionRepositoryProvider = new v.b.a(transactionRepositoryProvider);
        }
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        x.a.a<PrivilegeDao> privilegeDaoProvider =
                new PrivilegeDaoProvider(daoHolder, this.appDatabaseProvider);
        this.privilegeDaoProvider = privilegeDaoProvider;
        x.a.a<PrivilegeApi> privilegeApiProvider =
                new PrivilegeServiceProvider(apiModule, this.retrofitProvider);
        if (!(privilegeApiProvider instanceof v.b.a)) {
            privilegeApiProvider = new v.b.a(privilegeApiProvider);
        }
        this.privilegeApiProvider = privilegeApiProvider;
        x.a.a<PrivilegeRepository> privilegeRepositoryProvider =
                new PrivilegeRepositoryProvider(this.privilegeDaoProvider, this.privilegeApiProvider);
        if (!(privilegeRepositoryProvider instanceof v.b.a)) {
            privilegeRepositoryProvider = new v.b.a(privilegeRepositoryProvider);
        }
        this.privilegeRepositoryProvider = privilegeRepositoryProvider;
        x.a.a<PasswordProfileApi> passwordProfileApiProvider =
                new ProfileServiceProvider(apiModule, this.retrofitProvider);
        if (!(passwordProfileApiProvider instanceof v.b.a)) {
            passwordProfileApiProvider = new v.b.a(passwordProfileApiProvider);
        }
        this.passwordProfileApiProvider = passwordProfileApiProvider;
        x.a.a<PasswordPreference> passwordPreferenceProvider =
                new LocationProvider(this.context);
        if (!(passwordPreferenceProvider instanceof v.b.a)) {
            passwordPreferenceProvider = new v.b.a(passwordPreferenceProvider);
        }
        this.passwordPreferenceProvider = passwordPreferenceProvider;
        // The profile repository reads the same cardsPreferenceProvider object as the local data
        // source and the cards repository.
        x.a.a<ProfileRepository> profileRepositoryProvider =
                new ProfileRepositoryProvider(
                        this.passwordProfileApiProvider,
                        this.cardsPreferenceProvider,
                        this.passwordPreferenceProvider);
        if (!(profileRepositoryProvider instanceof v.b.a)) {
            profileRepositoryProvider = new v.b.a(profileRepositoryProvider);
        }
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Injects the application: only its injectorMap is set. An argument that is not a
     * BaseApplication fails the cast with ClassCastException.
     */
    @Override
    public void a(Object instance) {
        ((BaseApplication) instance).injectorMap = createInjectorMap();
    }

    /**
     * Builds a new map on every call. The capacity of 13 matches the thirteen entries added below.
     * Each subcomponent map repeats these thirteen entries and adds its own, so its capacity is
     * raised to match. For example, change password has 13 + 3 = 16.
     */
    public final v.a.c<Object> createInjectorMap() {
        g.f.b.b.d.a builder = g.f.b.b.d.a(13);
        builder.b(SplashScreenActivity.class, this.splashScreenProvider);
        builder.b(OnboardingActivity.class, this.onboardingProvider);
        builder.b(MainActivity.class, this.mainProvider);
        builder.b(LoginWithCardActivity.class, this.loginWithCardProvider);
        builder.b(ForgetPasswordActivity.class, this.forgetPasswordProvider);
        builder.b(ContactUsActivity.class, this.contactUsProvider);
        builder.b(NewsDetailsActivity.class, this.newsDetailsProvider);
        builder.b(TransactionsActivity.class, this.transactionsProvider);
        builder.b(PrivilegesActivity.class, this.privilegesProvider);
        builder.b(ProfileActivity.class, this.profileProvider);
        builder.b(BenefitsActivity.class, this.benefitsProvider);
        builder.b(ChangePasswordActivity.class, this.changePasswordProvider);
        builder.b(CloudMessagingService.class, this.cloudMessagingProvider);
        g.f.b.b.d map = builder.a();
        // Every v.a.c built in this file takes g.f.b.b.h.k as its second map.
        g.f.b.b.d emptyMap = g.f.b.b.h.k;
        return new v.a.c<>(map, emptyMap);
    }

    /**
     * This scope belongs to one change-password activity. Its four view model providers are
     * created once, in the constructor. The three fragment injectors below read them through
     * ChangePasswordSubcomponent.this, so all of them share the same provider objects.
     */
    public final class ChangePasswordSubcomponent implements v.a.a {
        public x.a.a<Object> selectCardFragmentProvider = new SelectCardFragmentProvider(this);
        public x.a.a<Object> confirmPasswordFragmentProvider =
                new ConfirmPasswordFragmentProvider(this);
        public x.a.a<Object> createNewPasswordFragmentProvider =
                new CreateNewPasswordFragmentProvider(this);
        public x.a.a<CardsViewModel> cardsViewModelProvider;
        public x.a.a<SelectCardViewModel> selectCardViewModelProvider;
        public x.a.a<ConfirmPasswordViewModel> confirmPasswordViewModelProvider;
        public x.a.a<CreateNewPasswordViewModel> createNewPasswordViewModelProvider;

        /**
         * splashScreenProvider may be null, since the factory passes null for it. This body never
         * reads it or the activity.
         */
        public ChangePasswordSubcomponent(
                ChangePasswordActivity instance, SplashScreenProvider splashScreenProvider) {
            // All four view models draw on the same cards repository provider. The confirm step
            // and the create-new step also take the profile repository, passed as the second
            // argument.
            x.a.a<CardsRepository> cardsRepositoryProvider = AppComponent.this.cardsRepositoryProvider;
            this.cardsViewModelProvider = new PaymentProvider(cardsRepositoryProvider);
            this.selectCardViewModelProvider = new CheckoutCardsProvider(cardsRepositoryProvider);
            x.a.a<ProfileRepository> profileRepositoryProvider = AppComponent.this.profileRepositoryProvider;
            this.confirmPasswordViewModelProvider = new ReceiptProvider(cardsRepositoryProvider, profileRepositoryProvider);
            this.createNewPasswordViewModelProvider = new HistoryProvider(cardsRepositoryProvider, profileRepositoryProvider);
        }

        /**
         * Unlike most activities in this file, this one receives a view model factory as well as
         * its map.
         */
        @Override
        public void a(Object instance) {
            ChangePasswordActivity activity = (ChangePasswordActivity) instance;
            activity.injectorMap = createInjectorMap();
            activity.viewModelFactory = createDependencies();
        }

        /**
         * Returns a new factory on each call, built over the same four providers. The count passed
         * to m must equal the number of key/value pairs: 4 pairs fill the 8-element array. Because
         * every fragment here gets this factory, any of them can request any of the four view
         * models.
         */
        public final MapViewModelFactory createDependencies() {
            x.a.a<CardsViewModel> aCardsViewModel = this.cardsViewModelProvider;
            x.a.a<SelectCardViewModel> aSelectCardViewModel = this.selectCardViewModelProvider;
            x.a.a<ConfirmPasswordViewModel> aConfirmPasswordViewModel = this.confirmPasswordViewModelProvider;
            x.a.a<CreateNewPasswordViewModel> aCreateNewPasswordViewModel = this.createNewPasswordViewModelProvider;
            // Each class/provider pair is passed to g.f.a.d.a.f before the same pair is placed in
            // the map.
            g.f.a.d.a.f(CardsViewModel.class, aCardsViewModel);
            g.f.a.d.a.f(SelectCardViewModel.class, aSelectCardViewModel);
            g.f.a.d.a.f(ConfirmPasswordViewModel.class, aConfirmPasswordViewModel);
            g.f.a.d.a.f(CreateNewPasswordViewModel.class, aCreateNewPasswordViewModel);
            g.f.b.b.h map = g.f.b.b.h.m(
                    4,
                    new Object[]{
                            CardsViewModel.class, aCardsViewModel,
                            SelectCardViewModel.class, aSelectCardViewModel,
                            ConfirmPasswordViewModel.class, aConfirmPasswordViewModel,
                            CreateNewPasswordViewModel.class, aCreateNewPasswordViewModel
                    });
            return new MapViewModelFactory(map);
        }

        /**
         * The thirteen application entries plus the three change-password fragments give the
         * capacity of 16.
         */
        public final v.a.c<Object> createInjectorMap() {
            g.f.b.b.d.a builder = g.f.b.b.d.a(16);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(SelectCardFragment.class, this.selectCardFragmentProvider);
            builder.b(ConfirmPasswordFragment.class, this.confirmPasswordFragmentProvider);
            builder.b(CreateNewPasswordFragment.class, this.createNewPasswordFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        /**
         * The constructor argument is ignored. Only the fragment passed to a() matters.
         */
        public final class SelectCardSubcomponentFactory implements v.a.a.a_2 {

            public SelectCardSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                // A null fragment passes this cast and is stopped by requireNonNull on the next
                // line. A fragment of the wrong type fails the cast first, with
                // ClassCastException.
                SelectCardFragment fragment = (SelectCardFragment) instance;
                Objects.requireNonNull(fragment);
                return new SelectCardInjector(fragment);
            }
        }

        /**
         * This injector holds no state. The constructor does not keep the fragment, and a() works
         * only from its own argument.
         */
        public final class SelectCardInjector implements v.a.a {

            public SelectCardInjector(SelectCardFragment fragment) {}

            @Override
            public void a(Object instance) {
                SelectCardFragment fragment = (SelectCardFragment) instance;
                // The fragment's map and factory are rebuilt on every injection. The view model
                // providers inside the factory are the subcomponent's shared ones.
                fragment.injectorMap = ChangePasswordSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = ChangePasswordSubcomponent.this.createDependencies();
            }
        }

        public final class ConfirmPasswordSubcomponentFactory implements v.a.a.a_2 {

            public ConfirmPasswordSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                ConfirmPasswordFragment fragment = (ConfirmPasswordFragment) instance;
                Objects.requireNonNull(fragment);
                return new ConfirmPasswordInjector(fragment);
            }
        }

        public final class ConfirmPasswordInjector implements v.a.a {

            public ConfirmPasswordInjector(ConfirmPasswordFragment fragment) {}

            @Override
            public void a(Object instance) {
                ConfirmPasswordFragment fragment = (ConfirmPasswordFragment) instance;
                fragment.injectorMap = ChangePasswordSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = ChangePasswordSubcomponent.this.createDependencies();
                // The navigator field is filled from alertFactoryProvider, the same source that
                // supplies dialogHelper on the other fragments.
                fragment.navigator = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class CreateNewPasswordSubcomponentFactory
                implements v.a.a.a_2 {

            public CreateNewPasswordSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) instance;
                Objects.requireNonNull(fragment);
                return new CreateNewPasswordInjector(fragment);
            }
        }

        public final class CreateNewPasswordInjector implements v.a.a {

            public CreateNewPasswordInjector(CreateNewPasswordFragment fragment) {}

            @Override
            public void a(Object instance) {
                CreateNewPasswordFragment fragment = (CreateNewPasswordFragment) instance;
                fragment.injectorMap = ChangePasswordSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = ChangePasswordSubcomponent.this.createDependencies();
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    /**
     * The messaging service gets no subcomponent and no injector map.
     */
    public final class CloudMessagingServiceSubcomponentFactory
            implements v.a.a.a_2 {

        public CloudMessagingServiceSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            CloudMessagingService service = (CloudMessagingService) instance;
            Objects.requireNonNull(service);
            return new CloudMessagingServiceInjector(service);
        }
    }

    public final class CloudMessagingServiceInjector implements v.a.a {

        public CloudMessagingServiceInjector(CloudMessagingService service) {}

        @Override
        public void a(Object instance) {
            CloudMessagingService service = (CloudMessagingService) instance;
            // The service's only injected field is mobileTokenRepository. get() on the push token
            // provider is called on every injection.
            service.mobileTokenRepository = AppComponent.this.pushTokenRepositoryProvider.get();
        }
    }

    /**
     * Each call creates a new ChangePasswordSubcomponent. Two change-password activities therefore
     * never share view model providers.
     */
    public final class ChangePasswordSubcomponentFactory implements v.a.a.a_2 {

        public ChangePasswordSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            ChangePasswordActivity activity = (ChangePasswordActivity) instance;
            Objects.requireNonNull(activity);
            return new ChangePasswordSubcomponent(activity, null);
        }
    }

    /**
     * The benefits, contact-us and forget-password activities have no subcomponent of their own.
     * Their injectors set only the application-level injector map.
     */
    public final class BenefitsActivitySubcomponentFactory implements v.a.a.a_2 {

        public BenefitsActivitySubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            BenefitsActivity activity = (BenefitsActivity) instance;
            Objects.requireNonNull(activity);
            return new BenefitsActivityInjector(activity);
        }
    }

    public final class BenefitsActivityInjector implements v.a.a {

        public BenefitsActivityInjector(BenefitsActivity activity) {}

        @Override
        public void a(Object instance) {
            BenefitsActivity activity = (BenefitsActivity) instance;
            activity.injectorMap = AppComponent.this.createInjectorMap();
        }
    }

    /**
     * The activity receives only the injector map. The view model factory is set on
     * ProfileFragment instead.
     */
    public final class ProfileSubcomponent implements v.a.a {
        public x.a.a<Object> profileFragmentProvider = new ProfileFragmentProvider(this);
        public x.a.a<ProfileViewModel> profileViewModelProvider;

        /**
         * WalletProvider takes the profile repository first and the cards repository second.
         */
        public ProfileSubcomponent(ProfileActivity instance, SplashScreenProvider splashScreenProvider) {
            x.a.a<ProfileRepository> profileRepositoryProvider = AppComponent.this.profileRepositoryProvider;
            x.a.a<CardsRepository> cardsRepositoryProvider = AppComponent.this.cardsRepositoryProvider;
            this.profileViewModelProvider = new WalletProvider(profileRepositoryProvider, cardsRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            ((ProfileActivity) instance).injectorMap = createInjectorMap();
        }

        public final v.a.c<Object> createInjectorMap() {
            // The capacity is 13 application entries plus ProfileFragment, giving 14.
            g.f.b.b.d.a builder = g.f.b.b.d.a(14);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(ProfileFragment.class, this.profileFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class ProfileFragmentSubcomponentFactory implements v.a.a.a_2 {

            public ProfileFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                ProfileFragment fragment = (ProfileFragment) instance;
                Objects.requireNonNull(fragment);
                return new ProfileFragmentInjector(fragment);
            }
        }

        public final class ProfileFragmentInjector implements v.a.a {

            public ProfileFragmentInjector(ProfileFragment fragment) {}

            @Override
            public void a(Object instance) {
                ProfileFragment fragment = (ProfileFragment) instance;
                fragment.injectorMap = ProfileSubcomponent.this.createInjectorMap();
                // This single-entry map means the factory can only serve ProfileViewModel.
                fragment.viewModelFactory =
                        new MapViewModelFactory(g.f.b.b.d.l(ProfileViewModel.class, ProfileSubcomponent.this.profileViewModelProvider));
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    public final class ProfileSubcomponentFactory implements v.a.a.a_2 {

        public ProfileSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            ProfileActivity activity = (ProfileActivity) instance;
            Objects.requireNonNull(activity);
            return new ProfileSubcomponent(activity, null);
        }
    }

    public final class PrivilegesSubcomponentFactory implements v.a.a.a_2 {

        public PrivilegesSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            PrivilegesActivity activity = (PrivilegesActivity) instance;
            Objects.requireNonNull(activity);
            return new PrivilegesSubcomponent(activity, null);
        }
    }

    /**
     * Both privilege view models are built from one privilege repository provider. Both fragments
     * below receive a factory that contains both view models.
     */
    public final class PrivilegesSubcomponent implements v.a.a {
        public x.a.a<Object> privilegesFragmentProvider = new PrivilegesFragmentProvider(this);
        public x.a.a<Object> privilegeListFragmentProvider =
                new PrivilegeListFragmentProvider(this);
        public x.a.a<PrivilegesViewModel> privilegesViewModelProvider;
        public x.a.a<PrivilegeListViewModel> privilegeListViewModelProvider;

        public PrivilegesSubcomponent(PrivilegesActivity instance, SplashScreenProvider splashScreenProvider) {
            x.a.a<PrivilegeRepository> privilegeRepositoryProvider = AppComponent.this.privilegeRepositoryProvider;
            this.privilegesViewModelProvider = new CardsProvider(privilegeRepositoryProvider);
            this.privilegeListViewModelProvider = new CardsDetailProvider(privilegeRepositoryProvider);
        }

        /**
         * Declared static, so it takes the subcomponent explicitly. The count of 2 matches the 2
         * pairs in the 4-element array.
         */
        public static MapViewModelFactory createDependencies(PrivilegesSubcomponent instance) {
            x.a.a<PrivilegesViewModel> aPrivilegesViewModel = instance.privilegesViewModelProvider;
            x.a.a<PrivilegeListViewModel> aPrivilegeListViewModel = instance.privilegeListViewModelProvider;
            g.f.a.d.a.f(PrivilegesViewModel.class, aPrivilegesViewModel);
            g.f.a.d.a.f(PrivilegeListViewModel.class, aPrivilegeListViewModel);
            g.f.b.b.h map = g.f.b.b.h.m(
                    2,
                    new Object[]{
                            PrivilegesViewModel.class, aPrivilegesViewModel,
                            PrivilegeListViewModel.class, aPrivilegeListViewModel
                    });
            return new MapViewModelFactory(map);
        }

        @Override
        public void a(Object instance) {
            ((PrivilegesActivity) instance).injectorMap = createInjectorMap();
        }

        public final v.a.c<Object> createInjectorMap() {
            // The capacity is 13 application entries plus the two privilege fragments, giving 15.
            g.f.b.b.d.a builder = g.f.b.b.d.a(15);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(PrivilegesFragment.class, this.privilegesFragmentProvider);
            builder.b(PrivilegeListFragment.class, this.privilegeListFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class PrivilegesFragmentSubcomponentFactory implements v.a.a.a_2 {

            public PrivilegesFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                PrivilegesFragment fragment = (PrivilegesFragment) instance;
                Objects.requireNonNull(fragment);
                return new PrivilegesFragmentInjector(fragment);
            }
        }

        public final class PrivilegesFragmentInjector implements v.a.a {

            public PrivilegesFragmentInjector(PrivilegesFragment fragment) {}

            @Override
            public void a(Object instance) {
                PrivilegesFragment fragment = (PrivilegesFragment) instance;
                fragment.injectorMap = PrivilegesSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = PrivilegesSubcomponent.createDependencies(PrivilegesSubcomponent.this);
                // Both privilege fragments receive the same two helpers, assigned in the same
                // order.
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class PrivilegeListFragmentSubcomponentFactory
                implements v.a.a.a_2 {

            public PrivilegeListFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                PrivilegeListFragment fragment = (PrivilegeListFragment) instance;
                Objects.requireNonNull(fragment);
                return new PrivilegeListFragmentInjector(fragment);
            }
        }

        public final class PrivilegeListFragmentInjector implements v.a.a {

            public PrivilegeListFragmentInjector(PrivilegeListFragment fragment) {}


            @Override
            public void a(Object instance) {
                PrivilegeListFragment fragment = (PrivilegeListFragment) instance;
                fragment.injectorMap =
                        PrivilegesSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory =
                        PrivilegesSubcomponent.createDependencies(PrivilegesSubcomponent.this);
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    public final class TransactionsSubcomponentFactory implements v.a.a.a_2 {

        public TransactionsSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            TransactionsActivity activity = (TransactionsActivity) instance;
            Objects.requireNonNull(activity);
            return new TransactionsSubcomponent(activity, null);
        }
    }

    public final class TransactionsSubcomponent implements v.a.a {
        public x.a.a<Object> transactionsFragmentProvider = new TransactionsFragmentProvider(this);
        public x.a.a<TransactionsViewModel> transactionsViewModelProvider;

        public TransactionsSubcomponent(TransactionsActivity instance, SplashScreenProvider splashScreenProvider) {
            // The transactions view model is built only from the transaction repository.
            this.transactionsViewModelProvider = new ProfileProvider(AppComponent.this.transactionRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            ((TransactionsActivity) instance).injectorMap = createInjectorMap();
            // The alert helper is resolved here but the activity keeps no reference to it.
            AppComponent.this.alertFactoryProvider.get();
        }

        public final v.a.c<Object> createInjectorMap() {
            // The capacity is 13 application entries plus TransactionsFragment, giving 14.
            g.f.b.b.d.a builder = g.f.b.b.d.a(14);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(
                    TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(
                    ChangePasswordActivity.class,
                    AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(TransactionsFragment.class, this.transactionsFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class TransactionsFragmentSubcomponentFactory
                implements v.a.a.a_2 {

            public TransactionsFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                TransactionsFragment fragment = (TransactionsFragment) instance;
                Objects.requireNonNull(fragment);
                return new TransactionsFragmentInjector(fragment);
            }
        }

        public final class TransactionsFragmentInjector implements v.a.a {

            public TransactionsFragmentInjector(TransactionsFragment fragment) {}

            @Override
            public void a(Object instance) {
                TransactionsFragment fragment = (TransactionsFragment) instance;
                fragment.injectorMap = TransactionsSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                g.f.b.b.d.l(
                                TransactionsViewModel.class,
                                        TransactionsSubcomponent.this.transactionsViewModelProvider));
                // The presenter field comes from the snackbar helper provider, and the router
                // field comes from the alert factory provider.
                fragment.presenter = AppComponent.this.snackbarHelperProvider.get();
                fragment.router = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    public final class NewsDetailsSubcomponentFactory implements v.a.a.a_2 {

        public NewsDetailsSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            NewsDetailsActivity activity = (NewsDetailsActivity) instance;
            Objects.requireNonNull(activity);
            return new NewsDetailsSubcomponent(activity, null);
        }
    }

    public final class NewsDetailsSubcomponent implements v.a.a {
        public x.a.a<Object> newsDetailsFragmentProvider = new NewsDetailsFragmentProvider(this);
        public x.a.a<NewsDetailsViewModel> newsDetailsViewModelProvider;

        public NewsDetailsSubcomponent(NewsDetailsActivity instance, SplashScreenProvider splashScreenProvider) {
            // The news details view model is built only from the news repository.
            this.newsDetailsViewModelProvider = new AccountUtilProvider(AppComponent.this.newsRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            ((NewsDetailsActivity) instance).injectorMap = createInjectorMap();
        }

        public final v.a.c<Object> createInjectorMap() {
            g.f.b.b.d.a builder = g.f.b.b.d.a(14);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(NewsDetailsFragment.class, this.newsDetailsFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class NewsDetailsFragmentSubcomponentFactory
                implements v.a.a.a_2 {

            public NewsDetailsFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                NewsDetailsFragment fragment = (NewsDetailsFragment) instance;
                Objects.requireNonNull(fragment);
                return new NewsDetailsFragmentInjector(fragment);
            }
        }

        public final class NewsDetailsFragmentInjector implements v.a.a {

            public NewsDetailsFragmentInjector(NewsDetailsFragment fragment) {}

            @Override
            public void a(Object instance) {
                NewsDetailsFragment fragment = (NewsDetailsFragment) instance;
                fragment.injectorMap = NewsDetailsSubcomponent.this.createInjectorMap();
                // This single-entry factory serves only NewsDetailsViewModel. No helpers are
                // injected into this fragment.
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                g.f.b.b.d.l(NewsDetailsViewModel.class, NewsDetailsSubcomponent.this.newsDetailsViewModelProvider));
            }
        }
    }

    public final class ContactUsActivitySubcomponentFactory implements v.a.a.a_2 {

        public ContactUsActivitySubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            ContactUsActivity activity = (ContactUsActivity) instance;
            Objects.requireNonNull(activity);
            return new ContactUsActivityInjector(activity);
        }
    }

    public final class ContactUsActivityInjector implements v.a.a {

        public ContactUsActivityInjector(ContactUsActivity activity) {}

        @Override
        public void a(Object instance) {
            ContactUsActivity activity = (ContactUsActivity) instance;
            activity.injectorMap = AppComponent.this.createInjectorMap();
        }
    }

    public final class ForgetPasswordActivitySubcomponentFactory implements v.a.a.a_2 {

        public ForgetPasswordActivitySubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            ForgetPasswordActivity activity = (ForgetPasswordActivity) instance;
            Objects.requireNonNull(activity);
            return new ForgetPasswordActivityInjector(activity);
        }
    }

    public final class ForgetPasswordActivityInjector implements v.a.a {

        public ForgetPasswordActivityInjector(ForgetPasswordActivity activity) {}

        @Override
        public void a(Object instance) {
            ForgetPasswordActivity activity = (ForgetPasswordActivity) instance;
            activity.injectorMap = AppComponent.this.createInjectorMap();
        }
    }


    public final class LoginWithCardSubcomponentFactory implements v.a.a.a_2 {

        public LoginWithCardSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            LoginWithCardActivity activity = (LoginWithCardActivity) instance;
            Objects.requireNonNull(activity);
            return new LoginWithCardSubcomponent(activity, null);
        }
    }

    public final class LoginWithCardSubcomponent implements v.a.a {
        public x.a.a<Object> loginWithCardFragmentProvider =
                new LoginWithCardFragmentProvider(this);
        public x.a.a<LoginWithCardViewModel> loginWithCardViewModelProvider;

        public LoginWithCardSubcomponent(LoginWithCardActivity instance, SplashScreenProvider splashScreenProvider) {
            // The arguments are session, login, cards and push token, in that order. The main
            // screen's login view model takes the same four in the same order.
            this.loginWithCardViewModelProvider =
                    new DashboardDetailProvider(AppComponent.this.sessionRepositoryProvider,
                            AppComponent.this.loginRepositoryProvider,
                            AppComponent.this.cardsRepositoryProvider,
                            AppComponent.this.pushTokenRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            ((LoginWithCardActivity) instance).injectorMap = createInjectorMap();
        }

        public final v.a.c<Object> createInjectorMap() {
            // The capacity is 13 application entries plus LoginWithCardFragment, giving 14.
            g.f.b.b.d.a builder = g.f.b.b.d.a(14);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(LoginWithCardFragment.class, this.loginWithCardFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class LoginWithCardFragmentSubcomponentFactory
                implements v.a.a.a_2 {

            public LoginWithCardFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                LoginWithCardFragment fragment = (LoginWithCardFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginWithCardFragmentInjector(fragment);
            }
        }

        public final class LoginWithCardFragmentInjector implements v.a.a {

            public LoginWithCardFragmentInjector(LoginWithCardFragment fragment) {}

            @Override
            public void a(Object instance) {
                LoginWithCardFragment fragment = (LoginWithCardFragment) instance;
                fragment.injectorMap =
                        LoginWithCardSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                g.f.b.b.d.l(
                                LoginWithCardViewModel.class,
                                        LoginWithCardSubcomponent.this.loginWithCardViewModelProvider));
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }
    }

    public final class MainSubcomponentFactory implements v.a.a.a_2 {

        public MainSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            return new MainSubcomponent(activity, null);
        }
    }

    /**
     * This scope covers the main activity and its five fragments. All five share one set of view
     * model providers created in the constructor.
     */
    public final class MainSubcomponent implements v.a.a {
        public x.a.a<Object> mainFragmentProvider = new MainFragmentProvider(this);
        public x.a.a<Object> newsFragmentProvider = new NewsFragmentProvider(this);
        public x.a.a<Object> loginFragmentProvider = new LoginFragmentProvider(this);
        public x.a.a<Object> homeFragmentProvider = new HomeFragmentProvider(this);
        public x.a.a<Object> settingsFragmentProvider = new SettingsFragmentProvider(this);
        public x.a.a<SessionViewModel> sessionViewModelProvider;
        public x.a.a<NewsViewModel> newsViewModelProvider;
        public x.a.a<LoginViewModel> loginViewModelProvider;
        public x.a.a<HomeViewModel> homeViewModelProvider;
        public x.a.a<SettingsViewModel> settingsViewModelProvider;

        /**
         * Repository providers used more than once are read into locals first. Each view model
         * below receives the same application-level provider objects.
         */
        public MainSubcomponent(MainActivity instance, SplashScreenProvider splashScreenProvider) {
            x.a.a<SessionRepository> sessionRepositoryProvider = AppComponent.this.sessionRepositoryProvider;
            this.sessionViewModelProvider = new AuthHeaderProvider(sessionRepositoryProvider);
            this.newsViewModelProvider = new AccountProvider(AppComponent.this.newsRepositoryProvider);
            this.loginViewModelProvider =
                    new DashboardProvider(sessionRepositoryProvider,
                            AppComponent.this.loginRepositoryProvider,
                            AppComponent.this.cardsRepositoryProvider,
                            AppComponent.this.pushTokenRepositoryProvider);
            x.a.a<CardsRepository> cardsRepositoryProvider = AppComponent.this.cardsRepositoryProvider;
            this.homeViewModelProvider = new SessionRepositoryProvider(sessionRepositoryProvider, cardsRepositoryProvider);
            // The settings view model takes six repositories in this order: facebook, app,
            // session, cards, transaction, push token.
            this.settingsViewModelProvider =
                    new CheckoutProvider(AppComponent.this.facebookRepositoryProvider,
                            AppComponent.this.appRepositoryProvider,
                            sessionRepositoryProvider,
                            cardsRepositoryProvider,
                            AppComponent.this.transactionRepositoryProvider,
                            AppComponent.this.pushTokenRepositoryProvider);
        }

        /**
         * The count of 5 matches the 5 pairs in the 10-element array. Every main fragment receives
         * a factory over all five view models.
         */
        public static MapViewModelFactory createDependencies(MainSubcomponent instance) {
            x.a.a<SessionViewModel> aSessionViewModel =
                    instance.sessionViewModelProvider;
            x.a.a<NewsViewModel> aNewsViewModel =
                    instance.newsViewModelProvider;
            x.a.a<LoginViewModel> aLoginViewModel =
                    instance.loginViewModelProvider;
            x.a.a<HomeViewModel> aHomeViewModel =
                    instance.homeViewModelProvider;
            x.a.a<SettingsViewModel> aSettingsViewModel =
                    instance.settingsViewModelProvider;
            g.f.a.d.a.f(SessionViewModel.class, aSessionViewModel);
            g.f.a.d.a.f(NewsViewModel.class, aNewsViewModel);
            g.f.a.d.a.f(LoginViewModel.class, aLoginViewModel);
            g.f.a.d.a.f(HomeViewModel.class, aHomeViewModel);
            g.f.a.d.a.f(SettingsViewModel.class, aSettingsViewModel);
            g.f.b.b.h map = g.f.b.b.h.m(
                    5,
                    new Object[] {
                        SessionViewModel.class, aSessionViewModel,
                        NewsViewModel.class, aNewsViewModel,
                        LoginViewModel.class, aLoginViewModel,
                        HomeViewModel.class, aHomeViewModel,
                        SettingsViewModel.class, aSettingsViewModel
                    });
            return new MapViewModelFactory(map);
        }

        @Override
        public void a(Object instance) {
            ((MainActivity) instance).injectorMap = createInjectorMap();
        }

        public final v.a.c<Object> createInjectorMap() {
            // The capacity is 13 application entries plus the five main fragments, giving 18.
            g.f.b.b.d.a builder = g.f.b.b.d.a(18);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(MainFragment.class, this.mainFragmentProvider);
            builder.b(NewsFragment.class, this.newsFragmentProvider);
            builder.b(LoginFragment.class, this.loginFragmentProvider);
            builder.b(HomeFragment.class, this.homeFragmentProvider);
            builder.b(SettingsFragment.class, this.settingsFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class SettingsFragmentSubcomponentFactory implements v.a.a.a_2 {

            public SettingsFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                SettingsFragment fragment = (SettingsFragment) instance;
                Objects.requireNonNull(fragment);
                return new SettingsFragmentInjector(fragment);
            }
        }

        public final class SettingsFragmentInjector implements v.a.a {

            public SettingsFragmentInjector(SettingsFragment fragment) {}

            @Override
            public void a(Object instance) {
                SettingsFragment fragment = (SettingsFragment) instance;
                fragment.injectorMap = MainSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = MainSubcomponent.createDependencies(MainSubcomponent.this);
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class HomeFragmentSubcomponentFactory implements v.a.a.a_2 {

            public HomeFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                HomeFragment fragment = (HomeFragment) instance;
                Objects.requireNonNull(fragment);
                return new HomeFragmentInjector(fragment);
            }
        }

        public final class HomeFragmentInjector implements v.a.a {

            public HomeFragmentInjector(HomeFragment fragment) {}

            @Override
            public void a(Object instance) {
                HomeFragment fragment = (HomeFragment) instance;
                fragment.injectorMap = MainSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = MainSubcomponent.createDependencies(MainSubcomponent.this);
                // The cardRepository field is filled from alertFactoryProvider.
                fragment.cardRepository = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class LoginFragmentSubcomponentFactory implements v.a.a.a_2 {

            public LoginFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginFragmentInjector(fragment);
            }
        }

        public final class LoginFragmentInjector implements v.a.a {

            public LoginFragmentInjector(LoginFragment fragment) {}

            @Override
            public void a(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                fragment.injectorMap = MainSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = MainSubcomponent.createDependencies(MainSubcomponent.this);
                fragment.dialogHelper = AppComponent.this.alertFactoryProvider.get();
            }
        }

        public final class NewsFragmentSubcomponentFactory implements v.a.a.a_2 {

            public NewsFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                NewsFragment fragment = (NewsFragment) instance;
                Objects.requireNonNull(fragment);
                return new NewsFragmentInjector(fragment);
            }
        }

        public final class NewsFragmentInjector implements v.a.a {

            public NewsFragmentInjector(NewsFragment fragment) {}

            @Override
            public void a(Object instance) {
                // The news fragment receives only its map and its factory, with no helpers.
                NewsFragment fragment = (NewsFragment) instance;
                fragment.injectorMap = MainSubcomponent.this.createInjectorMap();
                fragment.viewModelFactory = MainSubcomponent.createDependencies(MainSubcomponent.this);
            }
        }

        public final class MainFragmentSubcomponentFactory implements v.a.a.a_2 {

            public MainFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                MainFragment fragment = (MainFragment) instance;
                Objects.requireNonNull(fragment);
                return new MainFragmentInjector(fragment);
            }
        }

        public final class MainFragmentInjector implements v.a.a {

            public MainFragmentInjector(MainFragment fragment) {}

            @Override
            public void a(Object instance) {
                MainFragment fragment = (MainFragment) instance;
                fragment.injectorMap = MainSubcomponent.this.createInjectorMap();
                // The snackbar helper is the only helper this fragment receives.
                fragment.snackbarHelper = AppComponent.this.snackbarHelperProvider.get();
                fragment.viewModelFactory = MainSubcomponent.createDependencies(MainSubcomponent.this);
            }
        }
    }

    public final class OnboardingSubcomponentFactory implements v.a.a.a_2 {

        public OnboardingSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            OnboardingActivity activity = (OnboardingActivity) instance;
            Objects.requireNonNull(activity);
            return new OnboardingSubcomponent(activity, null);
        }
    }

    public final class OnboardingSubcomponent implements v.a.a {
        public x.a.a<Object> onboardingFragmentProvider = new OnboardingFragmentProvider(this);
        public x.a.a<OnboardingViewModel> onboardingViewModelProvider;

        public OnboardingSubcomponent(OnboardingActivity instance, SplashScreenProvider splashScreenProvider) {
            // The onboarding view model is built only from the app repository.
            this.onboardingViewModelProvider = new LoggingProvider(AppComponent.this.appRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            ((OnboardingActivity) instance).injectorMap = createInjectorMap();
        }

        public final v.a.c<Object> createInjectorMap() {
            // The capacity is 13 application entries plus OnboardingFragment, giving 14.
            g.f.b.b.d.a builder = g.f.b.b.d.a(14);
            builder.b(SplashScreenActivity.class, AppComponent.this.splashScreenProvider);
            builder.b(OnboardingActivity.class, AppComponent.this.onboardingProvider);
            builder.b(MainActivity.class, AppComponent.this.mainProvider);
            builder.b(LoginWithCardActivity.class, AppComponent.this.loginWithCardProvider);
            builder.b(ForgetPasswordActivity.class, AppComponent.this.forgetPasswordProvider);
            builder.b(ContactUsActivity.class, AppComponent.this.contactUsProvider);
            builder.b(NewsDetailsActivity.class, AppComponent.this.newsDetailsProvider);
            builder.b(TransactionsActivity.class, AppComponent.this.transactionsProvider);
            builder.b(PrivilegesActivity.class, AppComponent.this.privilegesProvider);
            builder.b(ProfileActivity.class, AppComponent.this.profileProvider);
            builder.b(BenefitsActivity.class, AppComponent.this.benefitsProvider);
            builder.b(ChangePasswordActivity.class, AppComponent.this.changePasswordProvider);
            builder.b(CloudMessagingService.class, AppComponent.this.cloudMessagingProvider);
            builder.b(OnboardingFragment.class, this.onboardingFragmentProvider);
            g.f.b.b.d map = builder.a();
            g.f.b.b.d emptyMap = g.f.b.b.h.k;
            return new v.a.c<>(map, emptyMap);
        }

        public final class OnboardingFragmentInjector implements v.a.a {

            public OnboardingFragmentInjector(OnboardingFragment fragment) {}

            @Override
            public void a(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                fragment.injectorMap = OnboardingSubcomponent.this.createInjectorMap();
                // This single-entry factory serves only OnboardingViewModel.
                fragment.viewModelFactory =
                        new MapViewModelFactory(
                                g.f.b.b.d.l(OnboardingViewModel.class, OnboardingSubcomponent.this.onboardingViewModelProvider));
            }
        }

        public final class OnboardingFragmentSubcomponentFactory
                implements v.a.a.a_2 {

            public OnboardingFragmentSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

            @Override
            public v.a.a a(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                Objects.requireNonNull(fragment);
                return new OnboardingFragmentInjector(fragment);
            }
        }
    }

    public final class SplashScreenSubcomponentFactory implements v.a.a.a_2 {

        public SplashScreenSubcomponentFactory(SplashScreenProvider splashScreenProvider) {}

        @Override
        public v.a.a a(Object instance) {
            SplashScreenActivity activity = (SplashScreenActivity) instance;
            Objects.requireNonNull(activity);
            return new SplashScreenInjector(activity, null);
        }
    }

    /**
     * The splash activity has no subcomponent map of its own and uses the application-level map.
     * Its view model provider is created once per injector, and the factory passed to the activity
     * holds only that one entry.
     */
    public final class SplashScreenInjector implements v.a.a {
        public x.a.a<SplashViewModel> splashViewModelProvider;

        public SplashScreenInjector(SplashScreenActivity instance, SplashScreenProvider splashScreenProvider) {
            this.splashViewModelProvider = new AnalyticsProvider(AppComponent.this.appRepositoryProvider);
        }

        @Override
        public void a(Object instance) {
            SplashScreenActivity activity = (SplashScreenActivity) instance;
            activity.injectorMap = AppComponent.this.createInjectorMap();
            activity.viewModelFactory =
                    new MapViewModelFactory(
                            g.f.b.b.d.l(SplashViewModel.class, this.splashViewModelProvider));
            // The binding field is filled from alertFactoryProvider.
            activity.binding = AppComponent.this.alertFactoryProvider.get();
        }
    }
}

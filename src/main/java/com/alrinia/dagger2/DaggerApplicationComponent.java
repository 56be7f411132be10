/*
 * Implements ApplicationComponent by building one provider per binding and chaining them. The
 * context feeds the cache file, cache, Picasso's client, downloader and Picasso, plus preferences,
 * fonts and the database manager. Preferences feed the endpoint interceptor, which joins the
 * logging interceptor and cache in the API OkHttpClient, then Retrofit and APIClient. Every
 * provider is wrapped in DoubleCheck, so each object is built on first request and reused for the
 * component's life. Builder must receive a ContextModule before build.
 */
package com.alrinia.dagger2;

import android.content.Context;

import com.alrinia.adapter.holder.BaseHolder;
import com.alrinia.adapter.holder.BaseHolder_MembersInjector;
import com.alrinia.data.db.DatabaseManager;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.data.repository.BaseRepository_MembersInjector;
import com.alrinia.data.retrofit.APIClient;
import com.alrinia.data.retrofit.EndpointInterceptor;
import com.alrinia.global.FontManager;
import com.alrinia.global.SharedPreferences;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.activity.BaseActivity_MembersInjector;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.fragment.BaseFragment_MembersInjector;
import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is assigned once in initialize and holds a DoubleCheck wrapper, so repeated get
   * calls return the same instance.
   */
  private Provider<APIClient> apiClientProvider;

  private Provider<Context> contextProvider;

  private Provider<File> cacheFileProvider;

  private Provider<Cache> cacheProvider;

  /**
   * Image client built from the cache alone, while the API client below also takes both
   * interceptors; both share one Cache instance.
   */
  private Provider<OkHttpClient> okHttpPicassoClientProvider;

  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<EndpointInterceptor> endpointInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<FontManager> fontManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Private so instances come only from Builder.build, which has already filled every module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields it is given at creation, so reading a
   * field before its assignment would capture null and fail on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Root of the graph; five later factories read this provider.
    this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));

    this.cacheFileProvider =
        DoubleCheck.provider(
            NetworkModule_CacheFileFactory.create(builder.networkModule, contextProvider));

    this.cacheProvider =
        DoubleCheck.provider(
            NetworkModule_CacheFactory.create(builder.networkModule, cacheFileProvider));

    this.okHttpPicassoClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpPicassoClientFactory.create(builder.networkModule, cacheProvider));

    this.okHttp3DownloaderProvider =
        DoubleCheck.provider(
            PicassoModule_OkHttp3DownloaderFactory.create(
                builder.picassoModule, okHttpPicassoClientProvider));

    this.picassoProvider =
        DoubleCheck.provider(
            PicassoModule_PicassoFactory.create(
                builder.picassoModule, contextProvider, okHttp3DownloaderProvider));

    this.loggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_LoggingInterceptorFactory.create(builder.networkModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            PreferencesModule_SharedPreferencesFactory.create(
                builder.preferencesModule, contextProvider));

    // Reads the preferences provider, which must therefore be assigned just above.
    this.endpointInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_EndpointInterceptorFactory.create(
                builder.networkModule, sharedPreferencesProvider));

    // The API client combines both interceptors with the same cache the image client uses.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_OkHttpClientFactory.create(
                builder.networkModule,
                loggingInterceptorProvider,
                endpointInterceptorProvider,
                cacheProvider));

    this.gsonProvider = DoubleCheck.provider(APIClientModule_GsonFactory.create(builder.aPIClientModule));

    this.retrofitProvider =
        DoubleCheck.provider(
            APIClientModule_RetrofitFactory.create(
                builder.aPIClientModule, okHttpClientProvider, gsonProvider));

    // APIClient is made from the single shared Retrofit, which in turn holds the shared
    // OkHttpClient and Gson.
    this.apiClientProvider =
        DoubleCheck.provider(
            APIClientModule_ApiClientFactory.create(builder.aPIClientModule, retrofitProvider));

    this.fontManagerProvider =
        DoubleCheck.provider(
            FontModule_FontManagerFactory.create(builder.fontModule, contextProvider));

    this.databaseManagerProvider =
        DoubleCheck.provider(
            DatabaseModule_DatabaseManagerFactory.create(builder.databaseModule, contextProvider));
  }

  /**
   * The first getAPIClient call builds context, cache file, cache, preferences, both interceptors,
   * OkHttpClient, Gson, Retrofit and APIClient; later calls return the stored instance.
   */
  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  @Override
  public APIClient getAPIClient() {
    return apiClientProvider.get();
  }

  @Override
  public SharedPreferences getPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public FontManager getFont() {
    return fontManagerProvider.get();
  }

  @Override
  public DatabaseManager getDataBaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public void inject(BaseFragment mBaseFragment) {
    injectBaseFragment(mBaseFragment);
  }

  @Override
  public void inject(BaseActivity mBaseActivity) {
    injectBaseActivity(mBaseActivity);
  }

  @Override
  public void inject(BaseRepository mBaseModel) {
    injectBaseRepository(mBaseModel);
  }

  @Override
  public void inject(BaseHolder mBaseHolder) {
    injectBaseHolder(mBaseHolder);
  }

  /**
   * Hands over Lazy wrappers, so a target that never uses Picasso or fonts never triggers their
   * construction, yet the first get still yields the component's single instance.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(picassoProvider));
    BaseFragment_MembersInjector.injectMFont(instance, DoubleCheck.lazy(fontManagerProvider));
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(picassoProvider));
    BaseActivity_MembersInjector.injectMFont(instance, DoubleCheck.lazy(fontManagerProvider));
    return instance;
  }

  /**
   * The first get on the API client wrapper builds the whole network chain if nothing has built it
   * yet.
   */
  private BaseRepository injectBaseRepository(BaseRepository instance) {
    BaseRepository_MembersInjector.injectMAPIClient(instance, DoubleCheck.lazy(apiClientProvider));
    BaseRepository_MembersInjector.injectMDatabaseManager(
        instance, DoubleCheck.lazy(databaseManagerProvider));
    BaseRepository_MembersInjector.injectMSharedPreferences(
        instance, DoubleCheck.lazy(sharedPreferencesProvider));
    return instance;
  }

  private BaseHolder injectBaseHolder(BaseHolder instance) {
    BaseHolder_MembersInjector.injectMPicasso(instance, DoubleCheck.lazy(picassoProvider));
    BaseHolder_MembersInjector.injectMFont(instance, DoubleCheck.lazy(fontManagerProvider));
    return instance;
  }

  /**
   * Collects module instances; only ContextModule has no default, since it needs a Context from
   * the caller.
   */
  public static final class Builder {
    private APIClientModule aPIClientModule;

    private NetworkModule networkModule;

    private ContextModule contextModule;

    private PreferencesModule preferencesModule;

    private PicassoModule picassoModule;

    private FontModule fontModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when no ContextModule was set; each other missing module is
     * replaced by a new default instance.
     */
    public ApplicationComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (aPIClientModule == null) {
        this.aPIClientModule = new APIClientModule();
      }
      if (fontModule == null) {
        this.fontModule = new FontModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining; a
     * second call replaces the earlier module.
     */
    public Builder aPIClientModule(APIClientModule aPIClientModule) {
      this.aPIClientModule = Preconditions.checkNotNull(aPIClientModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder fontModule(FontModule fontModule) {
      this.fontModule = Preconditions.checkNotNull(fontModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}

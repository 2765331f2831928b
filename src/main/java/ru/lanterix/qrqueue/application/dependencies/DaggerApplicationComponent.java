/*
 * Builds and holds the dependency graph for MainApplication with Dagger. The nested Factory
 * creates fresh modules, the constructor stores the application module and instance, and
 * initialize wires every Provider field in dependency order. Singleton services are wrapped in
 * DoubleCheck so each component hands out one instance of them. The activity and fragment
 * subcomponents keep a reference to this component and pull its shared providers when they inject.
 * Injecting MainApplication, MainActivity or MainFragment installs a newly built
 * DispatchingAndroidInjector, whose map routes those two classes to their subcomponent factories.
 */
package ru.lanterix.qrqueue.application.dependencies;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.nsd.NsdManager;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import ru.lanterix.qrqueue.application.MainApplication;
import ru.lanterix.qrqueue.application.MainApplication_MembersInjector;
import ru.lanterix.qrqueue.application.dependencies.modules.ActivityBindingModule_BindMainActivity;
import ru.lanterix.qrqueue.application.dependencies.modules.CoreServicesBindingModule;
import ru.lanterix.qrqueue.application.dependencies.modules.CoreServicesBindingModule_ProvideBoxStoreFactory;
import ru.lanterix.qrqueue.application.dependencies.modules.SystemServicesBindingModule;
import ru.lanterix.qrqueue.application.dependencies.modules.SystemServicesBindingModule_ProvideNsdManagerFactory;
import ru.lanterix.qrqueue.application.dependencies.modules.SystemServicesBindingModule_ProvideSharedPreferencesFactory;
import ru.lanterix.qrqueue.application.dependencies.viewmodel.NonParametersViewModelFactory;
import ru.lanterix.qrqueue.application.dependencies.viewmodel.NonParametersViewModelFactory_Factory;
import ru.lanterix.qrqueue.core.database.manager.DatabaseManager;
import ru.lanterix.qrqueue.core.database.manager.DatabaseManager_Factory;
import ru.lanterix.qrqueue.core.services.configure.ApplicationConfigureService;
import ru.lanterix.qrqueue.core.services.configure.ApplicationConfigureService_Factory;
import ru.lanterix.qrqueue.core.services.discovery.DiscoveryRegistrationService;
import ru.lanterix.qrqueue.core.services.discovery.DiscoveryRegistrationService_Factory;
import ru.lanterix.qrqueue.core.services.factory.SettingsDBEntityFactory;
import ru.lanterix.qrqueue.core.services.factory.SettingsDBEntityFactory_Factory;
import ru.lanterix.qrqueue.core.services.files.FilesManager;
import ru.lanterix.qrqueue.core.services.files.FilesManager_Factory;
import ru.lanterix.qrqueue.core.services.http_server.HTTPServerService;
import ru.lanterix.qrqueue.core.services.lifecycle.ApplicationLifecycleService;
import ru.lanterix.qrqueue.core.services.theme.ScreensaverSizeStoreService;
import ru.lanterix.qrqueue.core.services.theme.ScreensaverSizeStoreService_Factory;
import ru.lanterix.qrqueue.core.services.utils.TerminalIdentifierService;
import ru.lanterix.qrqueue.core.services.utils.TerminalIdentifierService_Factory;
import ru.lanterix.qrqueue.ui.activity.base.BaseActivity_MembersInjector;
import ru.lanterix.qrqueue.ui.activity.main.MainActivity;
import ru.lanterix.qrqueue.ui.fragment.base.BaseFragment_MembersInjector;
import ru.lanterix.qrqueue.ui.fragment.main.MainBindingModule_BindMainFragment;
import ru.lanterix.qrqueue.ui.fragment.main.MainFragment;
import ru.lanterix.qrqueue.ui.fragment.main.MainFragmentViewModel;
import ru.lanterix.qrqueue.ui.fragment.main.MainFragmentViewModel_Factory;

public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * Self-reference handed to the subcomponent factories so that activity and fragment injection
   * reads this component's providers and singletons rather than building its own.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Provider fields are assigned only in initialize and are null until then; later fields capture
   * earlier ones when they are created.
   */
  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<MainBindingModule_BindMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<ApplicationConfigureService> applicationConfigureServiceProvider;

  private Provider<NsdManager> provideNsdManagerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<MainApplication> applicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<TerminalIdentifierService> terminalIdentifierServiceProvider;

  private Provider<DiscoveryRegistrationService> discoveryRegistrationServiceProvider;

  private Provider<BoxStore> provideBoxStoreProvider;

  private Provider<SettingsDBEntityFactory> settingsDBEntityFactoryProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<FilesManager> filesManagerProvider;

  private Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider;

  private Provider<MainFragmentViewModel> mainFragmentViewModelProvider;

  /**
   * Map from view-model class to its Provider, wrapped as a Provider itself; it has one entry,
   * MainFragmentViewModel, and is what NonParametersViewModelFactory receives.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<NonParametersViewModelFactory> nonParametersViewModelFactoryProvider;

  /**
   * Kept beside the providers because application() and context() call the module directly instead
   * of going through provideApplicationProvider.
   */
  private final ApplicationModule applicationModule;

  private final MainApplication application;

  /**
   * Private so that instances come only from the nested Factory. The system-services and
   * core-services modules are not kept as fields; initialize captures them inside the factories it
   * creates.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      SystemServicesBindingModule systemServicesBindingModuleParam,
      CoreServicesBindingModule coreServicesBindingModuleParam,
      MainApplication applicationParam) {
    this.applicationModule = applicationModuleParam;
    this.application = applicationParam;
    initialize(applicationModuleParam, systemServicesBindingModuleParam, coreServicesBindingModuleParam, applicationParam);

  }

  /**
   * Returns a new stateless Factory each call; every create on it builds an independent graph with
   * its own set of singletons.
   */
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Rebuilt on each call, with two entries keyed by MainActivity and MainFragment. The raw
   * Provider casts let the concrete subcomponent factory providers fit the wildcard
   * AndroidInjector.Factory value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2).put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider)).put(MainFragment.class, ((Provider) mainFragmentSubcomponentFactoryProvider)).build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on each call, with the class-keyed map above and an
   * empty string-keyed map, so only the two class keys can match.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Not cached: each call runs the module's provideApplication again on the stored
   * MainApplication, and fails if that returns null.
   */
  private Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule, application);
  }

  /**
   * Also uncached; it chains through application(), so one Context lookup runs both module
   * methods. The activity subcomponent uses it when building HTTPServerService.
   */
  private Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule, application());
  }

  /**
   * Order matters: each create call captures the provider fields passed to it at that moment, so a
   * provider must be assigned before any line that passes it in, or the dependant would hold null.
   * For example, applicationProvider precedes provideApplicationProvider, which precedes
   * provideContextProvider, which nearly every later service needs.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final SystemServicesBindingModule systemServicesBindingModuleParam,
      final CoreServicesBindingModule coreServicesBindingModuleParam,
      final MainApplication applicationParam) {
    // Not cached: every get returns a new MainActivitySubcomponentFactory bound to this component,
    // and the factories hold no other state.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(applicationComponent);
      }
    };
    this.mainFragmentSubcomponentFactoryProvider = new Provider<MainBindingModule_BindMainFragment.MainFragmentSubcomponent.Factory>() {
      @Override
      public MainBindingModule_BindMainFragment.MainFragmentSubcomponent.Factory get() {
        return new MainFragmentSubcomponentFactory(applicationComponent);
      }
    };
    // DoubleCheck caches the first result, so ApplicationConfigureService is built once per
    // component and the same object is injected into MainApplication every time.
    this.applicationConfigureServiceProvider = DoubleCheck.provider(ApplicationConfigureService_Factory.create());
    // InstanceFactory returns the MainApplication given to the factory, making it usable as a
    // Provider by the module factories below.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam, applicationProvider);
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam, provideApplicationProvider);
    // Unscoped, so each get asks the module again; here it is passed only to
    // DiscoveryRegistrationService, whose singleton wrapper means it is asked once.
    this.provideNsdManagerProvider = SystemServicesBindingModule_ProvideNsdManagerFactory.create(systemServicesBindingModuleParam, provideContextProvider);
    // SharedPreferences and TerminalIdentifierService are singletons. The one
    // TerminalIdentifierService is shared by discovery registration and every HTTPServerService.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(SystemServicesBindingModule_ProvideSharedPreferencesFactory.create(systemServicesBindingModuleParam, provideContextProvider));
    this.terminalIdentifierServiceProvider = DoubleCheck.provider(TerminalIdentifierService_Factory.create(provideContextProvider, provideSharedPreferencesProvider));
    this.discoveryRegistrationServiceProvider = DoubleCheck.provider(DiscoveryRegistrationService_Factory.create(provideNsdManagerProvider, terminalIdentifierServiceProvider));
    // The BoxStore binding is a singleton, so the module's provideBoxStore runs at most once per
    // component, however many consumers ask for it.
    this.provideBoxStoreProvider = DoubleCheck.provider(CoreServicesBindingModule_ProvideBoxStoreFactory.create(coreServicesBindingModuleParam, provideContextProvider));
    // Unscoped, but its only consumer here is the singleton DatabaseManager, so one
    // SettingsDBEntityFactory is made when DatabaseManager is first requested.
    this.settingsDBEntityFactoryProvider = SettingsDBEntityFactory_Factory.create(provideContextProvider);
    // DatabaseManager is a singleton over the singleton BoxStore. FilesManager and
    // ScreensaverSizeStoreService below are singletons too, and all three are shared by view
    // models and HTTP servers.
    this.databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create(provideBoxStoreProvider, settingsDBEntityFactoryProvider));
    this.filesManagerProvider = DoubleCheck.provider(FilesManager_Factory.create(provideContextProvider));
    this.screensaverSizeStoreServiceProvider = DoubleCheck.provider(ScreensaverSizeStoreService_Factory.create(provideContextProvider));
    // Unscoped: each get builds a new MainFragmentViewModel, though the services it receives are
    // the component-wide singletons.
    this.mainFragmentViewModelProvider = MainFragmentViewModel_Factory.create(provideContextProvider, databaseManagerProvider, filesManagerProvider, screensaverSizeStoreServiceProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MainFragmentViewModel.class, ((Provider) mainFragmentViewModelProvider)).build();
    // The view-model factory is a singleton, so every MainFragment receives the same
    // NonParametersViewModelFactory object.
    this.nonParametersViewModelFactoryProvider = DoubleCheck.provider(NonParametersViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

  }

  @Override
  public void inject(MainApplication application) {
    injectMainApplication(application);
  }

  /**
   * Sets the Android injector before the configure service. A new DispatchingAndroidInjector is
   * made here, while applicationConfigureServiceProvider returns the cached singleton.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    MainApplication_MembersInjector.injectApplicationConfigureService(instance, applicationConfigureServiceProvider.get());
    return instance;
  }

  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(MainApplication application) {
      // Rejects a null application with a NullPointerException before any module is created.
      Preconditions.checkNotNull(application);
      // All three modules are created with no arguments here, so callers cannot supply their own
      // module instances.
      return new DaggerApplicationComponent(new ApplicationModule(), new SystemServicesBindingModule(), new CoreServicesBindingModule(), application);
    }
  }

  /**
   * Keeps only the parent component; create checks that the activity is non-null and returns a new
   * subcomponent on each call.
   */
  private static final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MainActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      return new MainActivitySubcomponentImpl(applicationComponent, mainActivity);
    }
  }

  private static final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private MainActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MainActivity mainActivityParam) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Each injection builds a new ApplicationLifecycleService and, through it, a new
     * HTTPServerService, but both draw on the parent's singletons. Two MainActivity injections
     * give two servers that share one DatabaseManager and one DiscoveryRegistrationService.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponent.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectApplicationLifecycleService(instance, applicationLifecycleService());
      return instance;
    }

    /**
     * Context comes through the uncached context() chain, whereas the database, files, terminal
     * identifier and screensaver size services are the parent's single instances.
     */
    private HTTPServerService hTTPServerService() {
      return new HTTPServerService(applicationComponent.context(), applicationComponent.databaseManagerProvider.get(), applicationComponent.filesManagerProvider.get(), applicationComponent.terminalIdentifierServiceProvider.get(), applicationComponent.screensaverSizeStoreServiceProvider.get());
    }

    private ApplicationLifecycleService applicationLifecycleService() {
      return new ApplicationLifecycleService(applicationComponent.discoveryRegistrationServiceProvider.get(), hTTPServerService());
    }
  }

  private static final class MainFragmentSubcomponentFactory implements MainBindingModule_BindMainFragment.MainFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MainFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainBindingModule_BindMainFragment.MainFragmentSubcomponent create(MainFragment mainFragment) {
      Preconditions.checkNotNull(mainFragment);
      return new MainFragmentSubcomponentImpl(applicationComponent, mainFragment);
    }
  }

  /**
   * Like the activity subcomponent, it keeps no scoped bindings of its own; everything it injects
   * comes from the parent component.
   */
  private static final class MainFragmentSubcomponentImpl implements MainBindingModule_BindMainFragment.MainFragmentSubcomponent {
    private final MainFragmentSubcomponentImpl mainFragmentSubcomponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private MainFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MainFragment mainFragmentParam) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    /**
     * Installs a new dispatching injector and the parent's singleton view-model factory. That
     * factory's map provider for MainFragmentViewModel is unscoped, so each request to it yields a
     * new view model.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponent.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectNonParametersViewModelFactory(instance, applicationComponent.nonParametersViewModelFactoryProvider.get());
      return instance;
    }
  }
}

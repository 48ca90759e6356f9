/*
 * Builds the application-wide dependency graph once in the constructor and exposes parts of it
 * through accessor methods. Each field is built from module bindings and fields assigned before
 * it, so the order of assignments follows the graph: a source is created only after every source
 * it takes as an argument. Every Source field except settings is wrapped with CachedSource.of,
 * settings with OnceSource.of. The component keeps itself in appComponent, so self-bindings and
 * child components can reach the root. Accessors either call get() on a stored source or build a
 * new child component around this instance.
 */
package app.ads;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class CoreComponent extends AppComponentBase {
   /**
    * Holds this instance; selfBinding and every child-component accessor pass it on, so children
    * receive the root component and its fields.
    */
   public final CoreComponent appComponent;
   public final AppModule appModule;
   public final RuntimeBinding runtimeBinding;
   public final Source<String> appString;
   public final Source<Settings> settings;
   public final StoreFactory storeFactory;
   public final Source<Store> store;
   public final ContextBinding contextBinding;
   public final InfoBinding infoBinding;
   public final InfoFactory infoFactory;
   public final Source<Journal> journal;
   public final TrackerInput trackerInput;
   public final Source<ThreadFactory> threadFactory;
   public final Source<ScheduledExecutorService> scheduledExecutor;
   public final Source<Tracker> tracker;
   public final Source<Executor> executor;
   public final Source<WorkerService> workerService;
   public final Source<time.TimeSource> timeSource;
   public final Source<Registry> registry;
   public final Source<Monitor> monitor;
   public final Source<Loader<RequestKey, Response>> responseLoader;
   public final Source<Counter> counter;
   public final ModuleOptions moduleOptions;
   public final Source<String> configString;
   public final Source<Session> session;
   public final Source<SessionInfo> sessionInfo;
   public final Source<Reporter> reporter;
   public final Source<Set<Listener<Event>>> listeners;
   public final SetBinding listenerSet;
   public final EventHub eventHub;
   public final Source<Dispatcher> dispatcher;
   public final Source<Deadline> deadline;
   public final Source<WorkQueue> workQueue;
   public final Source<Cache> cache;
   public final Source<CacheIndex> cacheIndex;
   public final Source<CacheStore> cacheStore;
   public final Source<CachePolicy> cachePolicy;
   public final Source<CacheManager> cacheManager;
   public final ModuleExtras moduleExtras;
   public final Source<Coordinator> coordinator;
   public final InstanceBinding selfBinding;
   public final Source<Preferences> preferences;
   public final SharedBinding sharedBinding;
   public final Source<Environment> environment;
   public final Source<Uploader> uploader;
   public final Source<SessionManager> sessionManager;
   public final Source<Pipeline> pipeline;
   public final Source<Pool<PoolItem>> pool;
   public final Source<core.Service> service;
   public final Source<core.Registrar> registrar;
   public final Source<Profiler> profiler;
   public final Source<Telemetry> telemetry;
   public final Source<Flags> flags;
   public final Source<Ticker> ticker;
   public final Source<WorkerService> secondaryWorkerService;
   public final DeviceDataTaskFactory deviceDataTaskFactory;
   public final Source<Collector<DeviceData>> deviceCollector;
   public final Source<Throttle> throttle;
   public final AppDataTaskFactory appDataTaskFactory;
   public final Source<Collector<AppData>> appCollector;
   public final Source<Limiter> limiter;
   public final ContextExtras contextExtras;
   public final Source<Selector> selector;
   public final RuntimeOptions runtimeOptions;
   public final Source<Loader<RequestKey, Signals>> signalsLoader;
   public final ComponentBinding componentBinding;
   public final ContextInfo contextInfo;
   public final Source<ArrayDeque<Frame>> frames;
   public final RuntimeHooks runtimeHooks;
   public final Source<Bridge> bridge;
   public final RuntimeState runtimeState;
   public final Scheduling scheduling;
   public final Source<Catalog> catalog;
   public final Source<Index> index;
   public final Source<Archive> archive;
   public final Source<Entry> entry;
   public final Source misc;

   /**
    * Each assignment comes after the fields it reads; moving one above its inputs would hand a
    * not-yet-built dependency to its factory.
    */
   public CoreComponent(AppModule appModule, RuntimeModule runtimeModule, ExtraModule extraModule, SharedModule sharedModule, SharedModule otherSharedModule) {
      this.appComponent = this;
      this.appModule = appModule;
      // Wraps runtimeModule; settings reads it together with appString.
      this.runtimeBinding = new RuntimeBinding(runtimeModule, 0);
      this.appString = CachedSource.of(new AppBindings(appModule, 3));
      // settings alone uses OnceSource.of instead of CachedSource.of; store, session, uploader and
      // profiler all take it as input.
      this.settings = OnceSource.of(new SettingsFactory(this.runtimeBinding, this.appString, 0));
      // This one worker binding is passed to store, counter, session, listeners, workQueue,
      // environment, uploader, sessionManager and pool, so all nine receive the same binding
      // object.
      WorkerServiceBinding defaultWorkerService = Workers.DEFAULT_BINDING;
      this.storeFactory = new StoreFactory(defaultWorkerService, this.settings, 3);
      this.store = CachedSource.of(this.storeFactory);
      this.contextBinding = new ContextBinding(appModule);
      this.infoBinding = new InfoBinding(appModule);
      this.infoFactory = new InfoFactory(this.contextBinding, this.infoBinding);
      // The shared defaults binding goes into journal, trackerInput and session.
      DefaultsBinding defaults = base.Defaults.BINDING;
      // journal is built over the cached store, so store must exist first.
      this.journal = CachedSource.of(new JournalFactory(this.store, defaults, this.infoFactory, 1));
      this.trackerInput = new TrackerInput(defaults, this.infoFactory, 1);
      this.threadFactory = CachedSource.of(ThreadFactoryBinding.INSTANCE);
      // The scheduled executor is built over the thread factory source and is later read by
      // tracker, dispatcher, service, scheduling and timeout().
      this.scheduledExecutor = CachedSource.of(new ExecutorBindings(this.threadFactory, 1));
      // tracker combines journal, trackerInput and scheduledExecutor; reporter, pipeline, service
      // and profiler take it as input, so it must stay above them.
      this.tracker = CachedSource.of(new TrackerFactory(this.journal, this.trackerInput, this.scheduledExecutor, 3));
      this.executor = CachedSource.of(SharedModule.executorBinding);
      this.workerService = CachedSource.of(WorkerBinding.INSTANCE);
      this.timeSource = CachedSource.of(new TimeSourceBinding());
      this.registry = CachedSource.of(shared.SharedBindings.REGISTRY);
      this.monitor = CachedSource.of(new MonitorFactory(this.registry, 2));
      // responseLoader and, further down, signalsLoader are both built from appModule and monitor.
      this.responseLoader = CachedSource.of(new ResponseLoaderFactory(appModule, this.monitor, 0));
      this.counter = CachedSource.of(new CounterFactory(defaultWorkerService, 2));
      this.moduleOptions = new ModuleOptions(appModule);
      this.configString = CachedSource.of(new ConfigStringBinding(appModule, 0));
      this.session = CachedSource.of(new SessionFactory(defaultWorkerService, this.settings, this.infoFactory, defaults, 0));
      this.sessionInfo = CachedSource.of(new SessionInfoFactory(this.configString, this.session));
      this.reporter = CachedSource.of(new ReporterFactory(this.configString, this.tracker, 1));
      this.listeners = CachedSource.of(new ListenerSetFactory(this.reporter, defaultWorkerService, 0));
      // listenerSet is a set binding with no single listeners and one contributed set, the
      // listeners source; eventHub is built over it and handed to dispatcher.
      List singleListeners = Collections.emptyList();
      List listenerSets = new ArrayList<>(1);
      listenerSets.add(this.listeners);
      this.listenerSet = new SetBinding<>(singleListeners, listenerSets);
      this.eventHub = new EventHub(this.listenerSet);
      // dispatcher draws on eight inputs, including sessionInfo and eventHub, and is itself read
      // by cachePolicy and coordinator.
      this.dispatcher = CachedSource.of(
         new DispatcherFactory(
            this.executor,
            this.contextBinding,
            this.moduleOptions,
            this.monitor,
            this.scheduledExecutor,
            this.sessionInfo,
            this.infoBinding,
            this.eventHub
         )
      );
      // deadline is the only field built from sharedModule.
      this.deadline = CachedSource.of(new MiscBindings(sharedModule, 2));
      this.workQueue = CachedSource.of(new QueueBindings(defaultWorkerService, 1));
      this.cache = CachedSource.of(new CacheFactory(this.contextBinding, this.infoBinding, 1));
      // The SharedBinding class serves two fields: over contextBinding here for cacheIndex, and
      // over runtimeModule for sharedBinding further down.
      this.cacheIndex = CachedSource.of(new SharedBinding(this.contextBinding, 2));
      this.cacheStore = CachedSource.of(new CacheStoreFactory(this.contextBinding, 0));
      this.cachePolicy = CachedSource.of(new CachePolicyFactory(this.dispatcher, this.registry, 0));
      // cacheManager gathers cache, cacheIndex, cacheStore and cachePolicy with the context and
      // info bindings; coordinator consumes it.
      this.cacheManager = CachedSource.of(
         new CacheManagerFactory(this.cache, this.cacheIndex, this.cacheStore, this.contextBinding, this.infoBinding, this.cachePolicy)
      );
      this.moduleExtras = new ModuleExtras(appModule);
      // coordinator has the widest set of inputs, joining loading, counting, dispatch, deadline,
      // queue and cache sources, so every one of them must already be assigned here.
      this.coordinator = CachedSource.of(
         new CoordinatorFactory(
            this.contextBinding,
            this.infoBinding,
            this.monitor,
            this.responseLoader,
            this.counter,
            this.dispatcher,
            this.deadline,
            this.workQueue,
            this.cacheManager,
            this.moduleExtras
         )
      );
      // Wraps the component itself; service and componentBinding take it as input.
      this.selfBinding = (InstanceBinding) InstanceBinding.of(this.appComponent);
      this.preferences = CachedSource.of(new PreferencesBinding(appModule, 0));
      this.sharedBinding = new SharedBinding(runtimeModule, 0);
      this.environment = CachedSource.of(new EnvironmentFactory(this.contextBinding, defaultWorkerService, 2));
      this.uploader = CachedSource.of(new UploaderFactory(defaultWorkerService, this.settings, 1));
      this.sessionManager = CachedSource.of(new SessionManagerFactory(this.session, defaultWorkerService, 0));
      // pipeline combines nine inputs, among them tracker, uploader and sessionManager, and pool
      // is built on top of it.
      this.pipeline = CachedSource.of(
         new PipelineFactory(
            this.contextBinding,
            this.executor,
            this.preferences,
            this.infoBinding,
            this.sharedBinding,
            this.environment,
            this.uploader,
            this.sessionManager,
            this.tracker
         )
      );
      this.pool = CachedSource.of(new PoolFactory(this.pipeline, defaultWorkerService, 0));
      // service takes selfBinding, so it can reach this component, plus pool, tracker, uploader
      // and sessionManager.
      this.service = CachedSource.of(
         new core.ServiceFactory(
            this.selfBinding,
            this.contextBinding,
            this.preferences,
            this.pool,
            this.scheduledExecutor,
            this.sessionManager,
            this.tracker,
            this.uploader,
            this.infoBinding
         )
      );
      this.registrar = CachedSource.of(inject.RegistrarBinding.INSTANCE);
      this.profiler = CachedSource.of(new ProfilerFactory(this.contextBinding, this.environment, this.settings, this.sessionManager, this.tracker));
      this.telemetry = CachedSource.of(new TelemetryFactory(this.contextBinding, this.infoBinding, Platforms.INSTANCE, Locales.INSTANCE, 1));
      this.flags = CachedSource.of(new FlagsBinding(appModule, 0));
      // ticker reuses the QueueBindings class of workQueue but over timeSource, which
      // deviceCollector, appCollector, limiter, scheduling and timeout() also read.
      this.ticker = CachedSource.of(new QueueBindings(this.timeSource, 2));
      // Comes from its own binding, separate from the WorkerBinding behind workerService.
      this.secondaryWorkerService = CachedSource.of(SecondaryWorkerBinding.INSTANCE);
      // Both task factories are kept as plain fields and also handed to their collector sources,
      // each collector sharing timeSource.
      this.deviceDataTaskFactory = new DeviceDataTaskFactory(this.contextBinding);
      this.deviceCollector = CachedSource.of(new DeviceCollectorFactory(this.deviceDataTaskFactory, this.timeSource, 2));
      this.throttle = CachedSource.of(inject.ThrottleBinding.INSTANCE);
      this.appDataTaskFactory = new AppDataTaskFactory(this.contextBinding);
      this.appCollector = CachedSource.of(new AppCollectorFactory(this.appDataTaskFactory, this.timeSource, 2));
      this.limiter = CachedSource.of(new LimiterFactory(this.timeSource, 2));
      this.contextExtras = new ContextExtras(this.contextBinding);
      this.selector = CachedSource.of(SelectorBinding.INSTANCE);
      this.runtimeOptions = new RuntimeOptions(runtimeModule, 0);
      this.signalsLoader = CachedSource.of(new SignalsLoaderFactory(appModule, this.monitor, 0));
      this.componentBinding = new ComponentBinding(this.selfBinding);
      this.contextInfo = new ContextInfo(this.contextBinding);
      this.frames = CachedSource.of(FrameQueueBinding.INSTANCE);
      this.runtimeHooks = new RuntimeHooks(runtimeModule, 0);
      this.bridge = CachedSource.of(new BridgeFactory(this.contextBinding, this.infoBinding));
      this.runtimeState = new RuntimeState(runtimeModule, 0);
      // Scheduling gets the same executor and time source pair that timeout() reads.
      this.scheduling = new Scheduling(this.scheduledExecutor, this.timeSource);
      this.catalog = CachedSource.of(shared.SharedBindings.CATALOG);
      this.index = CachedSource.of(IndexBinding.INSTANCE);
      // AppBindings also produced appString from appModule; here it wraps contextBinding for
      // archive.
      this.archive = CachedSource.of(new AppBindings(this.contextBinding, 0));
      this.entry = CachedSource.of(EntryBinding.INSTANCE);
      this.misc = CachedSource.of(new MiscBindings(this.contextBinding, 1));
   }

   /**
    * Accessors backed by a stored source call get() on every call, so any reuse of the result
    * depends on the wrapping source.
    */
   @Override
   public Pool<PoolItem> pool() {
      return this.pool.get();
   }

   @Override
   public Tracker tracker() {
      return this.tracker.get();
   }

   public WorkerService workerService() {
      return this.workerService.get();
   }

   @Override
   public Telemetry telemetry() {
      return this.telemetry.get();
   }

   @Override
   public Executor executor() {
      return this.executor.get();
   }

   @Override
   public ScheduledExecutorService scheduledExecutor() {
      return this.scheduledExecutor.get();
   }

   @Override
   public Coordinator coordinator() {
      return this.coordinator.get();
   }

   /**
    * Child-component accessors build a fresh object around appComponent on every call; a caller
    * that needs one instance must keep it.
    */
   @Override
   public Configuration configuration() {
      return new Configuration(this.appComponent);
   }

   @Override
   public SessionComponent sessionComponent() {
      return new SessionComponent(this.appComponent);
   }

   @Override
   public EventComponent eventComponent() {
      return new EventComponent(this.appComponent);
   }

   /**
    * Reads scheduledExecutor and timeSource at call time and returns a new Timeout each call.
    */
   @Override
   public Timeout timeout() {
      return new Timeout(this.scheduledExecutor.get(), this.timeSource.get());
   }

   @Override
   public LoaderComponent loaderComponent() {
      return new LoaderComponent(this.appComponent);
   }

   @Override
   public ViewComponent viewComponent() {
      return new ViewComponent(this.appComponent);
   }

   @Override
   public MediaComponent mediaComponent() {
      return new MediaComponent(this.appComponent);
   }

   @Override
   public Monitor monitor() {
      return this.monitor.get();
   }

   @Override
   public ContentComponent contentComponent() {
      return new ContentComponent(this.appComponent);
   }

   @Override
   public CacheManager cacheManager() {
      return this.cacheManager.get();
   }

   @Override
   public Profiler profiler() {
      return this.profiler.get();
   }

   @Override
   public core.Registrar registrar() {
      return this.registrar.get();
   }

   @Override
   public Subcomponent subcomponent() {
      return new Subcomponent(this.appComponent);
   }

   @Override
   public core.Service service() {
      return this.service.get();
   }

   /**
    * The only child accessor with an argument: it pairs the caller's scope with the root
    * component.
    */
   @Override
   public ScopedComponent scopedComponent(Scope scope) {
      return new ScopedComponent(this.appComponent, scope);
   }

   @Override
   public QueryComponent queryComponent() {
      return new QueryComponent(this.appComponent);
   }

   @Override
   public TaskComponent taskComponent() {
      return new TaskComponent(this.appComponent);
   }

   @Override
   public extra.ExtraComponent extraComponent() {
      return new extra.ExtraComponent(this.appComponent);
   }

   @Override
   public FeatureComponent featureComponent() {
      return new FeatureComponent(this.appComponent);
   }
}

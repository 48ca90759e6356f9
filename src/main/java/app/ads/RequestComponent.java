/*
 * Builds a graph of factories in its constructor: it creates its own result cache and event bus,
 * stores the passed base component, module holder, config, policy and log sink, then constructs
 * each factory from fields assigned above it, wrapping many in Providers.cached. SetProvider
 * instances gather listeners from two lists: the first holds providers of single listeners, and
 * the second holds providers of sets, as the dispatch, sink and scope providers show. createSpec
 * assembles an AdSpec on each call, and three getters hand out the auction repository, lifecycle
 * state and orchestrator.
 */
package app.ads;

import android.content.Context;

import cache.ResultCache;
import inject.Checks;
import inject.StorageFactory;
import listener.StoreListener;
import rate.RateInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

// Wires the request-scoped providers and builds the objects handed out by the base component.
public final class RequestComponent extends RequestComponentBase
{
    /**
     * Supplies executors, time source, app, account, network and package state to the factories
     * below, and network and package state to createSpec.
     */
    public final BaseComponent baseComponent;
    /**
     * Supplies the Android context, background executor, listener sets and defaults; createSpec
     * reads its context, defaults, version info and impression listener.
     */
    public final ModuleHolder moduleHolder;
    /**
     * Passed to the session listener factory, the mediation bridge factory and the config
     * repository factory.
     */
    public final ResultCache resultCache;
    /**
     * networkClient is built from it, and createSpec reads its params, config, request id and
     * extras.
     */
    public final AppConfig appConfig;
    /**
     * Shared by the timer, tracker, request state, policy, timeout, repository, chain, throttle,
     * url and muted session factories; createSpec reads its options and uploader.
     */
    public final RequestPolicy requestPolicy;
    /**
     * Only its level is read, and only in createSpec.
     */
    public final LogSink logSink;
    /**
     * Read only by the factory behind rateProvider.
     */
    public final EventBus eventBus;
    public final CommonModule commonModule;
    /**
     * Built from appConfig and passed to most factories that need app data, including the
     * identity, loader, parser, network monitor and device info factories.
     */
    public final NetworkClient networkClient;
    public final InstanceProvider contextProvider;
    public final InstanceProvider<ExecutorListener<SessionListener>> sessionProvider;
    public final InstanceProvider<ClockSource> clockProvider;
    public final InstanceProvider<JSONObject> jsonProvider;
    public final InstanceProvider<Settings> settingsProvider;
    public final InstanceProvider<Scheduler> schedulerProvider;
    public final InstanceProvider<TaskExecutor> executorProvider;
    public final InstanceProvider<Task> taskProvider;
    /**
     * Provides a whole set of session listeners, so listProvider takes it in its second list
     * beside the module's session listener sets.
     */
    public final InstanceProvider<Set<ExecutorListener<SessionListener>>> dispatchProvider;
    /**
     * Combines the session provider with the module listener sets and dispatchProvider;
     * signalProvider is its only consumer here.
     */
    public final SetProvider listProvider;
    public final InstanceProvider<Signal> signalProvider;
    public final InstanceProvider<Storage> storageProvider;
    public final InstanceProvider<ExecutorListener<RequestListener>> requestProvider;
    public final KeyFactory keyProvider;
    public final TokenFactory tokenProvider;
    public final InstanceProvider<Identity> identityProvider;
    public final TimerFactory timerProvider;
    public final InstanceProvider<Report> reportProvider;
    public final AdapterFactory adapterProvider;
    public final InstanceProvider<Loader> loaderProvider;
    public final InstanceProvider<Parser> parserProvider;
    public final InstanceProvider<ExecutorListener<BannerListener>> bannerProvider;
    /**
     * Built by InterstitialFactory and typed as a banner listener provider, it joins the first
     * list of clientHolder.
     */
    public final InstanceProvider<ExecutorListener<BannerListener>> interstitialProvider;
    public final InstanceProvider<ExecutorListener<NativeListener>> nativeProvider;
    public final SetProvider chainHolder;
    public final InstanceProvider<VideoHandler> videoProvider;
    public final BridgeFactory bridgeProvider;
    public final CacheFactory cacheProvider;
    public final InstanceProvider<Set<ExecutorListener<BannerListener>>> sinkProvider;
    public final SetProvider clientHolder;
    public final InstanceProvider<AuctionRepository> auctionProvider;
    public final InstanceProvider<Bidder> bidderProvider;
    public final TrackerFactory trackerProvider;
    public final SdkFactory sdkProvider;
    public final RequestStateFactory requestState;
    public final InstanceProvider<ConsentState> consentProvider;
    public final PolicyFactory policyHolder;
    public final SetProvider mediaHolder;
    public final InstanceProvider<Creative> creativeProvider;
    public final InstanceProvider<ExecutorListener<FetchListener>> fetchProvider;
    public final InstanceProvider<ExecutorListener<FetchListener>> prefetchProvider;
    public final FeedFactory feedProvider;
    public final SetProvider routeHolder;
    public final InstanceProvider<SessionState> sessionStore;
    public final InstanceProvider<Display> displayProvider;
    public final BinderFactory viewBinder;
    public final SetProvider adsHolder;
    public final InstanceProvider<Slot> slotProvider;
    public final InstanceProvider<ExecutorListener<RewardListener>> rewardProvider;
    public final SetProvider eventHolder;
    public final InstanceProvider<Tracking> trackingProvider;
    public final InstanceProvider<ExecutorListener<MediationListener>> mediationProvider;
    public final HeaderFactory headerProvider;
    public final TimeoutFactory timeoutProvider;
    public final InstanceProvider<NetworkMonitor> networkProvider;
    public final RepositoryFactory retryPolicy;
    public final LocationFactory locationProvider;
    public final SetProvider dataHolder;
    public final InstanceProvider<MetaData> metaProvider;
    public final InstanceProvider<CookieState> cookieProvider;
    public final RepositoryFactory configRepository;
    public final InstanceProvider<ExecutorListener<StoreListener>> storeProvider;
    public final ChainFactory sessionRepository;
    public final SetProvider sourceHolder;
    public final InstanceProvider<LimitState> limitProvider;
    public final SetProvider optionHolder;
    public final InstanceProvider<FlagSet> flagProvider;
    public final InstanceProvider<ExecutorListener<CacheListener>> cacheHolder2;
    public final ThrottleFactory throttleHolder;
    public final SetProvider targetHolder;
    public final InstanceProvider<StatusState> statusProvider;
    public final InstanceProvider<ExecutorListener<UserListener>> userProvider;
    public final PixelFactory pixelProvider;
    public final UrlFactory urlProvider;
    public final SetProvider pairHolder;
    public final PipelineFactory pipelineProvider;
    public final InstanceProvider<ExecutorListener<PrivacyListener>> privacyProvider;
    public final SetProvider fallbackHolder;
    public final InstanceProvider<Reporter> reporterProvider;
    public final InstanceProvider<Set<ExecutorListener<ScopeListener>>> scopeProvider;
    public final SetProvider groupHolder;
    public final InstanceProvider<Uploader> uploadProvider;
    public final InstanceProvider<DeviceInfo> deviceProvider;
    public final InstanceProvider<RateInfo> rateProvider;
    /**
     * Held as a bare factory, not wrapped by Providers.cached, and placed in the first list of
     * labelHolder.
     */
    public final SessionListenerFactory mutedProvider;
    public final SetProvider labelHolder;
    public final InstanceProvider<SizeSpec> sizeProvider;
    public final InstanceProvider<Orchestrator> orchestrator;
    public final InstanceProvider<Viewport> viewportProvider;
    public final RegionFactory regionHolder;
    public final SetProvider bucketHolder;
    public final InstanceProvider<CountState> countProvider;
    public final InstanceProvider<LifecycleState> lifecycleProvider;

    /**
     * Assigns every field eagerly; order matters because each factory receives field references
     * when constructed, and reading a field through this before its assignment yields null.
     */
    public RequestComponent(final BaseComponent baseComponent, final ModuleHolder moduleHolder, final AppConfig appConfig, final RequestPolicy requestPolicy, final LogSink logSink) {
        // The cache, bus and common module come first because later providers capture them; they
        // are created per component and not taken from the base component.
        this.resultCache = new ResultCache();
        this.eventBus = new EventBus();
        this.commonModule = new CommonModule();
        this.baseComponent = baseComponent;
        this.moduleHolder = moduleHolder;
        this.appConfig = appConfig;
        this.requestPolicy = requestPolicy;
        this.logSink = logSink;
        // Must follow the appConfig assignment, because it reads this.appConfig rather than the
        // parameter.
        this.networkClient = new NetworkClient(this.appConfig);
        // Uses the moduleHolder and baseComponent parameters directly; these are the same
        // references just stored in the fields.
        this.contextProvider = Providers.cached(new ContextFactory(moduleHolder.context, this.networkClient, baseComponent.contextOptions));
        this.sessionProvider = Providers.cached(new SessionListenerFactory(this.resultCache, this.contextProvider, 0));
        this.clockProvider = Providers.cached(new ClockFactory(baseComponent.timeSource, 0));
        this.jsonProvider = Providers.cached(new JsonFactory(this.networkClient, 0));
        this.settingsProvider = Providers.cached(new SettingsFactory(this.networkClient, baseComponent.appInfo, this.jsonProvider, SettingsExecutors.DEFAULT));
        this.schedulerProvider = Providers.cached(new BinderFactory(moduleHolder.backgroundExecutor, this.settingsProvider, 0));
        this.executorProvider = Providers.cached(new TaskExecutorFactory(this.settingsProvider, this.clockProvider, TaskExecutors.DEFAULT, 0));
        // Needs the clock, scheduler and executor providers, so those three are created first; the
        // dispatch, sink and scope factories and the orchestrator reuse this task provider.
        this.taskProvider = Providers.cached(new TaskFactory(this.clockProvider, this.schedulerProvider, baseComponent.executor, this.executorProvider, baseComponent.platformService));
        this.dispatchProvider = Providers.cached(new DispatchFactory(this.taskProvider, ListenerExecutors.DEFAULT, this.jsonProvider, 0));
        // The first list holds single-listener providers and the second holds set providers; a
        // SetProvider with one empty list, such as optionHolder, draws only from the other.
        this.listProvider = new SetProvider(Collections.singletonList(this.sessionProvider), Arrays.asList(moduleHolder.primarySessionListeners, moduleHolder.extraSessionListeners, this.dispatchProvider));
        this.signalProvider = Providers.cached(new SignalFactory(this.listProvider, 1));
        // One shared factory instance; the request, interstitial, chain, prefetch, reward, store
        // and user listener factories all read this storage provider, and createSpec reads it too.
        this.storageProvider = Providers.cached(StorageFactory.INSTANCE);
        this.requestProvider = Providers.cached(new RequestFactory(this.storageProvider, baseComponent.executor, 0));
        this.keyProvider = new KeyFactory(this.appConfig);
        this.tokenProvider = new TokenFactory(this.appConfig);
        this.identityProvider = Providers.cached(new IdentityFactory(baseComponent.accountInfo, baseComponent.appState, this.networkClient, this.tokenProvider));
        this.timerProvider = new TimerFactory(this.requestPolicy, 1);
        // Takes many dependencies, including keyProvider, identityProvider and timerProvider, so
        // those are built just above; the adapter, cache, feed, header and pixel factories all
        // wrap this report provider.
        this.reportProvider = Providers.cached(new ReportFactory(moduleHolder.backgroundExecutor, baseComponent.executor, baseComponent.scheduledExecutor, this.keyProvider, this.networkClient, moduleHolder.reportSink, this.identityProvider, this.timerProvider, baseComponent.eventLogger, moduleHolder.debugSettings, baseComponent.threadConfig));
        this.adapterProvider = new AdapterFactory(this.reportProvider, ListenerExecutors.DEFAULT, 0);
        this.loaderProvider = Providers.cached(new LoaderFactory(moduleHolder.backgroundExecutor, baseComponent.loadQueue, baseComponent.networkInfo, this.keyProvider, this.networkClient, baseComponent.accountInfo));
        this.parserProvider = Providers.cached(new ParserFactory(moduleHolder.backgroundExecutor, baseComponent.loadQueue, this.keyProvider, this.networkClient, baseComponent.accountInfo, baseComponent.packageState, moduleHolder.requestLabel));
        // PolicyFactory is used again for policyHolder with other arguments, as are several
        // factory classes here, such as BinderFactory, ClockFactory, StateFactory and
        // CookieFactory, so go by the field type, not the class name, to know what a provider
        // yields.
        this.bannerProvider = Providers.cached(new PolicyFactory(this.loaderProvider, this.parserProvider));
        this.interstitialProvider = Providers.cached(new InterstitialFactory(this.storageProvider, baseComponent.executor, 0));
        this.nativeProvider = Providers.cached(new ChainFactory(this.storageProvider, baseComponent.executor));
        // The native listener provider goes in the first list and the module's native listener set
        // in the second; videoProvider consumes this holder.
        this.chainHolder = new SetProvider(Collections.singletonList(this.nativeProvider), Collections.singletonList(moduleHolder.nativeListeners));
        this.videoProvider = Providers.cached(new VideoFactory(this.chainHolder, this.networkClient, 1));
        this.bridgeProvider = new BridgeFactory(this.videoProvider, ListenerExecutors.DEFAULT, 0);
        this.cacheProvider = new CacheFactory(this.reportProvider, ListenerExecutors.DEFAULT, 0);
        this.sinkProvider = Providers.cached(new SinkFactory(this.taskProvider, ListenerExecutors.DEFAULT, this.jsonProvider, 0));
        // Gathers six single banner listener providers and three set providers, the last being
        // sinkProvider; the auction factory consumes it, and bidderProvider in turn wraps the
        // auction provider.
        this.clientHolder = new SetProvider(Arrays.asList(moduleHolder.primaryBannerListener, moduleHolder.extraBannerListener, this.bannerProvider, this.interstitialProvider, this.bridgeProvider, this.cacheProvider), Arrays.asList(moduleHolder.primaryBannerListeners, moduleHolder.extraBannerListeners, this.sinkProvider));
        this.auctionProvider = Providers.cached(new AuctionFactory(this.clientHolder, 0));
        // Shared by the tracker, throttle and url factories, so it must exist before any of them.
        this.bidderProvider = Providers.cached(new BidderFactory(this.auctionProvider, this.networkClient, baseComponent.scheduledExecutor));
        this.trackerProvider = new TrackerFactory(this.requestPolicy, this.bidderProvider);
        this.sdkProvider = new SdkFactory(moduleHolder.backgroundExecutor, moduleHolder.screenInfo);
        this.requestState = new RequestStateFactory(this.requestPolicy);
        // Needs sdkProvider and requestState, built just above; policyHolder then wraps this
        // consent provider.
        this.consentProvider = Providers.cached(new ConsentFactory(this.sdkProvider, moduleHolder.backgroundExecutor, baseComponent.consentStore, this.requestState, NetworkExecutors.DEFAULT, 0));
        this.policyHolder = new PolicyFactory(this.requestPolicy, this.consentProvider);
        // Four single request listener providers and three set entries, the last being
        // trackerProvider; creativeProvider is built from it and later feeds cookieProvider and
        // the orchestrator.
        this.mediaHolder = new SetProvider(Arrays.asList(moduleHolder.requestListener, this.requestProvider, this.adapterProvider, this.policyHolder), Arrays.asList(moduleHolder.primaryRequestListeners, moduleHolder.extraRequestListeners, this.trackerProvider));
        this.creativeProvider = Providers.cached(new CreativeFactory(this.mediaHolder));
        this.fetchProvider = Providers.cached(new FetchFactory(this.loaderProvider, ListenerExecutors.DEFAULT, this.parserProvider, 0));
        this.prefetchProvider = Providers.cached(new PrefetchFactory(this.storageProvider, baseComponent.executor, 0));
        this.feedProvider = new FeedFactory(this.reportProvider, ListenerExecutors.DEFAULT, 1);
        // Feeds sessionStore, which the orchestrator takes as its first argument.
        this.routeHolder = new SetProvider(Arrays.asList(moduleHolder.primaryFetchListener, moduleHolder.extraFetchListener, this.fetchProvider, this.prefetchProvider, this.feedProvider), Arrays.asList(moduleHolder.primaryFetchListeners, moduleHolder.extraFetchListeners));
        this.sessionStore = Providers.cached(new StateFactory(this.routeHolder, 0));
        this.displayProvider = Providers.cached(new DisplayFactory(this.networkClient, baseComponent.appState, 0));
        this.viewBinder = new BinderFactory(this.displayProvider, ListenerExecutors.DEFAULT, 1);
        this.adsHolder = new SetProvider(Collections.singletonList(this.viewBinder), Collections.singletonList(moduleHolder.displayListeners));
        // ClockFactory here takes the display listener holder, unlike clockProvider, which takes
        // the base time source.
        this.slotProvider = Providers.cached(new ClockFactory(this.adsHolder, 1));
        this.rewardProvider = Providers.cached(new RewardFactory(this.storageProvider, baseComponent.executor, 0));
        this.eventHolder = new SetProvider(Collections.singletonList(this.rewardProvider), Collections.singletonList(moduleHolder.rewardListeners));
        this.trackingProvider = Providers.cached(new TrackingFactory(this.eventHolder, 1));
        this.mediationProvider = Providers.cached(new BridgeFactory(this.resultCache, this.contextProvider));
        this.headerProvider = new HeaderFactory(this.reportProvider, ListenerExecutors.DEFAULT, 0);
        this.timeoutProvider = new TimeoutFactory(this.requestPolicy);
        this.networkProvider = Providers.cached(new NetworkMonitorFactory(moduleHolder.backgroundExecutor, this.timeoutProvider, this.networkClient, baseComponent.appInfo, NetworkExecutors.DEFAULT));
        // retryPolicy and sessionRepository both take requestPolicy and networkProvider, so
        // networkProvider must come first.
        this.retryPolicy = new RepositoryFactory(this.requestPolicy, this.networkProvider, 2);
        this.locationProvider = new LocationFactory(moduleHolder.context, baseComponent.appInfo, this.networkClient, moduleHolder.screenInfo);
        // Eight single mediation providers and three module sets feed metaProvider, whose value
        // createSpec passes into AdRequestSpec.
        this.dataHolder = new SetProvider(Arrays.asList(moduleHolder.firstMediationListener, moduleHolder.secondMediationListener, moduleHolder.thirdMediationListener, moduleHolder.fourthMediationListener, this.mediationProvider, this.headerProvider, this.retryPolicy, this.locationProvider), Arrays.asList(moduleHolder.firstMediationListeners, moduleHolder.secondMediationListeners, moduleHolder.thirdMediationListeners));
        this.metaProvider = Providers.cached(new MetaFactory(this.dataHolder, 1));
        this.cookieProvider = Providers.cached(new CookieFactory(this.creativeProvider, 1));
        // Built after cookieProvider, which it reads, and placed first in sourceHolder beside
        // storeProvider and sessionRepository.
        this.configRepository = new RepositoryFactory(this.resultCache, this.cookieProvider, 0);
        this.storeProvider = Providers.cached(new StoreListenerFactory(this.storageProvider, baseComponent.executor));
        this.sessionRepository = new ChainFactory(this.requestPolicy, this.networkProvider, 1);
        this.sourceHolder = new SetProvider(Arrays.asList(this.configRepository, this.storeProvider, this.sessionRepository), Collections.singletonList(moduleHolder.storeListeners));
        // Draws on sourceHolder; both the orchestrator and lifecycleProvider read this provider.
        this.limitProvider = Providers.cached(new CookieFactory(this.sourceHolder, 2));
        // The first list is empty, so the flag set comes only from the module's flag listeners.
        this.optionHolder = new SetProvider(Collections.emptyList(), Collections.singletonList(moduleHolder.flagListeners));
        this.flagProvider = Providers.cached(new FlagFactory(this.optionHolder));
        this.cacheHolder2 = Providers.cached(new CacheListenerFactory(this.loaderProvider, ListenerExecutors.DEFAULT, this.parserProvider, 0));
        this.throttleHolder = new ThrottleFactory(this.requestPolicy, this.bidderProvider, 2);
        // Puts the cache listener provider in the first list and throttleHolder in the second;
        // statusProvider reads this holder.
        this.targetHolder = new SetProvider(Collections.singletonList(this.cacheHolder2), Collections.singletonList(this.throttleHolder));
        this.statusProvider = Providers.cached(new StatusFactory(this.targetHolder));
        this.userProvider = Providers.cached(new UserFactory(this.storageProvider, baseComponent.executor));
        this.pixelProvider = new PixelFactory(this.reportProvider, ListenerExecutors.DEFAULT, 1);
        this.urlProvider = new UrlFactory(this.requestPolicy, this.bidderProvider, 0);
        // userProvider and pixelProvider are single entries, while the module user listeners and
        // urlProvider form the second list; pipelineProvider wraps this holder for the reporter.
        this.pairHolder = new SetProvider(Arrays.asList(this.userProvider, this.pixelProvider), Arrays.asList(moduleHolder.userListeners, this.urlProvider));
        this.pipelineProvider = new PipelineFactory(this.pairHolder);
        this.privacyProvider = Providers.cached(new PrivacyFactory(this.loaderProvider, ListenerExecutors.DEFAULT, this.parserProvider, 0));
        // The second list is empty, so only the privacy listener provider contributes;
        // reporterProvider combines it with the pipeline, and createSpec reads the reporter.
        this.fallbackHolder = new SetProvider(Collections.singletonList(this.privacyProvider), Collections.emptyList());
        this.reporterProvider = Providers.cached(new ReporterFactory(this.pipelineProvider, this.fallbackHolder, baseComponent.scheduledExecutor));
        this.scopeProvider = Providers.cached(new ScopeFactory(this.taskProvider, this.jsonProvider));
        // The first list is empty; scope listeners come from the module set and scopeProvider, and
        // uploadProvider consumes this holder.
        this.groupHolder = new SetProvider(Collections.emptyList(), Arrays.asList(moduleHolder.scopeListeners, this.scopeProvider));
        this.uploadProvider = Providers.cached(new SinkFactory(moduleHolder.context, this.groupHolder, this.networkClient, 1));
        this.deviceProvider = Providers.cached(new DeviceInfoFactory(moduleHolder.context, baseComponent.appInfo, this.networkClient, baseComponent.deviceOptions));
        // Must follow deviceProvider, which it reads; eventBus reaches the graph only through this
        // provider.
        this.rateProvider = Providers.cached(new DispatchFactory(this.eventBus, moduleHolder.context, this.deviceProvider));
        this.mutedProvider = new SessionListenerFactory(this.requestPolicy, baseComponent.executor, 1);
        this.labelHolder = new SetProvider(Collections.singletonList(this.mutedProvider), Collections.singletonList(moduleHolder.sizeListeners));
        this.sizeProvider = Providers.cached(new StateFactory(this.labelHolder, 1));
        // Placed late because it needs sessionStore, creativeProvider, limitProvider,
        // uploadProvider, taskProvider, rateProvider, deviceProvider, sizeProvider and
        // trackingProvider, all assigned above; getOrchestrator returns its value.
        this.orchestrator = Providers.cached(new OrchestratorFactory(this.sessionStore, this.creativeProvider, moduleHolder.renderOptions, this.limitProvider, moduleHolder.limitOptions, baseComponent.executor, this.uploadProvider, this.taskProvider, this.rateProvider, this.deviceProvider, baseComponent.eventLogger, this.sizeProvider, baseComponent.accountInfo, baseComponent.appState, baseComponent.networkInfo, baseComponent.packageState, this.trackingProvider));
        // Starts the chain from signalProvider through viewport, region, bucket and count state,
        // ending in lifecycleProvider, which also reads limitProvider and backs getSettings.
        this.viewportProvider = Providers.cached(new ViewportFactory(this.signalProvider, 1));
        this.regionHolder = new RegionFactory(this.viewportProvider, 1);
        this.bucketHolder = new SetProvider(Collections.emptyList(), Collections.singletonList(this.regionHolder));
        this.countProvider = Providers.cached(new StateFactory(this.bucketHolder, 2));
        this.lifecycleProvider = Providers.cached(new LifecycleFactory(this.limitProvider, this.countProvider, 0));
    }

    /**
     * Builds a new AdSpec on each call from appConfig request data, moduleHolder listeners and the
     * signal, metadata, storage and reporter providers; Checks.checkNotNull is applied to params,
     * config, the direct executor and the uploader before use.
     */
    @Override
    public final AdSpec createSpec() {
        // params and config are each read again further down and checked again, so every read gets
        // its own guard.
        final RequestParams params = (RequestParams)this.appConfig.params;
        Checks.checkNotNull(params);
        final RequestConfig config = (RequestConfig)this.appConfig.config;
        Checks.checkNotNull(config);
        final Signal signal = this.signalProvider.get();
        final MetaData meta = this.metaProvider.get();
        final FormatInfo formatInfo = this.moduleHolder.defaults.formatInfo;
        final RequestConfig descriptorConfig = (RequestConfig)this.appConfig.config;
        Checks.checkNotNull(descriptorConfig);
        final String requestId = this.appConfig.requestId;
        final VersionInfo versionInfo = this.moduleHolder.versionInfo.get();
        final RequestExtras extras = this.appConfig.extras();
        // The descriptor combines config, the request id, module version info and extras.
        final RequestDescriptor descriptor = new RequestDescriptor(descriptorConfig, requestId, versionInfo, extras);
        final Storage storage = this.storageProvider.get();
        // The builder receives the module's default listeners first and the impression listener
        // last, so the defaults come first in the group.
        final FixedListBuilder builder = new FixedListBuilder<>(2);
        builder.addAll(this.moduleHolder.defaults.listeners);
        final ImpressionListener impressionListener = this.moduleHolder.impressionListener.get();
        final DirectExecutor directExecutor = DirectExecutors.DEFAULT;
        Checks.checkNotNull(directExecutor);
        // Pairs the impression listener with the direct executor in an ExecutorListener, the same
        // wrapper type that the listener providers above yield.
        builder.add(new ExecutorListener<>(impressionListener, directExecutor));
        final FixedList listeners = builder.build();
        final ListenerGroup group = new ListenerGroup(listeners);
        // Bundles the request data; the values read below are passed beside it into AdSpec.
        final AdRequestSpec spec = new AdRequestSpec(params, config, signal, meta, formatInfo, descriptor, storage, group);
        final Context context = this.moduleHolder.context.get();
        final RequestOptions options = this.requestPolicy.options;
        final int level = this.logSink.level;
        final NetworkInfo networkInfo = this.baseComponent.networkInfo.get();
        final RequestParams signalParams = (RequestParams)this.appConfig.params;
        Checks.checkNotNull(signalParams);
        final PackageState packageState = this.baseComponent.packageState.get();
        // Combines current network info, request params and package state from the base component.
        final DeviceSignals deviceSignals = new DeviceSignals(networkInfo, signalParams, packageState);
        final EventUploader uploader = this.requestPolicy.uploader;
        Checks.checkNotNull(uploader);
        final Reporter reporter = this.reporterProvider.get();
        return new AdSpec(spec, context, options, level, deviceSignals, uploader, reporter);
    }

    /**
     * Returns the value of auctionProvider, the same provider that bidderProvider wraps.
     */
    @Override
    public final AuctionRepository getRepository() {
        return this.auctionProvider.get();
    }

    /**
     * Returns the lifecycle state built from limitProvider and countProvider.
     */
    @Override
    public final LifecycleState getSettings() {
        return this.lifecycleProvider.get();
    }

    @Override
    public final Orchestrator getOrchestrator() {
        return this.orchestrator.get();
    }
}

/*
 * Wires an object graph by hand. The constructor takes four modules, creates a few helper objects,
 * wraps factories with CachingProvider.wrap and groups listeners into ProviderCollection
 * instances, each built only after everything it is handed. Registries and models end up in public
 * final fields. The overriding getters either return one provider's get() or assemble a result
 * object from several. getAttestation and getSettings pull the same ten values, and getCache
 * combines config values, providers and runtime state into a CacheEntry.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import cache.MemoryCache;
import callbacks.AdCallback;
import platform.PurchaseModel;
import store.SecureStore;
import support.Checks;
import support.TimeModelFactory;

public final class AdComponentImpl extends ComponentBase {
    /**
     * The four constructor arguments are stored as given. core and context supply the executors,
     * stores and listener sets that many factories below receive, and getCache reads config and
     * runtime again.
     */
    public final CoreModule core;
    public final ContextModule context;
    /**
     * memoryCache and secureStore are created with no arguments rather than injected. memoryCache
     * is shared by tokenProvider, sdkProvider and consentProvider, and secureStore feeds
     * delayedBridge.
     */
    public final MemoryCache memoryCache;
    public final SecureStore secureStore;
    public final ClientConfigModule config;
    public final RuntimeModule runtime;
    public final Lifecycle lifecycle;
    public final CommonModule commonModule;
    public final Locator locator;
    /**
     * Raw Provider type, so get() on it yields Object; within this class it is passed only into
     * the tokenProvider and sdkProvider factories.
     */
    public final Provider primaryProvider;
    public final Provider<ListenerEntry<LoadListener>> tokenProvider;
    public final Provider<SettingsModel> settingsProvider;
    public final Provider<JSONObject> deviceProvider;
    public final Provider<SignalInfo> signalProvider;
    /**
     * Go by the declared type rather than the name. requestProvider yields ResponseModel,
     * responseProvider yields PrivacyModel, and mediaCacheProvider further down is a MediaCache,
     * not a Provider.
     */
    public final Provider<ResponseModel> requestProvider;
    public final Provider<PrivacyModel> responseProvider;
    public final Provider<TokenRequest> tokenRequestProvider;
    public final Provider<Set<ListenerEntry<LoadListener>>> sessionProvider;
    public final SdkState sdkState;
    public final Ticker ticker;
    public final DelayedBridge delayedBridge;
    /**
     * ProviderCollection fields hold grouped listeners for the next registry factory. Both the
     * fields and the lists that fill them use raw types, so element types are not checked when
     * items are added.
     */
    public final ProviderCollection providerRegistry;
    public final Provider<DeviceInfo> deviceInfoProvider;
    /**
     * timeProvider is shared: seven listener factories in the constructor and getCache all read
     * from it.
     */
    public final Provider<TimeModel> timeProvider;
    public final Provider<ListenerEntry<NetworkListener>> networkProvider;
    public final Persistence persistence;
    public final DeviceLocator clientLocator;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Launcher launcher;
    /**
     * optionsProvider is handed to five wrappers (signals, session, fallback data, format and slot
     * bridge), each built with SharedExecutors.listenerExecutor.
     */
    public final Provider<OptionsModel> optionsProvider;
    public final OptionsListenerFactory signalsProvider;
    /**
     * jsonBridge and siteProvider travel as a pair into eventProvider, storageProvider,
     * collectionProvider and auctionProvider.
     */
    public final Provider<JsonBridge> jsonBridge;
    public final Provider<SiteModel> siteProvider;
    public final Provider<ListenerEntry<AdEventListener>> eventProvider;
    public final Provider<ListenerEntry<AdEventListener>> networkMapProvider;
    public final Provider<ListenerEntry<BackgroundListener>> backgroundProvider;
    public final ProviderCollection bannerProvider;
    public final Provider<BannerModel> bannerRegistry;
    public final BannerFactory bannerFactory;
    public final SessionBridge sessionBridge;
    public final Provider<Set<ListenerEntry<AdEventListener>>> webProvider;
    public final ProviderCollection nativeProvider;
    public final Provider<AdapterRegistry> adapterRegistry;
    /**
     * viewProvider is built from adapterRegistry and feeds mediaCacheProvider, collectionSink and
     * slotHelper. getCache also asks runtime for the media listeners that match its value.
     */
    public final Provider<ViewModel> viewProvider;
    public final MediaCache mediaCacheProvider;
    public final AudioHandler audioHandler;
    public final VideoHandler videoHandler;
    public final Provider<ImageHandler> imageHandler;
    public final CombinedFactory timeoutProvider;
    public final ProviderCollection storeBridge;
    public final Provider<PluginRegistry> pluginRegistry;
    public final Provider<ListenerEntry<StorageListener>> storageProvider;
    public final Provider<ListenerEntry<StorageListener>> dataProvider;
    public final FallbackFactory fallbackDataProvider;
    public final ProviderCollection scopeBridge;
    public final Provider<PixelRegistry> pixelRegistry;
    public final Provider<ProfileModel> profileProvider;
    public final CookieProvider cookieProvider;
    public final ProviderCollection metaBridge;
    public final Provider<FlagRegistry> flagRegistry;
    public final Provider<ListenerEntry<FlagListener>> flagProvider;
    public final ProviderCollection trackingProvider;
    public final Provider<TrackingRegistry> trackingRegistry;
    public final Provider<ListenerEntry<SdkListener>> sdkProvider;
    public final FormatListenerFactory formatProvider;
    public final Provider<DispatchBridge> dispatchBridge;
    public final EnvironmentProvider environmentProvider;
    public final BridgeHelper bridgeHelper;
    public final ProviderCollection sharingHelper;
    public final Provider<WebRegistry> webRegistry;
    public final Provider<EqModel> eqProvider;
    public final EnvironmentProvider consentProvider;
    public final Provider<ListenerEntry<AdCallback>> consentBridge;
    public final Provider<Set<ListenerEntry<AdCallback>>> bannerTokenProvider;
    public final DelayedBridge tokenSetProvider;
    public final ProviderCollection renderBridge;
    public final Provider<RendererRegistry> rendererRegistry;
    public final ProviderCollection eventsProvider;
    public final Provider<EventRegistry> eventRegistry;
    public final Provider<ListenerEntry<CollectionListener>> collectionProvider;
    public final CollectionSink collectionSink;
    public final ProviderCollection collectionRegistry;
    public final Provider<BidderModel> bidderProvider;
    public final Provider<ListenerEntry<SlotListener>> slotProvider;
    public final SlotBridge slotBridge;
    public final SlotHelper slotHelper;
    public final ProviderCollection slotRegistry;
    public final AuctionHelper auctionHelper;
    public final Provider<ListenerEntry<AuctionListener>> auctionProvider;
    public final ProviderCollection auctionRegistry;
    public final Provider<ReporterModel> reporterProvider;
    public final Provider<ReportingModel> reportingProvider;
    public final ReportingBridge reportingBridge;
    public final ProviderCollection reportingRegistry;
    public final Provider<ParserModel> parserProvider;
    public final Provider<MediaStore> mediaCacheProvider2;
    public final Provider<Set<ListenerEntry<KeyListener>>> keyProvider;
    public final ProviderCollection keyRegistry;
    public final Provider<LoaderModel> loaderProvider;
    public final Provider<ValidatorModel> validatorProvider;
    public final Provider<PurchaseModel> purchaseProvider;
    public final ListenerFactory purchaseBridge;
    public final ProviderCollection purchaseRegistry;
    public final Provider<LifecycleModel> lifecycleProvider;
    public final Provider<LauncherModel> launcherProvider;

    /**
     * Statements run in dependency order, because each factory receives fields assigned above it;
     * reading a blank final field before its assignment is a compile error. The same class is
     * often reused with different arguments, as DelayedBridge is for delayedBridge,
     * backgroundProvider and tokenSetProvider, so tell a role by its field, not its class.
     */
    public AdComponentImpl(CoreModule core, ContextModule context, ClientConfigModule config, RuntimeModule runtime) {
        this.core = core;
        this.context = context;
        // These four objects are created here instead of being taken from a module, so each
        // component instance gets its own.
        memoryCache = new MemoryCache();
        secureStore = new SecureStore();
        this.config = config;
        this.runtime = runtime;
        lifecycle = new Lifecycle();
        commonModule = new CommonModule();
        // locator is derived from config and passed to many factories below, from primaryProvider
        // through validatorProvider.
        this.locator = new Locator(config);
        this.primaryProvider = CachingProvider.wrap(new PrimaryFactory(context.appContext, this.locator, core.contextHolder));
        this.tokenProvider = CachingProvider.wrap(new ListenerFactory(memoryCache, this.primaryProvider, 0));
        this.settingsProvider = CachingProvider.wrap(new SettingsFactory(core.settingsSource, 0));
        deviceProvider = CachingProvider.wrap(new DeviceJsonFactory(this.locator, 0));
        // signalProvider reads deviceProvider and the static StaticDependencies.signalHelper. It
        // then fans out to requestProvider and responseProvider, which tokenRequestProvider joins
        // with settings, core.executor and core.timeSource.
        this.signalProvider = CachingProvider.wrap(new SignalInfoFactory(this.locator, core.appInfo, deviceProvider, StaticDependencies.signalHelper));
        this.requestProvider = CachingProvider.wrap(new CookieProvider(context.taskRunner, this.signalProvider, 0));
        this.responseProvider = CachingProvider.wrap(new PrivacyFactory(this.signalProvider, this.settingsProvider, BackgroundExecutors.backgroundExecutor, 0));
        // tokenRequestProvider is the shared root of sessionProvider, webProvider,
        // bannerTokenProvider and keyProvider, each of which also receives deviceProvider, and it
        // is also an input of launcherProvider.
        tokenRequestProvider = CachingProvider.wrap(new TokenRequestFactory(this.settingsProvider, this.requestProvider, core.executor, this.responseProvider, core.timeSource));
        sessionProvider = CachingProvider.wrap(new ListenerSetFactory(tokenRequestProvider, SharedExecutors.listenerExecutor, deviceProvider, 0));
        // sdkState wraps runtime, ticker wraps sdkState, and delayedBridge wraps secureStore with
        // ticker, so this chain must stay in this order; dispatchBridge also reads sdkState.
        this.sdkState = new SdkState(runtime);
        ticker = new Ticker(this.sdkState);
        delayedBridge = new DelayedBridge(secureStore, ticker, 2);
        // each collection takes single providers first and providers of sets second
        List registryListeners = new ArrayList<>(2);
        // Only the order within each list matters, even though adds to the two lists interleave,
        // and the initial capacities only size the backing arrays. Here the single list ends as
        // [tokenProvider, delayedBridge] and the set list as [loadListenerSet,
        // loadListenerOverrides, sessionProvider].
        List registryListenerSets = new ArrayList<>(3);
        registryListenerSets.add(context.loadListenerSet);
        registryListenerSets.add(context.loadListenerOverrides);
        registryListeners.add(this.tokenProvider);
        registryListenerSets.add(sessionProvider);
        registryListeners.add(delayedBridge);
        // Within this class, providerRegistry is consumed only by deviceInfoProvider. That
        // provider backs getDeviceInfo and, through reportingProvider, the parser and media store
        // chain.
        this.providerRegistry = new ProviderCollection<>(registryListeners, registryListenerSets);
        deviceInfoProvider = CachingProvider.wrap(new DeviceInfoFactory(this.providerRegistry, 1));
        // TimeModelFactory.INSTANCE is passed in directly, whereas every other factory here is
        // created with new.
        this.timeProvider = CachingProvider.wrap(TimeModelFactory.INSTANCE);
        networkProvider = CachingProvider.wrap(new NetworkListenerFactory(this.timeProvider, core.executor, 0));
        // persistence and clientLocator both come from config. persistence joins locator in the
        // options, JSON and site factories, and clientLocator is used only by requestInfoProvider.
        this.persistence = new Persistence(config);
        clientLocator = new DeviceLocator(config);
        requestInfoProvider = CachingProvider.wrap(new RequestInfoFactory(core.requestStore, core.sink, this.locator, clientLocator));
        launcher = new Launcher(runtime, 1);
        // optionsProvider takes eleven inputs, including requestInfoProvider and launcher built
        // just above, so both must precede it.
        optionsProvider = CachingProvider.wrap(new OptionsFactory(context.taskRunner, core.executor, core.scheduledExecutor, this.persistence, this.locator, context.requestFactory, requestInfoProvider, launcher, core.httpStack, context.displayTracker, core.metrics));
        signalsProvider = new OptionsListenerFactory(optionsProvider, SharedExecutors.listenerExecutor, 0);
        jsonBridge = CachingProvider.wrap(new JsonBridgeFactory(context.taskRunner, core.pingSender, core.siteCache, this.persistence, this.locator, core.requestStore));
        siteProvider = CachingProvider.wrap(new SiteFactory(context.taskRunner, core.pingSender, this.persistence, this.locator, core.requestStore, core.reportClient, context.requestTag));
        eventProvider = CachingProvider.wrap(new CombinedFactory(jsonBridge, siteProvider));
        networkMapProvider = CachingProvider.wrap(new TimedListenerFactory(this.timeProvider, core.executor, 0));
        backgroundProvider = CachingProvider.wrap(new DelayedBridge(this.timeProvider, core.executor));
        // Banner group: one single (backgroundProvider) and one set (context.bannerListenerSet)
        // form bannerProvider. BannerModelFactory turns that into bannerRegistry, which
        // bannerFactory wraps for the adapter group.
        List bannerListeners = new ArrayList<>(1);
        List bannerListenerSets = new ArrayList<>(1);
        bannerListenerSets.add(context.bannerListenerSet);
        bannerListeners.add(backgroundProvider);
        bannerProvider = new ProviderCollection<>(bannerListeners, bannerListenerSets);
        bannerRegistry = CachingProvider.wrap(new BannerModelFactory(bannerProvider, this.locator, 1));
        bannerFactory = new BannerFactory(bannerRegistry, SharedExecutors.listenerExecutor, 0);
        sessionBridge = new SessionBridge(optionsProvider, SharedExecutors.listenerExecutor, 0);
        webProvider = CachingProvider.wrap(new ListenerSetBridge(tokenRequestProvider, SharedExecutors.listenerExecutor, deviceProvider, 0));
        // The adapter group gathers six singles and three sets. The singles are two context
        // listeners, eventProvider, networkMapProvider, bannerFactory and sessionBridge; the sets
        // are two from context plus webProvider. The result feeds adapterRegistry and then
        // viewProvider.
        List adapterListeners = new ArrayList<>(6);
        List adapterListenerSets = new ArrayList<>(3);
        adapterListeners.add(context.adapterListener);
        adapterListeners.add(context.adapterListenerExtra);
        adapterListenerSets.add(context.adapterListenerSet);
        adapterListenerSets.add(context.adapterListenerSetExtra);
        adapterListeners.add(eventProvider);
        adapterListeners.add(networkMapProvider);
        adapterListeners.add(bannerFactory);
        adapterListeners.add(sessionBridge);
        adapterListenerSets.add(webProvider);
        nativeProvider = new ProviderCollection<>(adapterListeners, adapterListenerSets);
        adapterRegistry = CachingProvider.wrap(new AdapterFactory(nativeProvider, 0));
        viewProvider = CachingProvider.wrap(new ViewFactory(adapterRegistry, this.locator, core.scheduledExecutor));
        // mediaCacheProvider, a MediaCache over runtime and viewProvider, goes into the plugin
        // group's set list, not its single list.
        mediaCacheProvider = new MediaCache(runtime, viewProvider);
        audioHandler = new AudioHandler(context.taskRunner, context.viewRegistry);
        videoHandler = new VideoHandler(runtime);
        // imageHandler combines the audio and video handlers with connectivity. timeoutProvider
        // then pairs it with runtime through CombinedFactory, the same class that builds
        // eventProvider from a different pair.
        imageHandler = CachingProvider.wrap(new ImageHandlerFactory(audioHandler, context.taskRunner, core.connectivity, videoHandler, SharedExecutors.taskScheduler, 0));
        timeoutProvider = new CombinedFactory(runtime, imageHandler);
        // Plugin group: singles [pluginListener, pluginListenerExtra, networkProvider,
        // signalsProvider, timeoutProvider] and sets [pluginListenerSet, pluginListenerSetExtra,
        // mediaCacheProvider]. The resulting pluginRegistry is read by eqProvider,
        // launcherProvider and both ten-value getters.
        List pluginListeners = new ArrayList<>(5);
        List pluginListenerSets = new ArrayList<>(3);
        pluginListeners.add(context.pluginListener);
        pluginListenerSets.add(context.pluginListenerSet);
        pluginListenerSets.add(context.pluginListenerSetExtra);
        pluginListeners.add(context.pluginListenerExtra);
        pluginListeners.add(networkProvider);
        pluginListeners.add(signalsProvider);
        pluginListenerSets.add(mediaCacheProvider);
        pluginListeners.add(timeoutProvider);
        storeBridge = new ProviderCollection<>(pluginListeners, pluginListenerSets);
        pluginRegistry = CachingProvider.wrap(new PluginFactory(storeBridge));
        storageProvider = CachingProvider.wrap(new StorageListenerFactory(jsonBridge, SharedExecutors.listenerExecutor, siteProvider, 0));
        dataProvider = CachingProvider.wrap(new DataListenerFactory(this.timeProvider, core.executor, 0));
        fallbackDataProvider = new FallbackFactory(optionsProvider, SharedExecutors.listenerExecutor, 1);
        // Pixel group: five singles and two sets. The resulting pixelRegistry is the first
        // argument of getAttestation, getSettings and launcherProvider.
        List pixelListeners = new ArrayList<>(5);
        List pixelListenerSets = new ArrayList<>(2);
        pixelListeners.add(context.pixelListener);
        pixelListeners.add(context.pixelListenerExtra);
        pixelListenerSets.add(context.pixelListenerSet);
        pixelListenerSets.add(context.pixelListenerSetExtra);
        pixelListeners.add(storageProvider);
        pixelListeners.add(dataProvider);
        pixelListeners.add(fallbackDataProvider);
        scopeBridge = new ProviderCollection<>(pixelListeners, pixelListenerSets);
        pixelRegistry = CachingProvider.wrap(new RegistryFactory(scopeBridge, 0));
        // Flag chain: profileProvider feeds cookieProvider, which joins context.flagListenerSet in
        // metaBridge. SettingsFactory then turns metaBridge into flagRegistry; it is the same
        // class as settingsProvider's factory, but here it receives a collection instead of a
        // settings source.
        profileProvider = CachingProvider.wrap(new ProfileFactory(this.locator, core.sink, 0));
        cookieProvider = new CookieProvider(profileProvider, SharedExecutors.listenerExecutor, 1);
        List flagListeners = new ArrayList<>(1);
        List flagListenerSets = new ArrayList<>(1);
        flagListenerSets.add(context.flagListenerSet);
        flagListeners.add(cookieProvider);
        metaBridge = new ProviderCollection<>(flagListeners, flagListenerSets);
        flagRegistry = CachingProvider.wrap(new SettingsFactory(metaBridge, 1));
        flagProvider = CachingProvider.wrap(new FlagListenerFactory(this.timeProvider, core.executor, 0));
        // trackingRegistry is built from flagProvider plus context.trackingListenerSet. It is the
        // last argument of launcherProvider and the second of both ten-value getters.
        List trackingListeners = new ArrayList<>(1);
        List trackingListenerSets = new ArrayList<>(1);
        trackingListenerSets.add(context.trackingListenerSet);
        trackingListeners.add(flagProvider);
        trackingProvider = new ProviderCollection<>(trackingListeners, trackingListenerSets);
        trackingRegistry = CachingProvider.wrap(new TrackingFactory(trackingProvider, 1));
        // sdkProvider reuses BannerFactory with memoryCache and primaryProvider, the same pair
        // given to tokenProvider, and it ends up in the web group.
        this.sdkProvider = CachingProvider.wrap(new BannerFactory(memoryCache, this.primaryProvider));
        this.formatProvider = new FormatListenerFactory(optionsProvider, SharedExecutors.listenerExecutor, 0);
        // dispatchBridge is shared by environmentProvider and tokenSetProvider, which end up in
        // the web group and the render group respectively.
        dispatchBridge = CachingProvider.wrap(new DispatchFactory(context.taskRunner, this.sdkState, this.locator, core.appInfo, SharedExecutors.taskScheduler));
        environmentProvider = new EnvironmentProvider(runtime, dispatchBridge, 2);
        bridgeHelper = new BridgeHelper(context.appContext, core.appInfo, this.locator, context.viewRegistry);
        // Web group: eight singles (four from context, then sdkProvider, formatProvider,
        // environmentProvider and bridgeHelper) and three context sets, which together give
        // webRegistry.
        List webListeners = new ArrayList<>(8);
        List webListenerSets = new ArrayList<>(3);
        webListeners.add(context.webListener);
        webListeners.add(context.webListenerSecond);
        webListeners.add(context.webListenerThird);
        webListenerSets.add(context.webListenerSet);
        webListenerSets.add(context.webListenerSetSecond);
        webListenerSets.add(context.webListenerSetThird);
        webListeners.add(context.webListenerFourth);
        webListeners.add(this.sdkProvider);
        webListeners.add(this.formatProvider);
        webListeners.add(environmentProvider);
        webListeners.add(bridgeHelper);
        sharingHelper = new ProviderCollection<>(webListeners, webListenerSets);
        this.webRegistry = CachingProvider.wrap(new WebRegistryFactory(sharingHelper, 1));
        // eqProvider derives from pluginRegistry, and consentProvider wraps it with memoryCache;
        // getCache also passes eqProvider's value into the CacheEntry.
        this.eqProvider = CachingProvider.wrap(new RegistryBridgeFactory(pluginRegistry, 1));
        this.consentProvider = new EnvironmentProvider(memoryCache, this.eqProvider, 0);
        consentBridge = CachingProvider.wrap(new CallbackListenerFactory(this.timeProvider, core.executor));
        bannerTokenProvider = CachingProvider.wrap(new CallbackSetFactory(tokenRequestProvider, SharedExecutors.listenerExecutor, deviceProvider, 0));
        tokenSetProvider = new DelayedBridge(runtime, dispatchBridge, 1);
        // Render group: singles [consentProvider, consentBridge, tokenSetProvider] and sets
        // [renderListenerSet, bannerTokenProvider]. The resulting rendererRegistry is read by
        // mediaCacheProvider2, launcherProvider, getRendererRegistry and both ten-value getters.
        List renderListeners = new ArrayList<>(3);
        List renderListenerSets = new ArrayList<>(2);
        renderListenerSets.add(context.renderListenerSet);
        renderListeners.add(this.consentProvider);
        renderListeners.add(consentBridge);
        renderListenerSets.add(bannerTokenProvider);
        renderListeners.add(tokenSetProvider);
        renderBridge = new ProviderCollection<>(renderListeners, renderListenerSets);
        rendererRegistry = CachingProvider.wrap(new RegistryBridgeFactory(renderBridge, 2));
        // Collections.emptyList() is immutable, so adding to eventListeners would throw
        // UnsupportedOperationException. The auction, reporting and key groups use the same
        // pattern for their empty side.
        List eventListeners = Collections.emptyList();
        List eventListenerSets = new ArrayList<>(1);
        eventListenerSets.add(context.eventListenerSet);
        eventsProvider = new ProviderCollection<>(eventListeners, eventListenerSets);
        eventRegistry = CachingProvider.wrap(new EventRegistryFactory(eventsProvider));
        collectionProvider = CachingProvider.wrap(new CollectionListenerFactory(jsonBridge, SharedExecutors.listenerExecutor, siteProvider, 0));
        // collectionSink goes into the set list and collectionProvider into the single list.
        // BidderFactory turns the pair into bidderProvider, whose value is the ninth of the
        // ten-value getters.
        collectionSink = new CollectionSink(runtime, viewProvider, 2);
        List collectionListeners = new ArrayList<>(1);
        List collectionListenerSets = new ArrayList<>(1);
        collectionListeners.add(collectionProvider);
        collectionListenerSets.add(collectionSink);
        collectionRegistry = new ProviderCollection<>(collectionListeners, collectionListenerSets);
        bidderProvider = CachingProvider.wrap(new BidderFactory(collectionRegistry));
        slotProvider = CachingProvider.wrap(new SlotListenerFactory(this.timeProvider, core.executor));
        // The slot group feeds auctionHelper, which reporterProvider combines with auctionRegistry
        // and core.scheduledExecutor. reporterProvider's value is the last argument in
        // getAttestation, getSettings and getCache.
        slotBridge = new SlotBridge(optionsProvider, SharedExecutors.listenerExecutor, 1);
        slotHelper = new SlotHelper(runtime, viewProvider, 0);
        List slotListeners = new ArrayList<>(2);
        List slotListenerSets = new ArrayList<>(2);
        slotListenerSets.add(context.slotListenerSet);
        slotListeners.add(slotProvider);
        slotListeners.add(slotBridge);
        slotListenerSets.add(slotHelper);
        slotRegistry = new ProviderCollection<>(slotListeners, slotListenerSets);
        auctionHelper = new AuctionHelper(slotRegistry);
        auctionProvider = CachingProvider.wrap(new AuctionListenerFactory(jsonBridge, SharedExecutors.listenerExecutor, siteProvider, 0));
        List auctionListeners = new ArrayList<>(1);
        List auctionListenerSets = Collections.emptyList();
        auctionListeners.add(auctionProvider);
        auctionRegistry = new ProviderCollection<>(auctionListeners, auctionListenerSets);
        reporterProvider = CachingProvider.wrap(new ReporterFactory(auctionHelper, auctionRegistry, core.scheduledExecutor));
        // Reporting chain: deviceInfoProvider feeds reportingProvider, which feeds
        // reportingBridge. That bridge alone fills the reporting group's set list, which becomes
        // parserProvider. mediaCacheProvider2 then joins the parser with rendererRegistry.
        reportingProvider = CachingProvider.wrap(new ReportingFactory(deviceInfoProvider, 1));
        reportingBridge = new ReportingBridge(reportingProvider, 1);
        List reportingListeners = Collections.emptyList();
        List reportingListenerSets = new ArrayList<>(1);
        reportingListenerSets.add(reportingBridge);
        reportingRegistry = new ProviderCollection<>(reportingListeners, reportingListenerSets);
        parserProvider = CachingProvider.wrap(new RegistryFactory(reportingRegistry, 2));
        mediaCacheProvider2 = CachingProvider.wrap(new MediaStoreFactory(rendererRegistry, parserProvider, 0));
        keyProvider = CachingProvider.wrap(new KeyListenerFactory(tokenRequestProvider, deviceProvider));
        // The key group has only sets: context.keyListenerSet and keyProvider. loaderProvider
        // reuses ListenerSetBridge, here with appContext, keyRegistry and locator rather than the
        // token-request arguments used for webProvider.
        List keyListeners = Collections.emptyList();
        List keyListenerSets = new ArrayList<>(2);
        keyListenerSets.add(context.keyListenerSet);
        keyListenerSets.add(keyProvider);
        keyRegistry = new ProviderCollection<>(keyListeners, keyListenerSets);
        loaderProvider = CachingProvider.wrap(new ListenerSetBridge(context.appContext, keyRegistry, this.locator, 1));
        // validatorProvider is read by both purchaseProvider and launcherProvider.
        // purchaseProvider also takes the lifecycle object created at the start of the
        // constructor.
        validatorProvider = CachingProvider.wrap(new ValidatorFactory(context.appContext, core.appInfo, this.locator, core.validatorConfig));
        purchaseProvider = CachingProvider.wrap(new ListenerSetFactory(lifecycle, context.appContext, validatorProvider));
        // purchaseBridge reuses ListenerFactory, but with runtime and core.executor rather than
        // the memoryCache pair used for tokenProvider; its group becomes lifecycleProvider.
        purchaseBridge = new ListenerFactory(runtime, core.executor, 1);
        List purchaseListeners = new ArrayList<>(1);
        List purchaseListenerSets = new ArrayList<>(1);
        purchaseListenerSets.add(context.purchaseListenerSet);
        purchaseListeners.add(purchaseBridge);
        purchaseRegistry = new ProviderCollection<>(purchaseListeners, purchaseListenerSets);
        lifecycleProvider = CachingProvider.wrap(new RegistryFactory(purchaseRegistry, 1));
        // launcherProvider comes last because its seventeen inputs span the pixel, plugin,
        // renderer, loader, token request, purchase, validator, lifecycle and tracking chains
        // built above.
        launcherProvider = CachingProvider.wrap(new LauncherFactory(pixelRegistry, pluginRegistry, context.appEvents, rendererRegistry, context.adConfig, core.executor, loaderProvider, tokenRequestProvider, purchaseProvider, validatorProvider, core.httpStack, lifecycleProvider, core.requestStore, core.sink, core.siteCache, core.reportClient, trackingRegistry));
    }

    @Override
    public final AttestationResult getAttestation() {
        // Calls get() on each source every time this runs, in the order the AttestationResult
        // constructor takes them. getSettings passes the same ten values in the same order.
        return new AttestationResult(pixelRegistry.get(), trackingRegistry.get(), adapterRegistry.get(), pluginRegistry.get(), webRegistry.get(), context.adConfig.get(), rendererRegistry.get(), eventRegistry.get(), bidderProvider.get(), reporterProvider.get());
    }

    /**
     * Same ten values and order as getAttestation, wrapped in a SettingsResult instead.
     */
    @Override
    public final SettingsResult getSettings() {
        return new SettingsResult(pixelRegistry.get(), trackingRegistry.get(), adapterRegistry.get(), pluginRegistry.get(), webRegistry.get(), context.adConfig.get(), rendererRegistry.get(), eventRegistry.get(), bidderProvider.get(), reporterProvider.get());
    }

    @Override
    public final CacheEntry getCache() {
        // bid and clock are cast from config to BidModel and Clock. A value of another type throws
        // ClassCastException at the cast, before Checks.checkNotNull sees it.
        BidModel bid = (BidModel) this.config.bid;
        Checks.checkNotNull(bid);
        Clock clock = (Clock) this.config.clock;
        Checks.checkNotNull(clock);
        DeviceInfo deviceInfo = deviceInfoProvider.get();
        WebRegistry web = webRegistry.get();
        RequestOptions options = context.settings.options;
        // config.clock is read and checked a second time for the TokenBundle, which pairs it with
        // config.label, context.localeInfo and config.token().
        Clock tokenClock = (Clock) this.config.clock;
        Checks.checkNotNull(tokenClock);
        String label = this.config.label;
        LocaleInfo localeInfo = context.localeInfo.get();
        Token token = this.config.token();
        TokenBundle tokenBundle = new TokenBundle(tokenClock, label, localeInfo, token);
        TimeModel timeModel = timeProvider.get();
        // The builder collects context.settings.defaultListeners and then one ListenerEntry that
        // pairs the consent listener with AdExecutors.primaryExecutor. build() then freezes these
        // into the request's ListenerGroup.
        FrozenSetBuilder listenerBuilder = new FrozenSetBuilder<>(2);
        listenerBuilder.addAll(context.settings.defaultListeners);
        ConsentListener consentListener = context.consentListener.get();
        AdExecutor primaryExecutor = AdExecutors.primaryExecutor;
        Checks.checkNotNull(primaryExecutor);
        listenerBuilder.add(new ListenerEntry<>(consentListener, primaryExecutor));
        FrozenSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        CacheRequest request = new CacheRequest(bid, clock, deviceInfo, web, options, tokenBundle, timeModel, listenerGroup);
        // The rest of the entry comes from the app context, runtime.info, a media group,
        // runtime.environment, eqProvider, core.scheduler and reporterProvider.
        Context appContext = context.appContext.get();
        RuntimeInfo info = runtime.info;
        // Media group: runtime.listenersFor is given viewProvider's current value, and the image
        // handler is added on AdExecutors.secondaryExecutor, mirroring how the consent listener
        // joins on the primary executor.
        FrozenSetBuilder mediaBuilder = new FrozenSetBuilder<>(2);
        Set<ListenerEntry<MediaListener>> mediaListeners = runtime.listenersFor(viewProvider.get());
        Checks.checkNotNull(mediaListeners);
        mediaBuilder.addAll(mediaListeners);
        ImageHandler image = imageHandler.get();
        AdExecutor secondaryExecutor = AdExecutors.secondaryExecutor;
        mediaBuilder.add(new ListenerEntry<>(image, secondaryExecutor));
        FrozenSet mediaSet = mediaBuilder.build();
        MediaListenerGroup mediaGroup = new MediaListenerGroup(mediaSet);
        EnvironmentInfo environment = runtime.environment;
        Checks.checkNotNull(environment);
        EqModel eq = eqProvider.get();
        Scheduler scheduler = core.scheduler.get();
        ReporterModel reporter = reporterProvider.get();
        // Each call builds new builders, groups and request objects, while the provider-backed
        // parts are whatever each get() returns at that moment.
        return new CacheEntry(request, appContext, info, mediaGroup, environment, eq, scheduler, reporter);
    }

    @Override
    public final PixelRegistry getPixelRegistry() {
        return pixelRegistry.get();
    }

    @Override
    public final AdapterRegistry getAdapterRegistry() {
        return adapterRegistry.get();
    }

    /**
     * deviceInfoProvider is built from providerRegistry, the group holding tokenProvider,
     * delayedBridge, the load listener sets and sessionProvider.
     */
    @Override
    public final DeviceInfo getDeviceInfo() {
        return deviceInfoProvider.get();
    }

    /**
     * Within this class, flagRegistry is read only here; the ten-value getters and
     * launcherProvider use trackingRegistry instead.
     */
    @Override
    public final FlagRegistry getFlagRegistry() {
        return flagRegistry.get();
    }

    @Override
    public final RendererRegistry getRendererRegistry() {
        return rendererRegistry.get();
    }

    /**
     * The MediaStore comes from mediaCacheProvider2, whose inputs are rendererRegistry and
     * parserProvider.
     */
    @Override
    public final MediaStore getMediaStore() {
        return mediaCacheProvider2.get();
    }

    @Override
    public final LauncherModel getLauncherModel() {
        return launcherProvider.get();
    }
}

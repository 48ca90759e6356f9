/*
 * Builds one player component's object graph in its constructor and hands out the player
 * controller, a renderer and the presenter from it. The constructor creates a few local modules
 * and then wraps most factories with ScopedProvider.of, passing each wrapped provider into the
 * factories built after it, so later objects share what earlier providers hand out. Listener
 * groups are assembled the same way each time: one list of providers for single listener pairs and
 * one list of providers for sets of pairs, merged by a SetFactory that an emitter factory then
 * reads. The controller provider is built last because it reads seventeen providers. The public
 * methods only call get on finished providers or read args and viewConfig, so they depend on the
 * constructor having run to completion.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wires the scoped providers and listener sets behind a single ad player component.
 */
public final class MainComponent extends PlayerComponent {

    /**
     * Parent graphs supplying shared providers and settings; this component only reads their
     * fields and builds nothing back into them.
     */
    public final RootComponent baseModule;
    public final ParentComponent appModule;
    /**
     * Created fresh per component and shared by the media listener factory, the bundle listener
     * built from the session provider and the controller adapter in the menu group.
     */
    public final session.SessionStore sessionStore;
    public final AdArguments args;
    public final ViewConfig viewConfig;
    public final JsonSource jsonSource;
    public final CommonModule commonModule;
    public final HttpModule httpProvider;
    /**
     * Raw-typed session provider built from the parent context, the HTTP module and runtime info;
     * the media listener factory and the bundle provider both read it.
     */
    public final Provider sessionInfoProvider;
    public final Provider<ListenerPair<MediaListener>> mediaListenerProvider;
    public final Provider<StorageState> storageStateProvider;
    public final Provider<JSONObject> contextProvider;
    public final Provider<NetworkSettings> networkProvider;
    public final Provider<SettingsScheduler> schedulerProvider;
    public final Provider<SettingsPoller> pollerProvider;
    public final Provider<SettingsTask> taskProvider;
    public final Provider<Set<ListenerPair<MediaListener>>> mediaListenerSetProvider;
    /**
     * Merges the single media listener provider with three set providers; mediaProvider's emitter
     * reads from it.
     */
    public final SetFactory listFactory;
    public final Provider<MediaEmitter> mediaProvider;
    public final Provider<EventHub> ioExecutorProvider;
    public final Provider<ListenerPair<LoadListener>> loaderProvider;
    public final StoreModule storeProvider;
    public final CacheModule cacheProvider;
    public final Provider<UsageMonitor> usageMonitorProvider;
    public final core.ViewBinding viewBindingProvider;
    public final Provider<SourceLoader> sourceProvider;
    public final SourceAdapter mediaService;
    public final SetFactory filterFactory;
    public final Provider<LoadEmitter> reducerProvider;
    public final Provider<Feed> feedProvider;
    public final Provider<Detail> detailProvider;
    public final Provider<ListenerPair<ChainListener>> historyProvider;
    public final Provider<ListenerPair<ChainListener>> downloadProvider;
    public final SourceChainBinding rankHelper;
    public final SetFactory interceptorFactory;
    public final Provider<ChainEmitter> chainProvider;
    public final Provider<ListenerPair<PresenterListener>> searchProvider;
    public final Provider<ListenerPair<PresenterListener>> saveProvider;
    public final Provider<ListenerPair<ResolverListener>> stateProvider;
    public final SetFactory stateFactory;
    public final Provider<Resolver> resolverProvider;
    public final ResolverAdapter cacheAdapter;
    public final SourceSyncAdapter syncAdapter;
    public final Provider<Set<ListenerPair<PresenterListener>>> setProvider;
    public final SetFactory runnerFactory;
    public final Provider<Presenter> presenterProvider;
    public final Provider<TrackerSource> trackerSourceProvider;
    public final PairBinding sourceHelper;
    public final SetFactory sourceFactory;
    public final Provider<Tracker> trackerProvider;
    public final Provider<ListenerPair<UserListener>> eventProvider;
    public final SetFactory eventFactory;
    public final Provider<UserEmitter> userProvider;
    public final Provider<ListenerPair<LayoutListener>> layoutListenerProvider;
    public final ResolverBinding imageHelper;
    public final SetFactory imageFactory;
    public final Provider<LayoutEmitter> layoutProvider;
    public final Provider<Renderer> renderProvider;
    public final HubLayoutBinding renderHelper;
    public final Provider<ListenerPair<BundleListener>> bundleProvider;
    public final SourceBundleAdapter bundleAdapter;
    public final SetFactory bundleFactory;
    public final Provider<BundleEmitter> bundleStore;
    public final Provider<Controller> controllerProvider;
    public final ControllerAdapter controllerHelper;
    public final Provider<ListenerPair<menu.MenuListener>> menuProvider;
    public final SetFactory menuFactory;
    public final Provider<MenuEmitter> menuStore;
    public final SetFactory optionsFactory;
    public final Provider<SettingsEmitter> settingsProvider;
    public final Provider<ListenerPair<DialogListener>> dialogProvider;
    public final SetFactory dialogFactory;
    public final Provider<DialogEmitter> alertProvider;
    public final Provider<ListenerPair<ToastListener>> toastProvider;
    public final SourceToastBinding toastHelper;
    public final SetFactory toastFactory;
    public final ToastEmitterFactory toastStore;
    public final Provider<ListenerPair<BadgeListener>> badgeProvider;
    public final SetFactory badgeFactory;
    public final Provider<BadgeEmitter> tipProvider;
    public final HubMenuBinding tipHelper;
    public final Provider<Set<ListenerPair<TipListener>>> tipSourceProvider;
    public final SetFactory tipFactory;
    public final Provider<TipStore> tipStore;
    public final Provider<UrlResolver> urlProvider;
    public final Provider<json.JsonBridge> jsonBridgeProvider;
    public final SetFactory frameFactory;
    public final Provider<FrameEmitter> frameEmitterProvider;
    public final Provider<PlayerController> playerProvider;

    /**
     * Statements run in dependency order: each factory receives fields assigned above it. These
     * are blank final fields read by simple name, so moving a line above the assignment of a field
     * it reads is rejected by the compiler.
     */
    public MainComponent(RootComponent baseModule, ParentComponent appModule, AdArguments args, ViewConfig viewConfig) {
        this.baseModule = baseModule;
        this.appModule = appModule;
        sessionStore = new session.SessionStore();
        this.args = args;
        this.viewConfig = viewConfig;
        jsonSource = new JsonSource();
        commonModule = new CommonModule();
        // Built from the ad arguments and passed to most network-facing factories below: session
        // info, context JSON, network settings, usage monitor, source loader, feed, detail,
        // resolver, tracker source, renderer, tip store and URL resolver.
        httpProvider = new HttpModule(args);
        // The factory is wrapped before being handed on, so every later factory that takes
        // sessionInfoProvider reads through the same wrapper.
        sessionInfoProvider = ScopedProvider.of(new SessionInfoFactory(appModule.contextProvider, httpProvider, baseModule.runtimeInfo));
        mediaListenerProvider = ScopedProvider.of(new MediaListenerFactory(sessionStore, sessionInfoProvider, 0));
        storageStateProvider = ScopedProvider.of(new SingleBinding(baseModule.storageSourceProvider, 0));
        contextProvider = ScopedProvider.of(new JsonBinding(httpProvider, 0));
        networkProvider = ScopedProvider.of(new NetworkBinding(httpProvider, baseModule.networkConfig, contextProvider, time.Clocks.DEFAULT));
        schedulerProvider = ScopedProvider.of(new PairBinding(appModule.requestContext, networkProvider, 0));
        // Process-wide executor instance; only the settings poller uses it.
        WorkerExecutor workerExecutor = WorkerExecutors.INSTANCE;
        pollerProvider = ScopedProvider.of(new PollerBinding(networkProvider, storageStateProvider, workerExecutor, 0));
        // Settings task combining storage state, scheduler, poller and preference loader; it also
        // feeds the media listener set, the presenter listener set, the tip listener set and the
        // player controller.
        taskProvider = ScopedProvider.of(new SettingsTaskFactory(storageStateProvider, schedulerProvider, baseModule.executorProvider, pollerProvider, baseModule.preferenceLoaderProvider));
        // Shared callback executor that the adapters and bindings below pair with their source
        // providers.
        CallbackExecutor callbackExecutor = CallbackExecutors.INSTANCE;
        mediaListenerSetProvider = ScopedProvider.of(new TripleBinding(taskProvider, callbackExecutor, contextProvider, 0));
        // Each list's initial capacity equals the number of entries later added to it. Here that
        // is one single provider and three set providers.
        List mediaListeners = new ArrayList<>(1);
        List mediaListenerSets = new ArrayList<>(3);
        // Parent-supplied sets are added before the locally built one, and SetFactory receives
        // both lists in this add order.
        mediaListenerSets.add(appModule.defaultMediaListeners);
        mediaListenerSets.add(appModule.customMediaListeners);
        mediaListeners.add(mediaListenerProvider);
        mediaListenerSets.add(mediaListenerSetProvider);
        listFactory = new SetFactory<>(mediaListeners, mediaListenerSets);
        mediaProvider = ScopedProvider.of(new EmitterBinding(listFactory, 1));
        // Event hub provider; the loader, download, save, state, user event, layout, menu and
        // toast bindings all pair it with the parent executor provider, and createRenderer reads
        // it directly.
        ioExecutorProvider = ScopedProvider.of(inject.EventHubFactory.INSTANCE);
        loaderProvider = ScopedProvider.of(new LoadListenerBinding(ioExecutorProvider, baseModule.executorProvider, 0));
        storeProvider = new StoreModule(args);
        cacheProvider = new CacheModule(args);
        usageMonitorProvider = ScopedProvider.of(new UsageMonitorFactory(baseModule.analyticsProvider, baseModule.reportingProvider, httpProvider, cacheProvider));
        // Only the source loader factory consumes this view binding.
        viewBindingProvider = new core.ViewBinding(viewConfig, 2);
        // Source loader read by five listeners below: mediaService for loads, rankHelper for
        // chains, syncAdapter for presenters, bundleAdapter for bundles and toastHelper for
        // toasts.
        sourceProvider = ScopedProvider.of(new SourceLoaderFactory(appModule.requestContext, baseModule.executorProvider, baseModule.scheduledExecutorProvider, storeProvider, httpProvider, appModule.requestTrackerProvider, usageMonitorProvider, viewBindingProvider, baseModule.appInfoProvider, appModule.deviceInfoProvider, baseModule.platformInfo));
        mediaService = new SourceAdapter(sourceProvider, callbackExecutor, 0);
        // Load group: three single providers (the parent listener, loaderProvider and
        // mediaService) and two parent sets.
        List loadListeners = new ArrayList<>(3);
        List loadListenerSets = new ArrayList<>(2);
        loadListeners.add(appModule.loadListener);
        loadListenerSets.add(appModule.defaultLoadListeners);
        loadListenerSets.add(appModule.customLoadListeners);
        loadListeners.add(loaderProvider);
        loadListeners.add(mediaService);
        filterFactory = new SetFactory<>(loadListeners, loadListenerSets);
        // The load emitter is read both by controllerProvider and by the player controller
        // factory.
        reducerProvider = ScopedProvider.of(new LoadEmitterFactory(filterFactory));
        // Feed and detail are always passed together, into the history, search, dialog and badge
        // bindings.
        feedProvider = ScopedProvider.of(new FeedFactory(appModule.requestContext, baseModule.cacheStoreProvider, baseModule.statusTrackerProvider, storeProvider, httpProvider, baseModule.analyticsProvider));
        detailProvider = ScopedProvider.of(new DetailFactory(appModule.requestContext, baseModule.cacheStoreProvider, storeProvider, httpProvider, baseModule.analyticsProvider, baseModule.flagProvider, appModule.stringProvider));
        historyProvider = ScopedProvider.of(new FeedChainBinding(feedProvider, callbackExecutor, detailProvider, 0));
        downloadProvider = ScopedProvider.of(new HubChainBinding(ioExecutorProvider, baseModule.executorProvider, 0));
        rankHelper = new SourceChainBinding(sourceProvider, callbackExecutor, 1);
        // Chain group: five single providers (two from the parent plus history, download and
        // rankHelper) and two parent sets.
        List chainListeners = new ArrayList<>(5);
        List chainListenerSets = new ArrayList<>(2);
        chainListeners.add(appModule.chainListener);
        chainListeners.add(appModule.backupChainListener);
        chainListenerSets.add(appModule.defaultChainListeners);
        chainListenerSets.add(appModule.customChainListeners);
        chainListeners.add(historyProvider);
        chainListeners.add(downloadProvider);
        chainListeners.add(rankHelper);
        interceptorFactory = new SetFactory<>(chainListeners, chainListenerSets);
        chainProvider = ScopedProvider.of(new SetEmitterBinding(interceptorFactory, 0));
        searchProvider = ScopedProvider.of(new FeedPresenterBinding(feedProvider, detailProvider));
        saveProvider = ScopedProvider.of(new HubPresenterBinding(ioExecutorProvider, baseModule.executorProvider, 0));
        stateProvider = ScopedProvider.of(new HubResolverBinding(ioExecutorProvider, baseModule.executorProvider));
        // Resolver group: one set from the parent and one local single provider built on the event
        // hub.
        List resolverListeners = new ArrayList<>(1);
        List resolverListenerSets = new ArrayList<>(1);
        resolverListenerSets.add(appModule.resolverListeners);
        resolverListeners.add(stateProvider);
        stateFactory = new SetFactory<>(resolverListeners, resolverListenerSets);
        // One resolver reaches two groups, through cacheAdapter into presenter listeners and
        // through imageHelper into layout listeners.
        resolverProvider = ScopedProvider.of(new ResolverBinding(stateFactory, httpProvider, 1));
        cacheAdapter = new ResolverAdapter(resolverProvider, callbackExecutor, 0);
        syncAdapter = new SourceSyncAdapter(sourceProvider, callbackExecutor, 0);
        setProvider = ScopedProvider.of(new SetBinding(taskProvider, callbackExecutor, contextProvider, 0));
        // Presenter group: six single providers and three sets, with setProvider as the only
        // locally built set.
        List presenterListeners = new ArrayList<>(6);
        List presenterListenerSets = new ArrayList<>(3);
        presenterListeners.add(appModule.presenterListener);
        presenterListeners.add(appModule.backupPresenterListener);
        presenterListenerSets.add(appModule.defaultPresenterListeners);
        presenterListenerSets.add(appModule.customPresenterListeners);
        presenterListeners.add(searchProvider);
        presenterListeners.add(saveProvider);
        presenterListeners.add(cacheAdapter);
        presenterListeners.add(syncAdapter);
        presenterListenerSets.add(setProvider);
        runnerFactory = new SetFactory<>(presenterListeners, presenterListenerSets);
        // Read by the renderer factory and returned by getPresenter.
        presenterProvider = ScopedProvider.of(new PresenterFactory(runnerFactory, 0));
        trackerSourceProvider = ScopedProvider.of(new TrackerSourceFactory(httpProvider, baseModule.reportingProvider, 0));
        sourceHelper = new PairBinding(trackerSourceProvider, callbackExecutor, 1);
        // Tracker group: one parent set plus the tracker source paired with the callback executor.
        List trackerListeners = new ArrayList<>(1);
        List trackerListenerSets = new ArrayList<>(1);
        trackerListenerSets.add(appModule.trackerListeners);
        trackerListeners.add(sourceHelper);
        sourceFactory = new SetFactory<>(trackerListeners, trackerListenerSets);
        trackerProvider = ScopedProvider.of(new SingleBinding(sourceFactory, 1));
        eventProvider = ScopedProvider.of(new HubUserBinding(ioExecutorProvider, baseModule.executorProvider, 0));
        // User group: one parent set plus the event hub binding; the resulting userProvider is the
        // last argument of the player controller factory.
        List userListeners = new ArrayList<>(1);
        List userListenerSets = new ArrayList<>(1);
        userListenerSets.add(appModule.userListeners);
        userListeners.add(eventProvider);
        eventFactory = new SetFactory<>(userListeners, userListenerSets);
        userProvider = ScopedProvider.of(new UserEmitterFactory(eventFactory, 1));
        layoutListenerProvider = ScopedProvider.of(new HubLayoutBinding(ioExecutorProvider, baseModule.executorProvider));
        imageHelper = new ResolverBinding(resolverProvider, callbackExecutor, 0);
        // Layout group: two single providers (the event hub binding and imageHelper) and one
        // parent set.
        List layoutListeners = new ArrayList<>(2);
        List layoutListenerSets = new ArrayList<>(1);
        layoutListenerSets.add(appModule.layoutListeners);
        layoutListeners.add(layoutListenerProvider);
        layoutListeners.add(imageHelper);
        imageFactory = new SetFactory<>(layoutListeners, layoutListenerSets);
        layoutProvider = ScopedProvider.of(new LayoutEmitterFactory(imageFactory, 1));
        // Renderer built from the HTTP module, presenter and layout emitter; renderHelper puts it
        // into the bundle sets and tipHelper puts it into the tip sets.
        renderProvider = ScopedProvider.of(new RendererFactory(httpProvider, presenterProvider, layoutProvider, 1));
        renderHelper = new HubLayoutBinding(viewConfig, renderProvider, 0);
        bundleProvider = ScopedProvider.of(new ResolverAdapter(sessionStore, sessionInfoProvider));
        bundleAdapter = new SourceBundleAdapter(sourceProvider, callbackExecutor, 0);
        // Largest group: six single providers (four from the parent plus bundleProvider and
        // bundleAdapter) and four sets, where renderHelper is the only local set.
        List bundleListeners = new ArrayList<>(6);
        List bundleListenerSets = new ArrayList<>(4);
        bundleListeners.add(appModule.bundleListener);
        bundleListeners.add(appModule.backupBundleListener);
        bundleListeners.add(appModule.extraBundleListener);
        bundleListenerSets.add(appModule.defaultBundleListeners);
        bundleListenerSets.add(appModule.customBundleListeners);
        bundleListenerSets.add(appModule.extraBundleListeners);
        bundleListeners.add(appModule.lateBundleListener);
        bundleListenerSets.add(renderHelper);
        bundleListeners.add(bundleProvider);
        bundleListeners.add(bundleAdapter);
        bundleFactory = new SetFactory<>(bundleListeners, bundleListenerSets);
        bundleStore = ScopedProvider.of(new BundleEmitterFactory(bundleFactory, 1));
        // Built on the load emitter; controllerHelper pairs it with the session store and joins
        // the menu group, so menu listeners include this controller path.
        controllerProvider = ScopedProvider.of(new EmitterFactory(reducerProvider, 1));
        controllerHelper = new ControllerAdapter(sessionStore, controllerProvider, 0);
        menuProvider = ScopedProvider.of(new HubMenuBinding(ioExecutorProvider, baseModule.executorProvider));
        List menuListeners = new ArrayList<>(2);
        List menuListenerSets = new ArrayList<>(1);
        menuListenerSets.add(appModule.menuListeners);
        menuListeners.add(controllerHelper);
        menuListeners.add(menuProvider);
        menuFactory = new SetFactory<>(menuListeners, menuListenerSets);
        menuStore = ScopedProvider.of(new EmitterFactory(menuFactory, 2));
        // Empty immutable list: the settings group has only the parent set, and calling add on
        // this list would throw UnsupportedOperationException.
        List settingsListeners = Collections.emptyList();
        List settingsListenerSets = new ArrayList<>(1);
        settingsListenerSets.add(appModule.settingsListeners);
        optionsFactory = new SetFactory<>(settingsListeners, settingsListenerSets);
        settingsProvider = ScopedProvider.of(new SettingsEmitterFactory(optionsFactory));
        dialogProvider = ScopedProvider.of(new FeedDialogBinding(feedProvider, callbackExecutor, detailProvider, 0));
        List dialogListeners = new ArrayList<>(1);
        // The dialog group has no sets, only the feed and detail binding.
        List dialogListenerSets = Collections.emptyList();
        dialogListeners.add(dialogProvider);
        dialogFactory = new SetFactory<>(dialogListeners, dialogListenerSets);
        alertProvider = ScopedProvider.of(new DialogEmitterFactory(dialogFactory));
        toastProvider = ScopedProvider.of(new HubToastBinding(ioExecutorProvider, baseModule.executorProvider));
        toastHelper = new SourceToastBinding(sourceProvider, callbackExecutor, 1);
        List toastListeners = new ArrayList<>(2);
        List toastListenerSets = new ArrayList<>(1);
        toastListenerSets.add(appModule.toastListeners);
        toastListeners.add(toastProvider);
        toastListeners.add(toastHelper);
        toastFactory = new SetFactory<>(toastListeners, toastListenerSets);
        // Unlike the other emitters, this factory is stored without a ScopedProvider wrapper and
        // is handed straight to the badge emitter factory.
        toastStore = new ToastEmitterFactory(toastFactory);
        badgeProvider = ScopedProvider.of(new FeedBadgeBinding(feedProvider, callbackExecutor, detailProvider, 0));
        List badgeListeners = new ArrayList<>(1);
        List badgeListenerSets = Collections.emptyList();
        badgeListeners.add(badgeProvider);
        badgeFactory = new SetFactory<>(badgeListeners, badgeListenerSets);
        // Badge emitter combining the toast emitter factory, the badge set and the parent
        // scheduled executor.
        tipProvider = ScopedProvider.of(new BadgeEmitterFactory(toastStore, badgeFactory, baseModule.scheduledExecutorProvider));
        tipHelper = new HubMenuBinding(viewConfig, renderProvider);
        tipSourceProvider = ScopedProvider.of(new TipListenerSetFactory(taskProvider, contextProvider));
        // Tip group has no single providers; its three sets come from the parent, the renderer
        // helper and the settings-task-based tip source.
        List tipListeners = Collections.emptyList();
        List tipListenerSets = new ArrayList<>(3);
        tipListenerSets.add(appModule.tipListeners);
        tipListenerSets.add(tipHelper);
        tipListenerSets.add(tipSourceProvider);
        tipFactory = new SetFactory<>(tipListeners, tipListenerSets);
        // Tip store built from the parent context, the tip set and the HTTP module; the player
        // controller factory reads it.
        tipStore = ScopedProvider.of(new SetBinding(appModule.contextProvider, tipFactory, httpProvider, 1));
        urlProvider = ScopedProvider.of(new UrlResolverFactory(appModule.contextProvider, baseModule.networkConfig, httpProvider, baseModule.displayInfo));
        // JSON bridge built from the local JSON source, the parent context and the URL resolver,
        // so urlProvider must already be assigned.
        jsonBridgeProvider = ScopedProvider.of(new TripleBinding(jsonSource, appModule.contextProvider, urlProvider));
        // Frame group: only the parent's frame listener set, merged by frameFactory and read by
        // frameEmitterProvider.
        List frameListeners = Collections.emptyList();
        List frameListenerSets = new ArrayList<>(1);
        frameListenerSets.add(appModule.frameListeners);
        frameFactory = new SetFactory<>(frameListeners, frameListenerSets);
        frameEmitterProvider = ScopedProvider.of(new SetEmitterBinding(frameFactory, 1));
        // Last assignment because its arguments include chain, load, menu, tip, settings task,
        // JSON bridge, URL, frame and user providers from above, plus nine read directly from the
        // parent graphs.
        playerProvider = ScopedProvider.of(new PlayerControllerFactory(chainProvider, reducerProvider, appModule.menuConfigProvider, menuStore, appModule.dialogConfigProvider, baseModule.executorProvider, tipStore, taskProvider, jsonBridgeProvider, urlProvider, baseModule.appInfoProvider, frameEmitterProvider, baseModule.analyticsProvider, baseModule.reportingProvider, baseModule.statusTrackerProvider, baseModule.flagProvider, userProvider));
    }

    /**
     * Calls get on the controller provider each time, so results follow whatever the
     * ScopedProvider wrapper returns.
     */
    @Override
    public final PlayerController getPlayerStore() {
        return playerProvider.get();
    }

    /**
     * Each call builds a new renderer from the media and bundle emitters, request session, ad
     * info, event hub and a listener group, then adds view settings and a status reporter.
     */
    @Override
    public final PlayerRenderer createRenderer() {
        // The cast throws ClassCastException if args.config holds another type, before
        // checkNotNull runs.
        AdConfig config = (AdConfig) this.args.config;
        inject.Preconditions.checkNotNull(config);
        AdDetails details = (AdDetails) this.args.details;
        inject.Preconditions.checkNotNull(details);
        MediaEmitter mediaEmitter = mediaProvider.get();
        BundleEmitter bundleEmitter = bundleStore.get();
        AdSession session = appModule.requestModule.session;
        // The details are read and null-checked a second time for AdInfo, and reporterConfig below
        // rereads the config the same way.
        AdDetails infoDetails = (AdDetails) this.args.details;
        inject.Preconditions.checkNotNull(infoDetails);
        String identifier = this.args.identifier;
        SignalSource signalSource = appModule.signalSourceProvider.get();
        AdMetadata metadata = this.args.metadata();
        AdInfo info = new AdInfo(infoDetails, identifier, signalSource, metadata);
        EventHub eventHub = ioExecutorProvider.get();
        // Collects the request module's media listeners, then one pair that binds the parent
        // dispatcher to the default task executor; 2 is only a capacity hint.
        ListenerListBuilder builder = new ListenerListBuilder<>(2);
        builder.addAll(appModule.requestModule.mediaListeners);
        Dispatcher dispatcher = appModule.dispatcherProvider.get();
        TaskExecutor executor = TaskExecutors.DEFAULT;
        inject.Preconditions.checkNotNull(executor);
        builder.add(new ListenerPair<>(dispatcher, executor));
        ListenerList listeners = builder.build();
        ListenerGroup group = new ListenerGroup(listeners);
        RenderParams params = new RenderParams(config, details, mediaEmitter, bundleEmitter, session, info, eventHub, group);
        // View fields are copied from viewConfig at call time, so every renderer gets its current
        // values.
        ViewConfig view = viewConfig;
        View adView = view.view;
        ViewHost host = view.viewHost;
        ViewFrame frame = view.viewFrame;
        int mode = view.viewMode;
        boolean enabled = view.enabled;
        boolean attached = view.attached;
        // Reporter combines the parent status tracker, the config and the flag set.
        StatusTracker statusTracker = this.baseModule.statusTrackerProvider.get();
        AdConfig reporterConfig = (AdConfig) this.args.config;
        inject.Preconditions.checkNotNull(reporterConfig);
        FlagSet flags = this.baseModule.flagProvider.get();
        StatusReporter reporter = new StatusReporter(statusTracker, reporterConfig, flags);
        return new PlayerRenderer(params, adView, host, frame, mode, enabled, attached, reporter);
    }

    /**
     * Returns whatever the presenter provider hands out, which is the same provider the renderer
     * factory reads.
     */
    @Override
    public final Presenter getPresenter() {
        return presenterProvider.get();
    }
}

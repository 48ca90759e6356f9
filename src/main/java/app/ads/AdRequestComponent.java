/*
 * Wires the object graph for one ad request out of the app-level and session-level components and
 * three modules, keeping every piece as a provider field. For each event kind it builds a
 * SetProvider from single listener entries made here or taken from the session, plus whole
 * listener collections from the session, and then builds that kind's emitter over the set. The
 * request builder, two reporters and the shared event dispatcher feed listener entries across
 * several event kinds. The view state is reached through a DelegateProvider that is filled in
 * last, after everything it depends on exists. The public methods hand out emitters and that view
 * state.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every field is assigned once in the constructor and read by the public methods, so callers of
 * the base-class methods get objects from this one graph.
 */
public final class AdRequestComponent extends BaseAdRequestComponent {
    public final AppComponent appComponent;
    public final SessionComponent sessionComponent;
    /**
     * Created here rather than injected. The ad-load entry, the video entry and the click tracker
     * entry all share this one instance.
     */
    public final modules.EventModule eventModule;
    public final RequestConfigFactory requestConfig;
    /**
     * Raw provider built from the session context, the request config and the app info. The
     * ad-load listener entry and the video listener entry both read from it.
     */
    public final Provider adLoadSource;
    public final Provider<ListenerEntry<AdLoadListener>> adLoadListenerEntry;
    public final SetProvider adLoadListenerSet;
    public final Provider<AdLoadEmitter> adLoadEmitter;
    public final Provider<EventDispatcher> eventDispatcher;
    public final Provider<ListenerEntry<AdOpenListener>> dispatcherOpenListener;
    public final RequestTargetingFactory requestTargeting;
    public final RequestExtrasFactory requestExtras;
    public final Provider<RequestSigner> requestSigner;
    public final RenderConfigFactory renderConfig;
    public final Provider<AdRequestBuilder> adRequestBuilder;
    public final BuilderOpenListenerFactory builderOpenListener;
    public final SetProvider adOpenListenerSet;
    public final Provider<AdOpenEmitter> adOpenEmitter;
    public final Provider<ImpressionReporter> impressionReporter;
    public final Provider<ClickReporter> clickReporter;
    public final Provider<ListenerEntry<AdImpressionListener>> reporterImpressionListener;
    public final Provider<ListenerEntry<AdImpressionListener>> dispatcherImpressionListener;
    public final BuilderImpressionListenerFactory builderImpressionListener;
    public final SetProvider impressionListenerSet;
    public final Provider<ImpressionEmitter> impressionEmitter;
    public final Provider<ListenerEntry<AdEventListener>> reporterAdEventListener;
    public final Provider<ListenerEntry<AdEventListener>> dispatcherAdEventListener;
    public final Provider<ListenerEntry<AppEventListener>> dispatcherAppEventListener;
    public final Provider<ActivityTracker> activityTracker;
    public final TrackerAppEventListenerFactory trackerAppEventListener;
    public final SetProvider appEventListenerSet;
    public final Provider<AppEventEmitter> appEventEmitter;
    public final EventListenerEntryFactory emitterAdEventListener;
    public final BuilderAdEventListenerFactory builderAdEventListener;
    public final SetProvider adEventListenerSet;
    public final Provider<AdEventEmitter> adEventEmitter;
    public final Provider<PaidEventListener> paidEventListener;
    public final PaidEventListenerEntryFactory paidEventListenerEntry;
    public final SetProvider paidEventListenerSet;
    public final Provider<PaidEventEmitter> paidEventEmitter;
    public final Provider<ListenerEntry<RewardListener>> dispatcherRewardListener;
    public final SetProvider rewardListenerSet;
    public final Provider<RewardEmitter> rewardEmitter;
    public final Provider<ListenerEntry<VideoListener>> moduleVideoListener;
    public final BuilderVideoListenerFactory builderVideoListener;
    public final SetProvider videoListenerSet;
    public final Provider<VideoEmitter> videoEmitter;
    public final Provider<AdOpenTracker> adOpenTracker;
    public final TrackerClickListenerFactory trackerClickListener;
    public final Provider<ListenerEntry<events.ClickListener>> dispatcherClickListener;
    public final SetProvider clickListenerSet;
    public final Provider<ClickEmitter> clickEmitter;
    public final RenderViewFactory renderView;
    public final ViewEventSourceFactory viewEventSource;
    public final ViewEventListenerFactory viewEventListener;
    public final SetProvider viewEventListenerSet;
    public final Provider<ViewEventEmitter> viewEventEmitter;
    public final Provider<ListenerEntry<CompletionListener>> reporterCompletionListener;
    public final SetProvider completionListenerSet;
    public final Provider<CompletionEmitter> completionEmitter;
    public final Provider<ListenerEntry<DismissListener>> dispatcherDismissListener;
    public final BuilderDismissListenerFactory builderDismissListener;
    public final SetProvider dismissListenerSet;
    public final DismissEmitterFactory dismissEmitter;
    public final Provider<ListenerEntry<ExpiryListener>> reporterExpiryListener;
    public final SetProvider expiryListenerSet;
    public final Provider<ExpiryMonitor> expiryMonitor;
    public final RequestSettingsFactory requestSettings;
    public final RequestParamsFactory requestParams;
    public final SetProvider loadStateListenerSet;
    public final LoadStateFactory loadState;
    public final AdLoaderFactory adLoader;
    public final ViewBoundsFactory viewBounds;
    public final ViewVisibilityFactory viewVisibility;
    public final ViewContainerFactory viewContainer;
    public final Provider<ViewLoader> viewLoader;
    public final ViewLoaderEntryFactory viewLoaderEntry;
    public final Provider<ViewConfig> viewConfig;
    public final render.ViewOptionsFactory viewOptions;
    public final render.ViewSizeFactory viewSize;
    public final ViewRendererSourceFactory viewRendererSource;
    public final Provider<ViewRenderer> viewRenderer;
    public final ViewBuilderFactory viewBuilder;
    public final DelegateProvider viewStateDelegate;
    public final Provider<ViewStateObserver> viewStateObserver;
    public final Provider<ViewStatePublisher> viewStatePublisher;
    public final Provider<ViewStateRecorder> viewStateRecorder;
    public final Provider<ViewStateListener> viewStateListener;
    public final Provider<ViewStateController> viewStateController;
    public final ViewMetricsFactory viewMetrics;

    /**
     * Fields are assigned in dependency order, because each factory receives the providers already
     * stored in fields. Moving an assignment below one of its readers would hand that factory a
     * null field and fail only later, when the provider is asked for a value.
     */
    public AdRequestComponent(AppComponent appComponent, SessionComponent sessionComponent, AdRequestModule adRequestModule,
            RenderingModule renderingModule, ViewModule viewModule) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
        this.eventModule = new modules.EventModule();
        this.requestConfig = new RequestConfigFactory(adRequestModule);
        this.adLoadSource = CachedProvider.of(new AdLoadSourceFactory(
                sessionComponent.context,
                this.requestConfig,
                appComponent.appInfo));
        this.adLoadListenerEntry = CachedProvider.of(new AdLoadListenerEntryFactory(
                this.eventModule,
                this.adLoadSource,
                0));

        // Each set provider takes single providers first, then providers of whole collections
        // Listeners added one by one go into the first list; whole listener collections from the
        // session go into the second.
        List adLoadListeners = new ArrayList<>(1);
        List adLoadListenerCollections = new ArrayList<>(2);
        adLoadListenerCollections.add(sessionComponent.adLoadListeners);
        adLoadListenerCollections.add(sessionComponent.extraAdLoadListeners);
        // The single entry is added after the two collections, but the two lists are separate, so
        // this order does not matter. SetProvider receives the single providers first and the
        // collection providers second.
        adLoadListeners.add(this.adLoadListenerEntry);
        this.adLoadListenerSet = new SetProvider<>(adLoadListeners, adLoadListenerCollections);
        // This emitter reaches listeners only through the set just built. A listener missing from
        // either list never sees ad-load events.
        this.adLoadEmitter = CachedProvider.of(new AdLoadEmitterFactory(this.adLoadListenerSet, 1));

        // One dispatcher is shared by the dispatcher-backed entries for open, impression, ad
        // event, app event, reward, click and dismiss events, and by the ad loader. All of those
        // entries run on appComponent.executor.
        this.eventDispatcher = CachedProvider.of(inject.EventDispatcherFactory.INSTANCE);
        this.dispatcherOpenListener = CachedProvider.of(new DispatcherOpenListenerFactory(
                this.eventDispatcher,
                appComponent.executor,
                0));
        this.requestTargeting = new RequestTargetingFactory(adRequestModule);
        this.requestExtras = new RequestExtrasFactory(adRequestModule);
        // Combines the app's ad identity and device info with this request's config and extras.
        // The request builder receives it as an input.
        this.requestSigner = CachedProvider.of(new RequestSignerFactory(
                appComponent.adIdentity,
                appComponent.deviceInfo,
                this.requestConfig,
                this.requestExtras));
        this.renderConfig = new RenderConfigFactory(renderingModule, 2);

        // A static executor from ExecutorModule. It is used by the entries that wrap the builder,
        // the reporters, the activity tracker, the paid listener and the app-event emitter, while
        // the dispatcher entries use appComponent.executor instead.
        final TaskExecutor taskExecutor = ExecutorModule.executor;
        // The request builder is wrapped in CachedProvider, and the open, impression, ad-event,
        // video and dismiss entries all wrap this one provider. Its inputs span both components:
        // session info, tracker and consent state, plus the app's executors, logger and settings.
        this.adRequestBuilder = CachedProvider.of(new AdRequestBuilderFactory(
                sessionComponent.sessionInfo,
                appComponent.executor,
                appComponent.scheduledExecutor,
                this.requestTargeting,
                this.requestConfig,
                sessionComponent.tracker,
                this.requestSigner,
                this.renderConfig,
                appComponent.logger,
                sessionComponent.consentState,
                appComponent.appSettings));
        // Entry factories such as this one are kept without a CachedProvider wrapper, unlike the
        // dispatcher entries.
        this.builderOpenListener = new BuilderOpenListenerFactory(this.adRequestBuilder, taskExecutor, 0);

        // Holds three single providers (the session's own open listener, the dispatcher entry and
        // the builder entry) and two session collections, matching the capacities given.
        List adOpenListeners = new ArrayList<>(3);
        List adOpenListenerCollections = new ArrayList<>(2);
        adOpenListeners.add(sessionComponent.adOpenListener);
        adOpenListenerCollections.add(sessionComponent.adOpenListeners);
        adOpenListenerCollections.add(sessionComponent.extraAdOpenListeners);
        adOpenListeners.add(this.dispatcherOpenListener);
        adOpenListeners.add(this.builderOpenListener);
        this.adOpenListenerSet = new SetProvider<>(adOpenListeners, adOpenListenerCollections);
        this.adOpenEmitter = CachedProvider.of(new AdOpenEmitterFactory(this.adOpenListenerSet));

        // The impression and click reporters share session info, the network client, targeting,
        // config and ad identity. This one also takes the signal collector, while the click
        // reporter takes a URL pinger and the session request id.
        this.impressionReporter = CachedProvider.of(new ImpressionReporterFactory(
                sessionComponent.sessionInfo,
                appComponent.networkClient,
                appComponent.signalCollector,
                this.requestTargeting,
                this.requestConfig,
                appComponent.adIdentity));
        this.clickReporter = CachedProvider.of(new ClickReporterFactory(
                sessionComponent.sessionInfo,
                appComponent.networkClient,
                this.requestTargeting,
                this.requestConfig,
                appComponent.adIdentity,
                appComponent.urlPinger,
                sessionComponent.requestId));
        // Each reporter-based entry (impression, completion, expiry) receives both reporters and
        // the static task executor. The ad-event reporter entry receives only the two reporters.
        this.reporterImpressionListener = CachedProvider.of(new ReporterImpressionListenerFactory(
                this.impressionReporter,
                taskExecutor,
                this.clickReporter,
                0));
        this.dispatcherImpressionListener = CachedProvider.of(new DispatcherImpressionListenerFactory(
                this.eventDispatcher,
                appComponent.executor,
                0));
        this.builderImpressionListener = new BuilderImpressionListenerFactory(this.adRequestBuilder, taskExecutor, 1);

        // Holds five single providers: two from the session, then the reporter, dispatcher and
        // builder entries. The two session collections go in the second list.
        List impressionListeners = new ArrayList<>(5);
        List impressionListenerCollections = new ArrayList<>(2);
        impressionListeners.add(sessionComponent.impressionListener);
        impressionListeners.add(sessionComponent.extraImpressionListener);
        impressionListenerCollections.add(sessionComponent.impressionListeners);
        impressionListenerCollections.add(sessionComponent.extraImpressionListeners);
        impressionListeners.add(this.reporterImpressionListener);
        impressionListeners.add(this.dispatcherImpressionListener);
        impressionListeners.add(this.builderImpressionListener);
        this.impressionListenerSet = new SetProvider<>(impressionListeners, impressionListenerCollections);
        this.impressionEmitter = CachedProvider.of(new ImpressionEmitterFactory(this.impressionListenerSet, 0));

        this.reporterAdEventListener = CachedProvider.of(new ReporterAdEventListenerFactory(
                this.impressionReporter,
                this.clickReporter));
        this.dispatcherAdEventListener = CachedProvider.of(new DispatcherAdEventListenerFactory(
                this.eventDispatcher,
                appComponent.executor,
                0));
        this.dispatcherAppEventListener = CachedProvider.of(new DispatcherAppEventListenerFactory(
                this.eventDispatcher,
                appComponent.executor));
        this.activityTracker = CachedProvider.of(ActivityTrackerFactory.INSTANCE);
        this.trackerAppEventListener = new TrackerAppEventListenerFactory(this.activityTracker, taskExecutor, 0);

        // App events combine the dispatcher entry and the activity tracker entry with one session
        // collection. No builder or reporter entry takes part.
        List appEventListeners = new ArrayList<>(2);
        List appEventListenerCollections = new ArrayList<>(1);
        appEventListenerCollections.add(sessionComponent.appEventListeners);
        appEventListeners.add(this.dispatcherAppEventListener);
        appEventListeners.add(this.trackerAppEventListener);
        this.appEventListenerSet = new SetProvider<>(appEventListeners, appEventListenerCollections);
        // Unlike the other emitters, this one also takes the request config.
        this.appEventEmitter = CachedProvider.of(new AppEventEmitterFactory(
                this.appEventListenerSet,
                this.requestConfig,
                1));
        // Feeds ad events into the app-event emitter. For this reason the app-event set and
        // emitter must be built before the ad-event set below.
        this.emitterAdEventListener = new EventListenerEntryFactory(this.appEventEmitter, taskExecutor, 0);
        this.builderAdEventListener = new BuilderAdEventListenerFactory(this.adRequestBuilder, taskExecutor, 0);

        // Holds six single providers: two from the session, then the reporter, dispatcher,
        // app-event-forwarding and builder entries.
        List adEventListeners = new ArrayList<>(6);
        List adEventListenerCollections = new ArrayList<>(2);
        adEventListeners.add(sessionComponent.adEventListener);
        adEventListeners.add(sessionComponent.extraAdEventListener);
        adEventListenerCollections.add(sessionComponent.adEventListeners);
        adEventListenerCollections.add(sessionComponent.extraAdEventListeners);
        adEventListeners.add(this.reporterAdEventListener);
        adEventListeners.add(this.dispatcherAdEventListener);
        adEventListeners.add(this.emitterAdEventListener);
        adEventListeners.add(this.builderAdEventListener);
        this.adEventListenerSet = new SetProvider<>(adEventListeners, adEventListenerCollections);
        this.adEventEmitter = CachedProvider.of(new AdEventEmitterFactory(this.adEventListenerSet, 0));

        // The paid-event listener needs only the request config and device info. The entry built
        // from it is the only local member of the paid set; the rest come from one session
        // collection.
        this.paidEventListener = CachedProvider.of(new PaidEventListenerFactory(
                this.requestConfig,
                appComponent.deviceInfo,
                0));
        this.paidEventListenerEntry = new PaidEventListenerEntryFactory(this.paidEventListener, taskExecutor, 1);

        List paidEventListeners = new ArrayList<>(1);
        List paidEventListenerCollections = new ArrayList<>(1);
        paidEventListenerCollections.add(sessionComponent.paidEventListeners);
        paidEventListeners.add(this.paidEventListenerEntry);
        this.paidEventListenerSet = new SetProvider<>(paidEventListeners, paidEventListenerCollections);
        this.paidEventEmitter = CachedProvider.of(new PaidEventEmitterFactory(this.paidEventListenerSet, 1));

        this.dispatcherRewardListener = CachedProvider.of(new DispatcherRewardListenerFactory(
                this.eventDispatcher,
                appComponent.executor,
                0));

        // Rewards have just the dispatcher entry plus one session collection, and the view loader
        // receives the resulting emitter.
        List rewardListeners = new ArrayList<>(1);
        List rewardListenerCollections = new ArrayList<>(1);
        rewardListenerCollections.add(sessionComponent.rewardListeners);
        rewardListeners.add(this.dispatcherRewardListener);
        this.rewardListenerSet = new SetProvider<>(rewardListeners, rewardListenerCollections);
        this.rewardEmitter = CachedProvider.of(new RewardEmitterFactory(this.rewardListenerSet, 1));

        // Uses the same factory class as the app-event forwarder, with a different constructor
        // that takes the shared event module and ad-load source, the same inputs as the ad-load
        // entry.
        this.moduleVideoListener = CachedProvider.of(new EventListenerEntryFactory(this.eventModule, this.adLoadSource));
        this.builderVideoListener = new BuilderVideoListenerFactory(this.adRequestBuilder, taskExecutor, 0);

        // Holds six single providers: four from the session (primary, secondary, tertiary,
        // custom), then the module and builder entries. The three session collections go in the
        // second list.
        List videoListeners = new ArrayList<>(6);
        List videoListenerCollections = new ArrayList<>(3);
        videoListeners.add(sessionComponent.primaryVideoListener);
        videoListeners.add(sessionComponent.secondaryVideoListener);
        videoListeners.add(sessionComponent.tertiaryVideoListener);
        videoListenerCollections.add(sessionComponent.primaryVideoListeners);
        videoListenerCollections.add(sessionComponent.secondaryVideoListeners);
        videoListenerCollections.add(sessionComponent.tertiaryVideoListeners);
        videoListeners.add(sessionComponent.customVideoListener);
        videoListeners.add(this.moduleVideoListener);
        videoListeners.add(this.builderVideoListener);
        this.videoListenerSet = new SetProvider<>(videoListeners, videoListenerCollections);
        this.videoEmitter = CachedProvider.of(new VideoEmitterFactory(this.videoListenerSet, 1));

        // Built by the same ClickSupportFactory class as the click emitter below, but over the
        // open emitter. As a result, the click entry built from this tracker depends on the open
        // event set being complete.
        this.adOpenTracker = CachedProvider.of(new ClickSupportFactory(this.adOpenEmitter, 1));
        this.trackerClickListener = new TrackerClickListenerFactory(this.eventModule, this.adOpenTracker, 0);
        this.dispatcherClickListener = CachedProvider.of(new DispatcherClickListenerFactory(
                this.eventDispatcher,
                appComponent.executor));

        List clickListeners = new ArrayList<>(2);
        List clickListenerCollections = new ArrayList<>(1);
        clickListenerCollections.add(sessionComponent.clickListeners);
        clickListeners.add(this.trackerClickListener);
        clickListeners.add(this.dispatcherClickListener);
        this.clickListenerSet = new SetProvider<>(clickListeners, clickListenerCollections);
        // The click set mixes the tracker entry, which leads back to the open emitter, with the
        // dispatcher entry and one session collection.
        this.clickEmitter = CachedProvider.of(new ClickSupportFactory(this.clickListenerSet, 2));

        // The render view comes from the rendering module and is read by the view event source,
        // the renderer source, the view builder and every view-state provider.
        this.renderView = new RenderViewFactory(renderingModule);
        this.viewEventSource = new ViewEventSourceFactory(this.renderView);
        this.viewEventListener = new ViewEventListenerFactory(this.viewEventSource, appComponent.executor);

        List viewEventListeners = new ArrayList<>(1);
        List viewEventListenerCollections = new ArrayList<>(1);
        viewEventListenerCollections.add(sessionComponent.viewEventListeners);
        viewEventListeners.add(this.viewEventListener);
        this.viewEventListenerSet = new SetProvider<>(viewEventListeners, viewEventListenerCollections);
        this.viewEventEmitter = CachedProvider.of(new ViewEventEmitterFactory(this.viewEventListenerSet));

        this.reporterCompletionListener = CachedProvider.of(new ReporterCompletionListenerFactory(
                this.impressionReporter,
                taskExecutor,
                this.clickReporter,
                0));

        // Completion has no session collections: an empty list is passed, so the only listener is
        // the reporter entry.
        List completionListeners = new ArrayList<>(1);
        List completionListenerCollections = Collections.emptyList();
        completionListeners.add(this.reporterCompletionListener);
        this.completionListenerSet = new SetProvider<>(completionListeners, completionListenerCollections);
        this.completionEmitter = CachedProvider.of(new CompletionEmitterFactory(this.completionListenerSet));

        this.dispatcherDismissListener = CachedProvider.of(new DispatcherDismissListenerFactory(
                this.eventDispatcher,
                appComponent.executor));
        this.builderDismissListener = new BuilderDismissListenerFactory(this.adRequestBuilder, taskExecutor, 1);

        List dismissListeners = new ArrayList<>(2);
        List dismissListenerCollections = new ArrayList<>(1);
        dismissListenerCollections.add(sessionComponent.dismissListeners);
        dismissListeners.add(this.dispatcherDismissListener);
        dismissListeners.add(this.builderDismissListener);
        this.dismissListenerSet = new SetProvider<>(dismissListeners, dismissListenerCollections);
        // Left without a cache wrapper; its only consumer here is the expiry monitor.
        this.dismissEmitter = new DismissEmitterFactory(this.dismissListenerSet);

        this.reporterExpiryListener = CachedProvider.of(new StateListenerFactory(
                this.impressionReporter,
                taskExecutor,
                this.clickReporter,
                0));

        List expiryListeners = new ArrayList<>(1);
        // Like completion, expiry takes no session collections, only the reporter entry.
        List expiryListenerCollections = Collections.emptyList();
        expiryListeners.add(this.reporterExpiryListener);
        this.expiryListenerSet = new SetProvider<>(expiryListeners, expiryListenerCollections);
        final Provider<ScheduledExecutorService> scheduledExecutor = appComponent.scheduledExecutor;
        // Combines the dismiss emitter, the expiry listener set and the app's scheduled executor.
        // It is handed out in both listener bundles.
        this.expiryMonitor = CachedProvider.of(new ExpiryMonitorFactory(
                this.dismissEmitter,
                this.expiryListenerSet,
                scheduledExecutor));

        this.requestSettings = new RequestSettingsFactory(adRequestModule);
        // Request parameters merge config, settings, the session's network config and extras. The
        // ad loader is the only consumer shown.
        this.requestParams = new RequestParamsFactory(
                this.requestConfig,
                this.requestSettings,
                sessionComponent.networkConfig,
                this.requestExtras);

        // Load state listeners come only from the session, one single provider and one collection,
        // with no local entries.
        List loadStateListeners = new ArrayList<>(1);
        List loadStateListenerCollections = new ArrayList<>(1);
        loadStateListenerCollections.add(sessionComponent.loadStateListeners);
        loadStateListeners.add(sessionComponent.loadStateListener);
        this.loadStateListenerSet = new SetProvider<>(loadStateListeners, loadStateListenerCollections);
        this.loadState = new LoadStateFactory(this.loadStateListenerSet);

        // The loader ties request targeting, config and params to the ad-load and video emitters,
        // the shared dispatcher and load state. It is passed only into the view state factory.
        this.adLoader = new AdLoaderFactory(
                this.requestTargeting,
                this.requestConfig,
                this.adLoadEmitter,
                this.videoEmitter,
                sessionComponent.loadConfig,
                this.requestParams,
                this.eventDispatcher,
                this.loadState);

        this.viewBounds = new ViewBoundsFactory(viewModule);
        this.viewVisibility = new ViewVisibilityFactory(viewModule);
        this.viewContainer = new ViewContainerFactory(viewModule);
        final Provider<Context> context = sessionComponent.context;
        // The view loader reads bounds, visibility and container from the view module, and reports
        // through the ad-event, impression and reward emitters.
        this.viewLoader = CachedProvider.of(new ViewLoaderFactory(
                this.viewBounds,
                this.viewVisibility,
                this.viewContainer,
                this.adEventEmitter,
                this.impressionEmitter,
                this.rewardEmitter,
                context,
                this.requestConfig,
                appComponent.adSettings,
                sessionComponent.adFormat));
        // The entry wraps the loader together with the view module and is passed on to the view
        // state factory.
        this.viewLoaderEntry = new ViewLoaderEntryFactory(viewModule, this.viewLoader, 1);
        this.viewConfig = CachedProvider.of(new ViewConfigFactory(this.requestConfig, 1));
        this.viewOptions = new render.ViewOptionsFactory(viewModule, 1);
        this.viewSize = new render.ViewSizeFactory(viewModule, 1);
        this.viewRendererSource = new ViewRendererSourceFactory(this.renderView);
        this.viewRenderer = CachedProvider.of(new ViewRendererFactory(this.viewRendererSource, 0));
        final Provider<Executor> executor = appComponent.executor;
        // The view builder gets display info, ad format, view config, render view, options, size,
        // the app executor and the renderer. The controller and the view state both receive it.
        this.viewBuilder = new ViewBuilderFactory(
                sessionComponent.displayInfo,
                sessionComponent.adFormat,
                this.viewConfig,
                this.renderView,
                this.viewOptions,
                this.viewSize,
                executor,
                this.viewRenderer);

        // The view state is wired through a delegate because the providers below depend on it
        this.viewStateDelegate = new DelegateProvider<>();
        // StateListenerFactory is also used above for the expiry entry, with a different argument
        // list. Here it gets request settings, the not-yet-set delegate and the render view.
        this.viewStateObserver = CachedProvider.of(new StateListenerFactory(
                this.requestSettings,
                this.viewStateDelegate,
                this.renderView,
                1));
        this.viewStatePublisher = CachedProvider.of(new ViewStatePublisherFactory(
                this.requestSettings,
                this.viewStateDelegate,
                this.renderView,
                2));
        this.viewStateRecorder = CachedProvider.of(new render.ViewStateRecorderFactory(
                this.requestSettings,
                this.viewStateDelegate,
                this.renderView,
                1));
        this.viewStateListener = CachedProvider.of(new ViewStateListenerFactory(
                this.viewStateDelegate,
                this.renderView,
                0));
        // The controller is the only view-state provider that also receives the view builder and
        // session info.
        this.viewStateController = CachedProvider.of(new ViewStateControllerFactory(
                sessionComponent.sessionInfo,
                this.renderView,
                this.viewBuilder,
                this.viewStateDelegate));
        this.viewMetrics = new ViewMetricsFactory(sessionComponent.sessionInfo, sessionComponent.adFormat);

        // Closes the cycle: the ViewStateFactory needs the observer, publisher, recorder, listener
        // and controller, and each of those holds the delegate. This call must come after all
        // those fields are assigned and before any get on the delegate.
        DelegateProvider.setDelegate(this.viewStateDelegate, CachedProvider.of(new ViewStateFactory(
                this.adLoader,
                appComponent.executor,
                this.renderView,
                this.viewLoaderEntry,
                this.viewBuilder,
                this.viewConfig,
                sessionComponent.viewPool,
                this.viewStateObserver,
                this.viewStatePublisher,
                this.viewStateRecorder,
                this.viewStateListener,
                this.viewStateController,
                this.viewMetrics,
                appComponent.logger,
                appComponent.adSettings,
                sessionComponent.sessionInfo,
                this.viewRenderer,
                this.activityTracker,
                appComponent.deviceState)));
    }

    @Override
    public final PrimaryListenerBundle buildPrimaryBundle() {
        return new PrimaryListenerBundle(
                impressionEmitter.get(),
                rewardEmitter.get(),
                adEventEmitter.get(),
                adOpenEmitter.get(),
                videoEmitter.get(),
                sessionComponent.adSourceInfo.get(),
                clickEmitter.get(),
                viewEventEmitter.get(),
                completionEmitter.get(),
                expiryMonitor.get());
    }

    @Override
    public final SecondaryListenerBundle buildSecondaryBundle() {
        return new SecondaryListenerBundle(
                impressionEmitter.get(),
                rewardEmitter.get(),
                adEventEmitter.get(),
                adOpenEmitter.get(),
                videoEmitter.get(),
                sessionComponent.adSourceInfo.get(),
                clickEmitter.get(),
                viewEventEmitter.get(),
                completionEmitter.get(),
                expiryMonitor.get());
    }

    @Override
    public final AdLoadEmitter getAdLoadEmitter() {
        return adLoadEmitter.get();
    }

    @Override
    public final ViewState getViewState() {
        return (ViewState) viewStateDelegate.get();
    }

}

/*
 * Builds and holds the ad feature's dependency graph. The constructor takes a root component, an
 * ad module, a request module, an event hub and a timer. It creates each dependency in turn,
 * stores it in a public final field and passes earlier fields into later factories, so every
 * statement must stay after everything it reads. Many factories are wrapped with
 * SingletonProvider.wrap, and listener groups are merged by SetProvider from single-element
 * providers and whole-set providers, some from the module and some built here. Analytics sits
 * behind a DeferredProvider whose delegate is set near the end of the constructor, and
 * getAnalytics reads through it.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class AppComponent extends BaseComponent {
  public final RootComponent appRoot;
  public final AdModule module;
  /**
   * Created by the constructor instead of passed in, and shared by userSessionProvider,
   * emojiProvider and decoratorProvider.
   */
  public final registry.StateRegistry stateRegistry;
  public final EventHub eventHub;
  public final timing.Timer timer;

  public final ValueProvider<Account> accountProvider;

  public final RequestFactory requestFactory;
  public final SdkInfo sdkInfo;
  public final ValueProvider<ConfigSource> configSource;
  public final SettingsHolder settingsHolder;
  public final ValueProvider<JSONObject> jsonProvider;
  public final ValueProvider<RemoteConfig> remoteConfigProvider;
  public final ValueProvider<Token> tokenProvider;
  public final ValueProvider<UserInfo> userProvider;
  public final ValueProvider<TaskInfo> taskProvider;
  /**
   * Provides a whole set of session listener pairs, so it joins multibindingSet as a set rather
   * than as a single element.
   */
  public final ValueProvider<Set<ListenerPair<SessionListener>>> setListProvider;
  public final ValueProvider contextProvider;
  public final ValueProvider<ListenerPair<SessionListener>> userSessionProvider;
  /**
   * Merged session listeners, read only by eventProvider.
   */
  public final SetProvider multibindingSet;
  public final ValueProvider<EventSource> eventProvider;
  public final ValueProvider<HttpClient> httpClientProvider;
  public final ValueProvider<ListenerPair<RequestListener>> listenerProvider;
  public final AdapterFactory adapterFactory;
  public final PermissionChecker permissionChecker;
  public final ValueProvider<ScreenState> screenStateProvider;
  public final HandlerFactory handlerFactory;
  public final ValueProvider<Credentials> credentialsProvider;
  public final AuthFactory authProvider;
  public final ValueProvider<Navigator> navigationProvider;
  public final SetProvider interceptorSet;

  public final ValueProvider<Logger> loggerProvider;
  public final ValueProvider<Storage> storageProvider;
  public final ValueProvider<ListenerPair<PushListener>> pushProvider;
  public final ValueProvider<ListenerPair<PushListener>> pollingProvider;
  public final RefreshHelper refreshHelper;
  public final SetProvider eventSet;
  public final ValueProvider<FeatureSet> featureProvider;

  public final ValueProvider<Set<ListenerPair<RefreshListener>>> tokenRefreshProvider;
  public final ValueProvider<ListenerPair<RefreshListener>> bannerProvider;
  public final ValueProvider<ListenerPair<RefreshListener>> popupProvider;
  public final ValueProvider<ListenerPair<NotificationListener>> notificationProvider;
  public final ValueProvider<Clock> clockProvider;
  public final RateLimiter rateLimiter;
  public final SetProvider rateLimitSet;
  public final ValueProvider<AdNotifier> adProvider;
  public final ChainedFactory chainedProvider;
  public final RetryPolicyFactory retryPolicy;
  public final ViewFactory viewFactory;
  public final ValueProvider<ImageLoader> imageLoader;
  public final ImageHelper imageHelper;
  public final SetProvider mediaSet;
  public final ValueProvider<MediaManager> mediaProvider;

  public final ValueProvider<LocaleInfo> localeProvider;
  public final LocaleHelper localeHelper;
  public final SetProvider themeSet;
  public final ValueProvider<ThemeManager> themeSupplier;

  public final ValueProvider<ListenerPair<TextListener>> textProvider;
  public final SetProvider textSet;
  public final ValueProvider<FontManager> fontProvider;

  public final ValueProvider<ListenerPair<EmojiListener>> emojiProvider;
  public final KeyboardHelper keyboardHelper;
  public final SetProvider keyboardSet;
  public final ValueProvider<KeyboardManager> keyboardProvider;

  public final ValueProvider<DisplayInfo> displayProvider;
  public final DecoratorFactory decoratorProvider;
  public final ValueProvider<ListenerPair<cursor.CursorListener>> cursorProvider;
  public final SetProvider pointerSet;
  public final ValueProvider<PointerManager> pointerProvider;

  public final SetProvider gestureSet;
  public final ValueProvider<GestureManager> gestureProvider;

  public final ValueProvider<ListenerPair<ScrollListener>> scrollProvider;
  public final SetProvider scrollSet;
  public final ValueProvider<ScrollManager> scrollHelper;

  public final ValueProvider<ListenerPair<ZoomListener>> zoomProvider;
  public final ZoomHelper zoomHelper;
  public final SetProvider zoomSet;
  public final DragHelper dragHelper;
  public final ValueProvider<ListenerPair<DragListener>> dragProvider;
  public final SetProvider dragSet;
  public final ValueProvider<DropManager> dropProvider;

  public final TouchHelper touchHelper;
  public final TouchProviderFactory touchProvider;
  public final SetProvider touchSet;
  public final TouchFilter touchFilter;
  public final GestureRouter gestureRouter;

  public final MemoryHelper memoryHelper;
  public final ValueProvider<MemoryInfo> memoryProvider;
  public final ValueProvider<Set<ListenerPair<MemoryListener>>> memorySet;
  public final SetProvider memoryFilterSet;
  public final ValueProvider<FilterManager> memoryFilterProvider;
  public final ValueProvider<Sink> sinkProvider;
  public final SinkHelper sinkHelper;
  public final ValueProvider<RemoteConfig> flowProvider;
  public final ValueProvider<FlowChannel> flowSourceProvider;
  public final FlowHelper flowHelper;
  public final FlowBuffer flowBuffer;
  public final FlowFactory flowFactory;
  public final ValueProvider<FlowCache> flowCacheProvider;
  public final FlowRouter flowRouter;
  /**
   * Gives access to the analytics object once the constructor sets its delegate. The handlers
   * built just before that point take it, and getAnalytics reads it.
   */
  public final DeferredProvider deferred;
  public final ValueProvider<CallbackHandler> callbackProvider;
  public final ValueProvider<ErrorHandler> errorHandlerProvider;
  public final ValueProvider<RetryHandler> retryProvider;
  public final ValueProvider<ThrottleHandler> throttleProvider;
  public final ValueProvider<BatchHandler> batchProvider;
  public final BatchHelper batchHelper;
  public final ValueProvider<SyncManager> syncProvider;
  public final ValueProvider<FilterManager> syncContextProvider;
  public final ValueProvider<SyncExecutor> syncExecutorProvider;
  public final ValueProvider<Uploader> uploadProvider;

  /**
   * Each step reads only parameters and fields assigned above it. A new dependency must be created
   * after everything it takes and before anything that takes it.
   */
  public AppComponent(RootComponent appRoot, AdModule module, RequestModule stateStore, EventHub eventHub, timing.Timer timer) {
    this.appRoot = appRoot;
    this.module = module;
    this.stateRegistry = new registry.StateRegistry();
    this.eventHub = eventHub;
    this.timer = timer;

    ValueProvider<TimeSource> timeSource = appRoot.timeSourceProvider;
    // Account values come from the root's time source. userProvider and taskProvider both take
    // this provider, so it is created first.
    this.accountProvider = SingletonProvider.wrap(new AccountFactory(timeSource, 0));

    // Wraps the request module. Many later factories take it, starting with configSource.
    this.requestFactory = new RequestFactory(stateStore);
    // Built from the timer. It feeds configSource together with requestFactory, and sinkProvider
    // takes it too.
    this.sdkInfo = new SdkInfo(timer);

    this.configSource = SingletonProvider.wrap(new ConfigSourceFactory(requestFactory, sdkInfo, 1));
    // Config source, settings holder and JSON provider form a chain. settingsHolder is also reused
    // by imageLoader, flowRouter and the analytics factory.
    this.settingsHolder = new SettingsHolder(configSource);
    this.jsonProvider = SingletonProvider.wrap(new JsonFactory(timer, settingsHolder));

    ConfigHolder configHolder = appRoot.configHolder;
    // The same standard clock source is passed again to flowProvider further down.
    ClockSource clockSource = ClockSources.standard;
    this.remoteConfigProvider = SingletonProvider.wrap(new RemoteConfigFactory(requestFactory, configHolder, jsonProvider, clockSource));

    ContextHolder contextHolder = module.contextHolder;
    // Token values combine the module's context holder with remote config, and taskProvider takes
    // them.
    this.tokenProvider = SingletonProvider.wrap(new LocaleHelper(contextHolder, remoteConfigProvider, 0));

    Scheduler schedulerSource = Schedulers.standard;
    this.userProvider = SingletonProvider.wrap(new UserInfoFactory(remoteConfigProvider, accountProvider, schedulerSource, 0));

    ValueProvider<Executor> executorProvider = appRoot.executorProvider;
    ValueProvider<session.Session> sessionProvider = appRoot.sessionProvider;
    // Task info joins account, token, user, executor and session. setListProvider,
    // tokenRefreshProvider, memorySet and sinkProvider all take it.
    this.taskProvider = SingletonProvider.wrap(new TaskInfoFactory(accountProvider, tokenProvider, executorProvider, userProvider, sessionProvider));

    // One shared listener executor. It goes to authProvider, pushProvider, the helpers that take
    // credentialsProvider and many other listener factories below.
    ListenerExecutor setListSource = ExecutorPool.shared;
    this.setListProvider = SingletonProvider.wrap(new SessionListenersFactory(taskProvider, setListSource, jsonProvider, 0));

    ValueProvider<Context> contextSource = module.contextProvider;
    RouterSource routerSource = appRoot.routerSource;
    // Context values join the module's context source, requestFactory and the root's router.
    // userSessionProvider and emojiProvider each pair them with stateRegistry.
    this.contextProvider = SingletonProvider.wrap(new ContextFactory(contextSource, requestFactory, routerSource));
    this.userSessionProvider = SingletonProvider.wrap(new SessionListenerFactory(stateRegistry, contextProvider, 0));

    // Each SetProvider takes two lists: providers of single elements and providers of whole sets.
    // The ArrayList sizes match the number of adds that follow.
    // First list: single element providers; second list: providers of whole sets.
    List providers = new ArrayList<>(1);
    // Holds the module's two session listener groups plus setListProvider; userSessionProvider is
    // the one single element.
    List sets = new ArrayList<>(3);
    sets.add(module.sessionListenersPrimary);
    sets.add(module.sessionListenersSecondary);
    sets.add(setListProvider);
    providers.add(userSessionProvider);
    this.multibindingSet = new SetProvider<>(providers, sets);

    // Event source over the merged session listeners; gestureRouter takes it.
    this.eventProvider = SingletonProvider.wrap(new EventSourceFactory(multibindingSet, 1));

    // One HTTP client provider, shared by listenerProvider, gestureRouter and the listener
    // factories that read it through httpSource.
    this.httpClientProvider = SingletonProvider.wrap(http.HttpClientFactory.instance);

    ValueProvider<Executor> listenerExecutor = appRoot.executorProvider;
    this.listenerProvider = SingletonProvider.wrap(new FlowBuffer(httpClientProvider, listenerExecutor, 0));

    // adapterFactory and permissionChecker both wrap the request module. The adapter goes to
    // credentials, logger, storage and gestureRouter; the checker goes to screen state,
    // touchProvider and syncProvider.
    this.adapterFactory = new AdapterFactory(stateStore);
    this.permissionChecker = new PermissionChecker(stateStore);

    ValueProvider<ScreenInfo> bannerSource = appRoot.screenInfoProvider;
    ValueProvider<BatchQueue> batchSource = appRoot.batchQueueProvider;
    // Screen state comes from root screen info, the batch queue, requestFactory and
    // permissionChecker; credentialsProvider is its only consumer.
    this.screenStateProvider = SingletonProvider.wrap(new ScreenStateFactory(bannerSource, batchSource, requestFactory, permissionChecker));

    // Shared by credentialsProvider below, so it must exist before it.
    this.handlerFactory = new HandlerFactory(eventHub, 2);

    ContextHolder contextHolder2 = module.contextHolder;
    ValueProvider<Executor> executorSource = appRoot.executorProvider;
    ValueProvider<ScheduledExecutorService> schedulerProvider = appRoot.scheduledExecutorProvider;
    ValueProvider<CredentialStore> credentialsSource = module.credentialStoreProvider;
    ValueProvider<RateInfo> rateSource = appRoot.rateInfoProvider;
    ValueProvider<RetryState> retrySource = module.retryStateProvider;
    // taskSource and httpSource are not passed to CredentialsFactory; they are aliases reused by
    // factories further down.
    ValueProvider<TaskInfo> taskSource = taskProvider;
    DecoratorSource decoratorSource = appRoot.decoratorSource;
    ValueProvider<HttpClient> httpSource = httpClientProvider;
    AdapterFactory adapter = adapterFactory;
    // Credentials draw on eleven inputs, including screenStateProvider and handlerFactory.
    // authProvider, refreshHelper, retryPolicy, keyboardHelper and zoomHelper each take the
    // result.
    this.credentialsProvider = SingletonProvider.wrap(new CredentialsFactory(contextHolder2, executorSource, schedulerProvider, adapter, requestFactory, credentialsSource, screenStateProvider, handlerFactory, rateSource, retrySource, decoratorSource));

    // Not wrapped; it is added directly as a single element of interceptorSet.
    this.authProvider = new AuthFactory(credentialsProvider, setListSource, 0);

    // Interceptors hold three single elements (the module's listener, listenerProvider and
    // authProvider) and the module's two interceptor groups.
    List providers2 = new ArrayList<>(3);
    List sets2 = new ArrayList<>(2);
    providers2.add(module.interceptorListener);
    sets2.add(module.interceptorListenersPrimary);
    sets2.add(module.interceptorListenersSecondary);
    providers2.add(listenerProvider);
    providers2.add(authProvider);
    this.interceptorSet = new SetProvider<>(providers2, sets2);

    // Navigator over the interceptors; displayProvider, syncProvider and uploadProvider take it.
    this.navigationProvider = SingletonProvider.wrap(new NavigatorFactory(interceptorSet));

    ContextHolder contextHolder3 = module.contextHolder;
    ValueProvider<Lifecycle> lifecycleSource = appRoot.lifecycleProvider;
    ValueProvider<RetryConfig> retryPolicySource = appRoot.retryConfigProvider;
    ValueProvider<ScreenInfo> screenSource = appRoot.screenInfoProvider;
    // Logger and storage take the same context holder, lifecycle, screen info, adapter and
    // requestFactory. Logger adds retry config, and storage adds auth state and a string provider.
    // The push, banner, scroll and drag listener factories each take both.
    this.loggerProvider = SingletonProvider.wrap(new LoggerFactory(contextHolder3, lifecycleSource, retryPolicySource, adapter, requestFactory, screenSource));

    ContextHolder contextHolder4 = module.contextHolder;
    ValueProvider<Lifecycle> lifecycleSource2 = appRoot.lifecycleProvider;
    ValueProvider<ScreenInfo> screenSource2 = appRoot.screenInfoProvider;
    ValueProvider<AuthState> authSource = appRoot.authStateProvider;
    ValueProvider<String> stringSource = module.stringProvider;
    this.storageProvider = SingletonProvider.wrap(new StorageFactory(contextHolder4, lifecycleSource2, adapter, requestFactory, screenSource2, authSource, stringSource));

    this.pushProvider = SingletonProvider.wrap(new PushListenerFactory(loggerProvider, setListSource, storageProvider, 0));

    ValueProvider<Executor> executorSource2 = appRoot.executorProvider;
    // Unlike the call that built jsonProvider, this JsonFactory call takes the HTTP client and an
    // executor.
    this.pollingProvider = SingletonProvider.wrap(new JsonFactory(httpSource, executorSource2, 0));

    this.refreshHelper = new RefreshHelper(credentialsProvider, setListSource, 1);

    // Event listeners hold five single elements, two of them from the module, plus the module's
    // two groups; featureProvider reads the merged set.
    List providers4 = new ArrayList<>(5);
    List sets4 = new ArrayList<>(2);
    providers4.add(module.eventListenerPrimary);
    providers4.add(module.eventListenerSecondary);
    sets4.add(module.eventListenersPrimary);
    sets4.add(module.eventListenersSecondary);
    providers4.add(pushProvider);
    providers4.add(pollingProvider);
    providers4.add(refreshHelper);
    this.eventSet = new SetProvider<>(providers4, sets4);

    // Features feed sinkProvider, syncProvider and uploadProvider.
    this.featureProvider = SingletonProvider.wrap(new FeatureSetFactory(eventSet, 0));

    // Built from taskSource, which is taskProvider; the result joins mediaSet as a whole set.
    this.tokenRefreshProvider = SingletonProvider.wrap(new RefreshListenersFactory(taskSource, setListSource, jsonProvider, 0));

    this.bannerProvider = SingletonProvider.wrap(new BannerListenerFactory(loggerProvider, storageProvider));

    ValueProvider<Executor> executorSource3 = appRoot.executorProvider;
    this.popupProvider = SingletonProvider.wrap(new PopupListenerFactory(httpSource, executorSource3, 0));

    ValueProvider<Executor> executorSource4 = appRoot.executorProvider;
    this.notificationProvider = SingletonProvider.wrap(new NotificationListenerFactory(httpSource, executorSource4));

    this.clockProvider = SingletonProvider.wrap(DefaultClockFactory.INSTANCE);
    // Rate limiting uses the default clock, and clockProvider is also handed to the analytics
    // factory.
    this.rateLimiter = new RateLimiter(clockProvider, setListSource, 0);

    // The notification listener and the rate limiter are single elements, and the module's rate
    // limit group is the one set; adProvider reads the merge.
    List providers6 = new ArrayList<>(2);
    List sets6 = new ArrayList<>(1);
    sets6.add(module.rateLimitListeners);
    providers6.add(notificationProvider);
    providers6.add(rateLimiter);
    this.rateLimitSet = new SetProvider<>(providers6, sets6);

    this.adProvider = SingletonProvider.wrap(new AdNotifierFactory(rateLimitSet, requestFactory, 1));

    // Takes adProvider; the result joins mediaSet as a single element.
    this.chainedProvider = new ChainedFactory(adProvider, setListSource, 0);
    this.retryPolicy = new RetryPolicyFactory(credentialsProvider, setListSource, 0);
    // Built from eventHub. Image loading, the sink, the flow classes, every handler below and the
    // analytics factory take it.
    this.viewFactory = new ViewFactory(eventHub);

    this.imageLoader = SingletonProvider.wrap(new ImageLoaderFactory(viewFactory, settingsHolder, 1));
    // Pairs the timer with imageLoader and joins mediaSet as a single element.
    this.imageHelper = new ImageHelper(timer, imageLoader);

    // Media listeners merge the module's two single elements and two groups with
    // tokenRefreshProvider and five elements built above. mediaProvider reads the result, and
    // sinkProvider takes mediaProvider.
    List providers8 = new ArrayList<>(7);
    List sets8 = new ArrayList<>(3);
    providers8.add(module.mediaListenerPrimary);
    providers8.add(module.mediaListenerSecondary);
    sets8.add(module.mediaListenersPrimary);
    sets8.add(module.mediaListenersSecondary);
    sets8.add(tokenRefreshProvider);
    providers8.add(bannerProvider);
    providers8.add(popupProvider);
    providers8.add(chainedProvider);
    providers8.add(retryPolicy);
    providers8.add(imageHelper);
    // Six single providers and three sets, including tokenRefreshProvider built above.
    this.mediaSet = new SetProvider<>(providers8, sets8);

    this.mediaProvider = SingletonProvider.wrap(new MediaManagerFactory(mediaSet, 0));

    ValueProvider<BatchQueue> batchSource2 = appRoot.batchQueueProvider;
    this.localeProvider = SingletonProvider.wrap(new LocaleInfoFactory(requestFactory, batchSource2, 0));
    // Locale info joins requestFactory and the batch queue; localeHelper is themeSet's only single
    // element.
    this.localeHelper = new LocaleHelper(localeProvider, setListSource, 1);

    List providers10 = new ArrayList<>(1);
    List sets10 = new ArrayList<>(1);
    sets10.add(module.themeListeners);
    providers10.add(localeHelper);
    this.themeSet = new SetProvider<>(providers10, sets10);

    // AccountFactory here takes themeSet, a different input from the account provider built at the
    // top.
    this.themeSupplier = SingletonProvider.wrap(new AccountFactory(themeSet, 1));

    ValueProvider<Executor> executorSource5 = appRoot.executorProvider;
    this.textProvider = SingletonProvider.wrap(new TextListenerFactory(httpSource, executorSource5, 0));

    List providers12 = new ArrayList<>(1);
    List sets12 = new ArrayList<>(1);
    sets12.add(module.textListeners);
    providers12.add(textProvider);
    // Text listeners hold textProvider plus the module's text group. fontProvider reads them and
    // feeds sinkProvider and uploadProvider.
    this.textSet = new SetProvider<>(providers12, sets12);

    this.fontProvider = SingletonProvider.wrap(new FontManagerFactory(textSet, 1));
    // ChainedFactory here takes stateRegistry and contextProvider rather than adProvider.
    this.emojiProvider = SingletonProvider.wrap(new ChainedFactory(stateRegistry, contextProvider));
    this.keyboardHelper = new KeyboardHelper(credentialsProvider, setListSource, 0);

    // Keyboard listeners hold four module elements plus emojiProvider and keyboardHelper, and
    // three module groups; keyboardProvider reads them for gestureRouter.
    List providers14 = new ArrayList<>(6);
    List sets14 = new ArrayList<>(3);
    providers14.add(module.keyboardListenerFirst);
    providers14.add(module.keyboardListenerSecond);
    providers14.add(module.keyboardListenerThird);
    sets14.add(module.keyboardListenersFirst);
    sets14.add(module.keyboardListenersSecond);
    sets14.add(module.keyboardListenersThird);
    providers14.add(module.keyboardListenerFourth);
    providers14.add(emojiProvider);
    providers14.add(keyboardHelper);
    this.keyboardSet = new SetProvider<>(providers14, sets14);

    this.keyboardProvider = SingletonProvider.wrap(new KeyboardManagerFactory(keyboardSet, 1));

    // Display info comes from the navigator, and decoratorProvider pairs it with stateRegistry.
    this.displayProvider = SingletonProvider.wrap(new DisplayInfoFactory(navigationProvider, 1));
    this.decoratorProvider = new DecoratorFactory(stateRegistry, displayProvider, 0);

    ValueProvider<Executor> executorSource6 = appRoot.executorProvider;
    this.cursorProvider = SingletonProvider.wrap(new CursorListenerFactory(httpSource, executorSource6));

    // Pointer listeners hold decoratorProvider and cursorProvider plus the module's pointer group.
    // pointerProvider reads them, and syncProvider and uploadProvider take pointerProvider.
    List providers16 = new ArrayList<>(2);
    List sets16 = new ArrayList<>(1);
    sets16.add(module.pointerListeners);
    providers16.add(decoratorProvider);
    providers16.add(cursorProvider);
    this.pointerSet = new SetProvider<>(providers16, sets16);

    this.pointerProvider = SingletonProvider.wrap(new DisplayInfoFactory(pointerSet, 2));

    // Gestures have no single elements. Because emptyList is immutable, nothing can be added to
    // providers18.
    List providers18 = Collections.emptyList();
    List sets18 = new ArrayList<>(1);
    sets18.add(module.gestureListeners);
    this.gestureSet = new SetProvider<>(providers18, sets18);

    this.gestureProvider = SingletonProvider.wrap(new GestureManagerFactory(gestureSet));

    this.scrollProvider = SingletonProvider.wrap(new ScrollListenerFactory(loggerProvider, setListSource, storageProvider, 0));

    List providers20 = new ArrayList<>(1);
    // No whole sets here, only scrollProvider.
    List sets20 = Collections.emptyList();
    providers20.add(scrollProvider);
    this.scrollSet = new SetProvider<>(providers20, sets20);

    this.scrollHelper = SingletonProvider.wrap(new ScrollManagerFactory(scrollSet));

    ValueProvider<Executor> executorSource7 = appRoot.executorProvider;
    // Zoom listener built via ImageHelper over the HTTP client and an executor; zoomSet takes it
    // with zoomHelper and the module's zoom group.
    this.zoomProvider = SingletonProvider.wrap(new ImageHelper(httpSource, executorSource7));
    this.zoomHelper = new ZoomHelper(credentialsProvider, setListSource, 1);

    List providers22 = new ArrayList<>(2);
    List sets22 = new ArrayList<>(1);
    sets22.add(module.zoomListeners);
    providers22.add(zoomProvider);
    providers22.add(zoomHelper);
    this.zoomSet = new SetProvider<>(providers22, sets22);

    // dragHelper reads zoomSet and goes to dropProvider along with the drag listeners and the root
    // scheduled executor.
    this.dragHelper = new DragHelper(zoomSet);
    this.dragProvider = SingletonProvider.wrap(new DragListenerFactory(loggerProvider, setListSource, storageProvider, 0));

    List providers24 = new ArrayList<>(1);
    List sets24 = Collections.emptyList();
    providers24.add(dragProvider);
    this.dragSet = new SetProvider<>(providers24, sets24);

    ValueProvider<ScheduledExecutorService> schedulerSource2 = appRoot.scheduledExecutorProvider;
    this.dropProvider = SingletonProvider.wrap(new DropManagerFactory(dragHelper, dragSet, schedulerSource2));

    // Wraps the request module; touchProvider and the callback, error and retry handlers take it.
    this.touchHelper = new TouchHelper(stateStore);

    ValueProvider<TouchConfig> touchSource = module.touchConfigProvider;

    this.touchProvider = new TouchProviderFactory(requestFactory, touchHelper, touchSource, permissionChecker);

    List providers26 = new ArrayList<>(1);
    List sets26 = new ArrayList<>(1);
    sets26.add(module.touchListeners);
    providers26.add(module.touchListener);
    // One module single element and one module group.
    this.touchSet = new SetProvider<>(providers26, sets26);

    this.touchFilter = new TouchFilter(touchSet);

    FilterSource filterSource = module.filterSource;
    // Gesture routing gathers eight inputs, including eventProvider and keyboardProvider, and the
    // analytics factory takes the router.
    this.gestureRouter = new GestureRouter(adapterFactory, requestFactory, eventProvider, keyboardProvider, filterSource, touchProvider, httpClientProvider, touchFilter);

    // Timer-based helper shared by memoryProvider, sinkProvider, flowHelper and flowBuffer.
    this.memoryHelper = new MemoryHelper(timer);

    ValueProvider<session.Session> sessionSource2 = appRoot.sessionProvider;
    this.memoryProvider = SingletonProvider.wrap(new MemoryInfoFactory(memoryHelper, sessionSource2, 0));

    this.memorySet = SingletonProvider.wrap(new MemoryListenersFactory(taskProvider, jsonProvider));

    // Memory filters have no single elements; the module's filters and memorySet are whole sets.
    List providers28 = Collections.emptyList();
    List sets28 = new ArrayList<>(2);
    sets28.add(module.memoryFilters);
    sets28.add(memorySet);
    this.memoryFilterSet = new SetProvider<>(providers28, sets28);

    // RefreshListenersFactory here takes context, memoryFilterSet and requestFactory, a different
    // input list from tokenRefreshProvider's.
    this.memoryFilterProvider = SingletonProvider.wrap(new RefreshListenersFactory(module.contextProvider, memoryFilterSet, requestFactory, 1));

    ValueProvider<Context> contextSource2 = module.contextProvider;
    PushSource pushSource = module.pushSource;
    ValueProvider<RateInfo> rateSource2 = appRoot.rateInfoProvider;
    ConfigHolder configHolder2 = appRoot.configHolder;
    ModuleHolder moduleHolder = module.moduleHolder;
    ValueProvider<session.Session> sessionSource3 = appRoot.sessionProvider;
    ValueProvider<BatchQueue> batchSource3 = appRoot.batchQueueProvider;
    // The sink gathers seventeen inputs, among them mediaProvider, featureProvider, fontProvider,
    // memoryProvider and memoryFilterProvider, so it must follow all of them. sinkHelper wraps it
    // for flowHelper and the analytics factory.
    this.sinkProvider = SingletonProvider.wrap(new SinkFactory(contextSource2, pushSource, sdkInfo, memoryHelper, viewFactory, rateSource2, mediaProvider, featureProvider, fontProvider, requestFactory, configHolder2, moduleHolder, taskProvider, memoryProvider, sessionSource3, memoryFilterProvider, batchSource3));

    this.sinkHelper = new SinkHelper(sinkProvider);

    ConfigHolder configHolder3 = appRoot.configHolder;
    // ImageLoaderFactory here takes config and the standard clock source rather than viewFactory
    // and settings.
    this.flowProvider = SingletonProvider.wrap(new ImageLoaderFactory(configHolder3, clockSource, 0));

    ValueProvider<Executor> executorSource8 = appRoot.executorProvider;
    ValueProvider<Context> contextSource3 = module.contextProvider;
    ValueProvider<session.Session> sessionSource4 = appRoot.sessionProvider;
    // Flow channel over flowProvider, an executor, context and session; flowHelper and
    // syncExecutorProvider take it.
    this.flowSourceProvider = SingletonProvider.wrap(new FlowChannelFactory(flowProvider, executorSource8, contextSource3, sessionSource4, 0));

    ValueProvider<FlowOrigin> flowSource = module.flowOriginProvider;
    this.flowHelper = new FlowHelper(flowSource, memoryHelper, flowSourceProvider, sinkHelper, 1);

    ValueProvider<FlowOrigin> flowSource2 = module.flowOriginProvider;
    this.flowBuffer = new FlowBuffer(flowSource2, memoryHelper, 2);

    this.flowFactory = new FlowFactory(viewFactory);
    this.flowCacheProvider = SingletonProvider.wrap(new FlowCacheFactory(flowFactory, 0));

    ProviderSource providerSource = module.providerSource;
    ModuleHolder moduleHolder2 = module.moduleHolder;
    ValueProvider<Executor> executorSource9 = appRoot.executorProvider;
    // Collects flowHelper, flowBuffer and flowCacheProvider; batchProvider and the analytics
    // factory take the router.
    this.flowRouter = new FlowRouter(providerSource, moduleHolder2, settingsHolder, viewFactory, flowHelper, flowBuffer, executorSource9, flowCacheProvider);

    // Filled in below, once the providers that depend on it exist.
    this.deferred = new DeferredProvider<>();

    // These handlers receive deferred rather than the analytics object, because that object's
    // factory below takes these handlers. This breaks the construction cycle.
    this.callbackProvider = SingletonProvider.wrap(new DragListenerFactory(touchHelper, deferred, viewFactory, 1));
    this.errorHandlerProvider = SingletonProvider.wrap(new ErrorHandlerFactory(touchHelper, deferred, viewFactory, 2));
    this.retryProvider = SingletonProvider.wrap(new retry.RetryHandlerFactory(touchHelper, deferred, viewFactory, 1));
    this.throttleProvider = SingletonProvider.wrap(new ThrottleHandlerFactory(deferred, viewFactory, 0));

    ContextHolder contextHolder5 = module.contextHolder;
    this.batchProvider = SingletonProvider.wrap(new BatchHandlerFactory(contextHolder5, viewFactory, flowRouter, deferred));

    ContextHolder contextHolder6 = module.contextHolder;
    ModuleHolder moduleHolder3 = module.moduleHolder;
    this.batchHelper = new BatchHelper(contextHolder6, moduleHolder3);

    ValueProvider<Executor> executorSource10 = appRoot.executorProvider;
    PushSource pushSource2 = module.pushSource;
    ValueProvider<RateInfo> rateSource3 = appRoot.rateInfoProvider;
    ConfigHolder configHolder4 = appRoot.configHolder;
    ContextHolder contextHolder7 = module.contextHolder;
    ValueProvider<DiagnosticInfo> diSource = appRoot.diagnosticInfoProvider;
    // Sets the deferred delegate last, once every handler, gestureRouter, sinkHelper and
    // flowRouter exist; getAnalytics resolves through it.
    DeferredProvider.setDelegate(deferred, SingletonProvider.wrap(new AnalyticsFactory(gestureRouter, executorSource10, viewFactory, sinkHelper, flowRouter, settingsHolder, pushSource2, callbackProvider, errorHandlerProvider, retryProvider, throttleProvider, batchProvider, batchHelper, rateSource3, configHolder4, contextHolder7, flowCacheProvider, clockProvider, diSource)));

    ValueProvider<DropTarget> dropSource = module.dropTargetProvider;
    ValueProvider<CacheStore> cacheSource = module.cacheStoreProvider;
    // Sync and upload take the same feature, navigator, drop target, pointer and cache providers.
    // Sync adds requestFactory and permissionChecker, and upload adds fontProvider.
    this.syncProvider = SingletonProvider.wrap(new SyncManagerFactory(featureProvider, navigationProvider, dropSource, pointerProvider, cacheSource, requestFactory, permissionChecker));

    ValueProvider<Context> contextSource4 = module.contextProvider;
    // FlowBuffer here takes context and requestFactory, unlike the flowBuffer field's arguments;
    // syncExecutorProvider takes it.
    this.syncContextProvider = SingletonProvider.wrap(new FlowBuffer(contextSource4, requestFactory, 1));

    ValueProvider<Executor> executorSource11 = appRoot.executorProvider;
    this.syncExecutorProvider = SingletonProvider.wrap(new SyncExecutorFactory(executorSource11, flowSourceProvider, syncContextProvider));

    ValueProvider<DropTarget> dropSource2 = module.dropTargetProvider;
    ValueProvider<CacheStore> cacheSource2 = module.cacheStoreProvider;
    this.uploadProvider = SingletonProvider.wrap(new UploaderFactory(featureProvider, navigationProvider, dropSource2, pointerProvider, cacheSource2, fontProvider));
  }

  @Override public PushChannel getPushChannel() { throw null; }
  @Override public EventSource getEventSource() { throw null; }
  @Override public LogSink getLogSink() { throw null; }

  @Override
  public Analytics getAnalytics() {
    // Returns the deferred provider's value cast to Analytics. By then the constructor has set its
    // delegate to the analytics factory.
    return (Analytics) deferred.get();
  }
}

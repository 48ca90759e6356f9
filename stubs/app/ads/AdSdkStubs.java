// Stand-in for the ads SDK's internals: compile-only shapes, nothing calls them.
package app.ads;
import android.content.Context;import java.util.*;import java.util.concurrent.*;
/**
 * Declares package-private types of the app.ads package that carry no behaviour of their own. Each
 * constructor ignores its arguments. Each method with a body is empty or returns a fixed null,
 * false or 0, except PlaybackController.toWindowPosition, which hands back its third argument
 * unchanged. No field is given a value here, so static fields such as the INSTANCE and DEFAULT
 * holders stay null and int fields stay zero. These classes therefore supply only names, field
 * layouts and signatures for code that refers to them.
 */
class Account{}
class AccountFactory{AccountFactory(Object a,int b){}}
class ActiveViewUnit{}
class ActiveViewUntrackListener{ActiveViewUntrackListener(Object a){}}
class ActiveViewUpdateListener{ActiveViewUpdateListener(Object a){}}
class ActivityTracker{}
class AdArguments{Object config,details;String identifier;AdMetadata metadata(){return null;}}
class AdConfig{}
class AdDetails{}
class AdEventEmitter{}
class AdEventEmitterFactory{AdEventEmitterFactory(Object a,int b){}}
class AdEventListener{}
class AdExecutor{}
class AdExecutors{static AdExecutor primaryExecutor,secondaryExecutor;}
class AdImpressionListener{}
class AdInfo{AdInfo(Object a,Object b,Object c,Object d){}}
class AdLoadEmitter{}
class AdLoadEmitterFactory{AdLoadEmitterFactory(Object a,int b){}}
class AdLoadListener{}
class AdLoadListenerEntryFactory{AdLoadListenerEntryFactory(Object a,Object b,int c){}}
class AdLoadSourceFactory{AdLoadSourceFactory(Object a,Object b,Object c){}}
class AdLoaderFactory{AdLoaderFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class AdMetadata{}
class AdModule{ValueProvider<CacheStore> cacheStoreProvider;ContextHolder contextHolder;ValueProvider<Context> contextProvider;ValueProvider<CredentialStore> credentialStoreProvider;ValueProvider<DropTarget> dropTargetProvider;Object eventListenerPrimary,eventListenerSecondary,eventListenersPrimary,eventListenersSecondary,gestureListeners,interceptorListener,interceptorListenersPrimary,interceptorListenersSecondary,keyboardListenerFirst,keyboardListenerFourth,keyboardListenerSecond,keyboardListenerThird,keyboardListenersFirst,keyboardListenersSecond,keyboardListenersThird,mediaListenerPrimary,mediaListenerSecondary,mediaListenersPrimary,mediaListenersSecondary,memoryFilters,pointerListeners,rateLimitListeners,sessionListenersPrimary,sessionListenersSecondary,textListeners,themeListeners,touchListener,touchListeners,zoomListeners;FilterSource filterSource;ValueProvider<FlowOrigin> flowOriginProvider;ModuleHolder moduleHolder;ProviderSource providerSource;PushSource pushSource;ValueProvider<RetryState> retryStateProvider;ValueProvider<String> stringProvider;ValueProvider<TouchConfig> touchConfigProvider;}
class AdNotifier{}
class AdNotifierFactory{AdNotifierFactory(Object a,Object b,int c){}}
class AdOpenEmitter{}
class AdOpenEmitterFactory{AdOpenEmitterFactory(Object a){}}
class AdOpenListener{}
class AdOpenTracker{}
class AdRequestBuilder{}
class AdRequestBuilderFactory{AdRequestBuilderFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k){}}
class AdRequestModule{}
class AdRequestSpec{AdRequestSpec(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class AdSession{}
class AdSpec{AdSpec(Object a,Object b,Object c,int d,Object e,Object f,Object g){}}
class AdapterFactory{AdapterFactory(Object a){}AdapterFactory(Object a,int b){}AdapterFactory(Object a,Object b,int c){}}
class AdapterRegistry{}
class Analytics{}
class AnalyticsFactory{AnalyticsFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k,Object l,Object m,Object n,Object o,Object p,Object q,Object r,Object s){}}
class AppBindings{AppBindings(Object a,int b){}}
class AppCollectorFactory{AppCollectorFactory(Object a,Object b,int c){}}
abstract class AppComponentBase{abstract CacheManager cacheManager();abstract Configuration configuration();abstract ContentComponent contentComponent();abstract Coordinator coordinator();abstract EventComponent eventComponent();abstract Executor executor();abstract extra.ExtraComponent extraComponent();abstract FeatureComponent featureComponent();abstract LoaderComponent loaderComponent();abstract MediaComponent mediaComponent();abstract Monitor monitor();abstract Pool<PoolItem> pool();abstract Profiler profiler();abstract QueryComponent queryComponent();abstract core.Registrar registrar();abstract ScheduledExecutorService scheduledExecutor();abstract ScopedComponent scopedComponent(Scope a);abstract core.Service service();abstract SessionComponent sessionComponent();abstract Subcomponent subcomponent();abstract TaskComponent taskComponent();abstract Telemetry telemetry();abstract Timeout timeout();abstract Tracker tracker();abstract ViewComponent viewComponent();}
class AppConfig{Object config,params;String requestId;RequestExtras extras(){return null;}}
class AppContextFactory{}
class AppData{}
class AppDataTaskFactory{AppDataTaskFactory(Object a){}}
class AppEventEmitter{}
class AppEventEmitterFactory{AppEventEmitterFactory(Object a,Object b,int c){}}
class AppEventListener{}
class AppHolder{AppHolder(Object a){}}
class AppModule{}
class AppSource{AppSource(Object a){}}
class Archive{}
class AsyncCodecAdapter{AsyncCodecAdapter(Object a,Object b,Object c){}static void configure(Object a,Object b,Object c){}void release(){}static String threadName(int a,Object b){return null;}}
class AttestationResult{AttestationResult(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j){}}
class AttributesPayload{}
class AuctionFactory{AuctionFactory(Object a,int b){}}
class AuctionHelper{AuctionHelper(Object a){}}
class AuctionListener{}
class AuctionListenerFactory{AuctionListenerFactory(Object a,Object b,Object c,int d){}}
class AuctionRepository{}
class AudioHandler{AudioHandler(Object a,Object b){}}
class AuthFactory{AuthFactory(Object a,Object b,int c){}}
class AuthSource{AuthSource(Object a,Object b,Object c){}}
class AuthSpec{AuthSpec(Object a,Object b,int c){}}
class AuthState{}
class BackgroundExecutor{}
class BackgroundExecutors{static Object backgroundExecutor;}
class BackgroundListener{}
class BadgeEmitter{}
class BadgeEmitterFactory{BadgeEmitterFactory(Object a,Object b,Object c){}}
class BadgeListener{}
class BannerFactory{BannerFactory(Object a,Object b){}BannerFactory(Object a,Object b,int c){}}
class BannerListener{}
class BannerListenerFactory{BannerListenerFactory(Object a,Object b){}}
class BannerModel{}
class BannerModelFactory{BannerModelFactory(Object a,Object b,int c){}}
abstract class BaseAdRequestComponent{abstract PrimaryListenerBundle buildPrimaryBundle();abstract SecondaryListenerBundle buildSecondaryBundle();abstract AdLoadEmitter getAdLoadEmitter();abstract ViewState getViewState();}
abstract class BaseComponent{Object accountInfo,adIdentity,adSettings,appInfo,appSettings,appState,authStoreProvider,cacheStoreProvider,callbackInstance,configModule,consentStore,contextModule,contextOptions,cookieStoreProvider,deviceInfo,deviceOptions,deviceState,eventLogger,eventStoreProvider,executorProvider,labelProvider,loadQueue,locatorProvider,logger,networkClient,pathStoreProvider,pendingTasksProvider,platformService,preferencesProvider,queueConfig,queueLimits,reporterProvider,requestStoreProvider,resolverProvider,scheduledExecutorProvider,sessionStoreProvider,signalCollector,signalLoaderProvider,threadConfig,timeSource,trackerProvider,urlPinger,zoneInstance;AppContextFactory appContext;Provider<ClockSource> clock;Provider<Executor> executor;InstanceProvider<NetworkInfo> networkInfo;InstanceProvider<PackageState> packageState;Provider<ScheduledExecutorService> scheduledExecutor;abstract Analytics getAnalytics();abstract EventSource getEventSource();abstract LogSink getLogSink();abstract PushChannel getPushChannel();}
class BaseTaskSpec{BaseTaskSpec(Object a){}}
class BatchHandler{}
class BatchHandlerFactory{BatchHandlerFactory(Object a,Object b,Object c,Object d){}}
class BatchHelper{BatchHelper(Object a,Object b){}}
class BatchQueue{}
class BidDetails{Token token;}
class BidModel{BidDetails details;}
class Bidder{}
class BidderFactory{BidderFactory(Object a){}BidderFactory(Object a,Object b,Object c){}}
class BidderModel{}
class BinderFactory{BinderFactory(Object a,Object b,int c){}}
interface Binding{Object get();}
class Bridge{}
class BridgeCacheFactory{BridgeCacheFactory(Object a,Object b,int c){}}
class BridgeFactory{BridgeFactory(Object a,Object b){}BridgeFactory(Object a,Object b,int c){}}
class BridgeHelper{BridgeHelper(Object a,Object b,Object c,Object d){}}
class BridgeProviderFactory{BridgeProviderFactory(Object a){}}
class BuildUrlTaskModule{static Object factory;}
class BuilderAdEventListenerFactory{BuilderAdEventListenerFactory(Object a,Object b,int c){}}
class BuilderDismissListenerFactory{BuilderDismissListenerFactory(Object a,Object b,int c){}}
class BuilderImpressionListenerFactory{BuilderImpressionListenerFactory(Object a,Object b,int c){}}
class BuilderOpenListenerFactory{BuilderOpenListenerFactory(Object a,Object b,int c){}}
class BuilderVideoListenerFactory{BuilderVideoListenerFactory(Object a,Object b,int c){}}
class BundleEmitter{}
class BundleEmitterFactory{BundleEmitterFactory(Object a,int b){}}
interface BundleFiller{void fillBundle(Object a);}
class BundleListener{}
class BundleUtils{static android.os.Bundle childBundle(Object a,Object b){return null;}static void putIntIf(Object a,Object b,int c,boolean d){}static void putStringIf(Object a,Object b,Object c,boolean d){}}
class Cache{}
class CacheComponent{}
class CacheEntry{CacheEntry(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class CacheEntryFactory{CacheEntryFactory(Object a,Object b,Object c,int d){}}
class CacheFactory{CacheFactory(Object a){}CacheFactory(Object a,Object b,int c){}}
class CacheIndex{}
class CacheListener{}
class CacheListenerFactory{CacheListenerFactory(Object a,Object b,Object c,int d){}}
class CacheManager{}
class CacheManagerFactory{CacheManagerFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class CacheModule{CacheModule(Object a){}}
class CachePolicy{}
class CachePolicyFactory{CachePolicyFactory(Object a,Object b,int c){}}
class CacheReader{CacheReader(Object a){}}
class CacheRequest{CacheRequest(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class CacheService{}
class CacheServiceHolder{connection.ServiceClient client;Object lock,service;static void disconnect(Object a){}}
class CacheStore{}
class CacheStoreFactory{CacheStoreFactory(Object a,int b){}}
class CacheWrapper{CacheWrapper(Object a){}}
class CachedProvider{static Provider of(Object a){return null;}}
class CachedSource{static Source of(Object a){return null;}}
class CachedValue{static ValueSource of(Object a){return null;}}
class CachingProvider{static Provider wrap(Object a){return null;}}
class CallbackExecutor{}
class CallbackExecutors{static CallbackExecutor INSTANCE;}
class CallbackHandler{}
class CallbackListenerFactory{CallbackListenerFactory(Object a,Object b){}}
class CallbackSetFactory{CallbackSetFactory(Object a,Object b,Object c,int d){}}
class CallbackThreadSupplier{CallbackThreadSupplier(int a){}int trackType;}
class Catalog{}
class ChainEmitter{}
class ChainEntryFactory{ChainEntryFactory(Object a,Object b,int c){}}
class ChainExecutor{ChainExecutor(Object a){}}
class ChainFactory{ChainFactory(Object a,Object b){}ChainFactory(Object a,Object b,int c){}ChainFactory(Object a,Object b,Object c,int d){}}
class ChainListener{}
class ChainedFactory{ChainedFactory(Object a,Object b){}ChainedFactory(Object a,Object b,int c){}}
class ChannelHandler{}
enum ChannelType{SIGNALS,RENDERER}
class CheckState{boolean isVisible(){return false;}}
class Checks{static void checkState(boolean a){}}
class ClickEmitter{}
class ClickReporter{}
class ClickReporterFactory{ClickReporterFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}}
class ClickSupportFactory{ClickSupportFactory(Object a,int b){}}
class Client{}
class ClientConfigModule{Object bid,clock;String label;Token token(){return null;}}
class ClientInfo{}
class ClientSource{ClientSource(Object a){}}
class Clock{}
class ClockFactory{ClockFactory(Object a){}ClockFactory(Object a,int b){}}
class ClockSource{}
class ClockSources{static ClockSource standard;}
interface CodecAdapter{int dequeueInputBufferIndex();int dequeueOutputBufferIndex(android.media.MediaCodec.BufferInfo a);void flush();java.nio.ByteBuffer getInputBuffer(int a);java.nio.ByteBuffer getOutputBuffer(int a);android.media.MediaFormat getOutputFormat();void queueInputBuffer(int a,int b,long c,int d);void queueSecureInputBuffer(int a,CryptoData b,long c);void release();void releaseOutputBuffer(int a,boolean b);void releaseOutputBufferTimed(int a,long b);void setOutputSurface(android.view.Surface a);void setParameters(android.os.Bundle a);void setVideoScalingMode(int a);void start();}
class CodecInfo{String name;}
class CollectionListener{}
class CollectionListenerFactory{CollectionListenerFactory(Object a,Object b,Object c,int d){}}
class CollectionSink{CollectionSink(Object a,Object b,int c){}}
class Collector<T>{}
class CombinedFactory{CombinedFactory(Object a,Object b){}}
class CompletionEmitter{}
class CompletionEmitterFactory{CompletionEmitterFactory(Object a){}}
class CompletionListener{}
abstract class ComponentBase{abstract AdapterRegistry getAdapterRegistry();abstract AttestationResult getAttestation();abstract CacheEntry getCache();abstract DeviceInfo getDeviceInfo();abstract FlagRegistry getFlagRegistry();abstract LauncherModel getLauncherModel();abstract MediaStore getMediaStore();abstract PixelRegistry getPixelRegistry();abstract RendererRegistry getRendererRegistry();abstract SettingsResult getSettings();}
class ComponentBinding{ComponentBinding(Object a){}}
class Conditions{static void check(boolean a){}}
class ConfigHolder{}
class ConfigInfo{}
class ConfigLoadTask{ConfigLoadTask(Object a){}}
class ConfigModule{Object config(){return null;}}
class ConfigSource{}
class ConfigSourceFactory{ConfigSourceFactory(Object a,Object b,int c){}}
class ConfigStringBinding{ConfigStringBinding(Object a,int b){}}
class Configuration{Configuration(Object a){}Object codecInfo,format,surface;}
class ConsentFactory{ConsentFactory(Object a,Object b,Object c,Object d,Object e,int f){}}
class ConsentListener{}
class ConsentState{}
class ContentBridge{}
class ContentComponent{ContentComponent(Object a){}}
class ContentHost{}
class ContextBinding implements Source{ContextBinding(Object a){}Context context(){return null;}}
class ContextExtras{ContextExtras(Object a){}}
class ContextFactory{ContextFactory(Object a,Object b){}ContextFactory(Object a,Object b,Object c){}}
class ContextHolder{}
class ContextInfo{ContextInfo(Object a){}}
class ContextModule{Provider adConfig;Object adapterListener,adapterListenerExtra,adapterListenerSet,adapterListenerSetExtra,appEvents,bannerListenerSet,displayTracker,eventListenerSet,flagListenerSet,keyListenerSet,loadListenerOverrides,loadListenerSet,pixelListener,pixelListenerExtra,pixelListenerSet,pixelListenerSetExtra,pluginListener,pluginListenerExtra,pluginListenerSet,pluginListenerSetExtra,purchaseListenerSet,renderListenerSet,requestFactory,requestTag,slotListenerSet,taskRunner,trackingListenerSet,viewRegistry,webListener,webListenerFourth,webListenerSecond,webListenerSet,webListenerSetSecond,webListenerSetThird,webListenerThird;Provider<Context> appContext;Provider<ConsentListener> consentListener;Provider<LocaleInfo> localeInfo;ContextSettings settings;}
class ContextSettings{Set defaultListeners;RequestOptions options;}
class ContextSource{ContextSource(Object a){}}
class Controller{}
class ControllerAdapter{ControllerAdapter(Object a,Object b,int c){}}
class CookieFactory{CookieFactory(Object a,int b){}}
class CookieProvider{CookieProvider(Object a,Object b,int c){}}
class CookieSource{CookieSource(Object a,Object b,int c){}}
class CookieSpec{CookieSpec(Object a,Object b,int c){}}
class CookieState{}
class Coordinator{}
class CoordinatorFactory{CoordinatorFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j){}}
class CoreModule{Object appInfo,connectivity,contextHolder,executor,httpStack,metrics,pingSender,reportClient,requestStore,scheduledExecutor,settingsSource,sink,siteCache,timeSource,validatorConfig;Provider<Scheduler> scheduler;}
class CountState{}
class Counter{}
class CounterFactory{CounterFactory(Object a,int b){}}
class CounterOwner{Object target;}
abstract class CounterState{int total;}
class Creative{}
class CreativeFactory{CreativeFactory(Object a){}}
class CredentialStore{}
class Credentials{}
class CredentialsFactory{CredentialsFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k){}}
class CryptoData{android.media.MediaCodec.CryptoInfo cryptoInfo;}
class CursorListenerFactory{CursorListenerFactory(Object a,Object b){}}
class DataFactory{DataFactory(Object a,Object b,int c){}}
class DataListenerFactory{DataListenerFactory(Object a,Object b,int c){}}
class DataSource{DataSource(Object a,Object b,int c){}}
class DataSpec{DataSpec(Object a,Object b,int c){}}
class Deadline{}
class DecoratorFactory{DecoratorFactory(Object a,Object b,int c){}}
class DecoratorSource{}
class DefaultExecutors{static Object instance;}
class DefaultLabel{static DefaultLabel INSTANCE;}
class DefaultWorkerService{}
class DeferredProvider<T>{T get(){return null;}static void setDelegate(Object a,Object b){}}
class DelayedBridge{DelayedBridge(Object a,Object b){}DelayedBridge(Object a,Object b,int c){}}
class DelegateProvider<T>{T get(){return null;}static void setDelegate(Object a,Object b){}}
class Detail{}
class DetailFactory{DetailFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}}
class DeviceCollectorFactory{DeviceCollectorFactory(Object a,Object b,int c){}}
class DeviceData{}
class DeviceDataTask{DeviceDataTask(Object a,Object b){}}
class DeviceInfo{static int SDK_INT;}
class DeviceInfoFactory{DeviceInfoFactory(Object a,int b){}DeviceInfoFactory(Object a,Object b,Object c,Object d){}}
class DeviceJsonFactory{DeviceJsonFactory(Object a,int b){}}
class DeviceLocator{DeviceLocator(Object a){}}
class DeviceSignals{DeviceSignals(Object a,Object b,Object c){}}
class DiagnosticInfo{}
class DialogEmitter{}
class DialogEmitterFactory{DialogEmitterFactory(Object a){}}
class DialogListener{}
class DirectExecutor{}
class DirectExecutors{static DirectExecutor DEFAULT;}
class DismissEmitterFactory{DismissEmitterFactory(Object a){}}
class DismissListener{}
class DispatchBridge{}
class DispatchEvent{}
class DispatchFactory{DispatchFactory(Object a,Object b,Object c){}DispatchFactory(Object a,Object b,Object c,int d){}DispatchFactory(Object a,Object b,Object c,Object d,Object e){}}
interface DispatchListener{void dispatch(DispatchEvent a);}
class DispatchTask implements Runnable{DispatchTask(Object a,Object b){}public void run(){}}
class Dispatcher{Dispatcher(Object a,Object b,Object c){}}
class DispatcherAdEventListenerFactory{DispatcherAdEventListenerFactory(Object a,Object b,int c){}}
class DispatcherAppEventListenerFactory{DispatcherAppEventListenerFactory(Object a,Object b){}}
class DispatcherClickListenerFactory{DispatcherClickListenerFactory(Object a,Object b){}}
class DispatcherDismissListenerFactory{DispatcherDismissListenerFactory(Object a,Object b){}}
class DispatcherFactory{DispatcherFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class DispatcherImpressionListenerFactory{DispatcherImpressionListenerFactory(Object a,Object b,int c){}}
class DispatcherOpenListenerFactory{DispatcherOpenListenerFactory(Object a,Object b,int c){}}
class DispatcherRewardListenerFactory{DispatcherRewardListenerFactory(Object a,Object b,int c){}}
class Display{}
class DisplayFactory{DisplayFactory(Object a,Object b,int c){}}
class DisplayInfo{}
class DisplayInfoFactory{DisplayInfoFactory(Object a,int b){}}
class DragHelper{DragHelper(Object a){}}
class DragListener{}
class DragListenerFactory{DragListenerFactory(Object a,Object b,Object c,int d){}}
class DropManager{}
class DropManagerFactory{DropManagerFactory(Object a,Object b,Object c){}}
class DropTarget{}
class EmitterBinding{EmitterBinding(Object a,int b){}}
class EmitterFactory{EmitterFactory(Object a,int b){}}
class EmojiListener{}
class Entry{}
class EntryBinding{static EntryBinding INSTANCE;}
class Environment{}
class EnvironmentFactory{EnvironmentFactory(Object a,Object b,int c){}}
class EnvironmentInfo{}
class EnvironmentProvider{EnvironmentProvider(Object a,Object b,int c){}}
class EqModel{}
class ErrorHandler{}
class ErrorHandlerFactory{ErrorHandlerFactory(Object a,Object b,Object c,int d){}}
class ErrorLogger{void logException(Object a,Object b){}}
class Event{}
class EventBus{}
class EventComponent{EventComponent(Object a){}}
class EventData{}
class EventFanout{EventFanout(Object a){}}
class EventFeed{}
class EventFeedFactory{EventFeedFactory(Object a,Object b,int c){}}
class EventHub{EventHub(Object a){}}
class EventListener{void onEvent(Object a,Object b,Object c){}}
class EventListenerEntryFactory{EventListenerEntryFactory(Object a,Object b){}EventListenerEntryFactory(Object a,Object b,int c){}}
class EventPayload{}
class EventRegistry{}
class EventRegistryFactory{EventRegistryFactory(Object a){}}
class EventSource{EventSource(Object a){}}
class EventSourceFactory{EventSourceFactory(Object a,int b){}}
class EventUploader{}
class ExecutorBindings{ExecutorBindings(Object a,int b){}}
class ExecutorHandle{}
class ExecutorHandleFactory{ExecutorHandleFactory(Object a,Object b,Object c,int d){}}
class ExecutorListener<T>{ExecutorListener(Object a,Object b){}}
class ExecutorModule{static TaskExecutor executor;static Object httpTaskFactory;static SchedulerFactory schedulerFactory;}
class ExecutorPool{static ListenerExecutor shared;}
abstract class ExecutorSource implements ValueSource{}
class ExpiryListener{}
class ExpiryMonitor{}
class ExpiryMonitorFactory{ExpiryMonitorFactory(Object a,Object b,Object c){}}
class ExtraModule{}
interface Factory{default Object create(){return null;}default Object get(){return null;}}
class FactoryModel{Object create(Object a,Object b,Object c){return null;}}
interface FailureCallback{Object onFailure(Object a);}
class FallbackFactory{FallbackFactory(Object a,Object b,int c){}}
interface FallbackFunction{PendingResult recover(Object a);}
class FeatureComponent{FeatureComponent(Object a){}}
class FeatureSet{}
class FeatureSetFactory{FeatureSetFactory(Object a,int b){}}
class Feed{}
class FeedBadgeBinding{FeedBadgeBinding(Object a,Object b,Object c,int d){}}
class FeedChainBinding{FeedChainBinding(Object a,Object b,Object c,int d){}}
class FeedDialogBinding{FeedDialogBinding(Object a,Object b,Object c,int d){}}
class FeedFactory{FeedFactory(Object a,Object b,int c){}FeedFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class FeedPresenterBinding{FeedPresenterBinding(Object a,Object b){}}
class FetchFactory{FetchFactory(Object a,Object b,Object c,int d){}}
class FetchListener{}
class FilterManager{}
class FilterSource{}
class FixedList{}
class FixedListBuilder<T>{FixedListBuilder(int a){}void add(Object a){}void addAll(Object a){}FixedList build(){return null;}}
class FlagFactory{FlagFactory(Object a){}}
class FlagListener{}
class FlagListenerFactory{FlagListenerFactory(Object a,Object b,int c){}}
class FlagRegistry{}
class FlagSet{}
class Flags{}
class FlagsBinding{FlagsBinding(Object a,int b){}}
class FlowBuffer{FlowBuffer(Object a,Object b,int c){}}
class FlowCache{}
class FlowCacheFactory{FlowCacheFactory(Object a,int b){}}
class FlowChannel{}
class FlowChannelFactory{FlowChannelFactory(Object a,Object b,Object c,Object d,int e){}}
class FlowFactory{FlowFactory(Object a){}}
class FlowHelper{FlowHelper(Object a,Object b,Object c,Object d,int e){}}
class FlowOrigin{}
class FlowRouter{FlowRouter(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class FontManager{}
class FontManagerFactory{FontManagerFactory(Object a,int b){}}
class FormatInfo{}
class FormatListenerFactory{FormatListenerFactory(Object a,Object b,int c){}}
class Frame{}
class FrameEmitter{}
class FrameQueueBinding{static FrameQueueBinding INSTANCE;}
class FrozenSet{}
class FrozenSetBuilder<T>{FrozenSetBuilder(int a){}void add(Object a){}void addAll(Object a){}FrozenSet build(){return null;}}
class FutureUtils{static PendingResult immediate(Object a){return null;}}
class GestureController{void onGesture(Object a,boolean b){}}
class GestureManager{}
class GestureManagerFactory{GestureManagerFactory(Object a){}}
class GestureRouter{GestureRouter(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
enum GestureType{FLICK,SHAKE,NONE}
class GmsSignalsTaskModule{static Object factory;}
class HandlerFactory{HandlerFactory(Object a,int b){}}
class HandlerGraph<T>{HandlerGraph(Object a){}}
class HandlerRegistration{HandlerRegistration(Object a,Object b){}}
class HeaderFactory{HeaderFactory(Object a,Object b,int c){}}
class HostSource{HostSource(Object a){}}
class HttpClient{}
class HttpModule{HttpModule(Object a){}}
class HubChainBinding{HubChainBinding(Object a,Object b,int c){}}
class HubLayoutBinding{HubLayoutBinding(Object a,Object b){}HubLayoutBinding(Object a,Object b,int c){}}
class HubMenuBinding{HubMenuBinding(Object a,Object b){}}
class HubPresenterBinding{HubPresenterBinding(Object a,Object b,int c){}}
class HubResolverBinding{HubResolverBinding(Object a,Object b){}}
class HubToastBinding{HubToastBinding(Object a,Object b){}}
class HubUserBinding{HubUserBinding(Object a,Object b,int c){}}
class Identity{}
class IdentityFactory{IdentityFactory(Object a,Object b,Object c,Object d){}}
class ImageHandler{}
class ImageHandlerFactory{ImageHandlerFactory(Object a,Object b,Object c,Object d,Object e,int f){}}
class ImageHelper{ImageHelper(Object a,Object b){}}
class ImageLoader{}
class ImageLoaderFactory{ImageLoaderFactory(Object a,Object b,int c){}}
class ImpressionEmitter{}
class ImpressionEmitterFactory{ImpressionEmitterFactory(Object a,int b){}}
class ImpressionListener{}
class ImpressionReporter{}
class ImpressionReporterFactory{ImpressionReporterFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class Index{}
class IndexBinding{static IndexBinding INSTANCE;}
class InfoBinding{InfoBinding(Object a){}}
class InfoFactory{InfoFactory(Object a,Object b){}}
class InfoValue{InfoValue(Object a){}}
class InstanceBinding{static Object of(Object a){return null;}}
interface InstanceProvider<T>{T get();}
class InstanceValue{static ValueFactory of(Object a){return null;}}
class InterceptorDefaults{static InterceptorDefaults INSTANCE;}
class InterstitialFactory{InterstitialFactory(Object a,Object b,int c){}}
class Journal{}
class JournalFactory{JournalFactory(Object a,Object b,Object c,int d){}}
class JsonBinding{JsonBinding(Object a,int b){}}
class JsonBridge{}
class JsonBridgeFactory{JsonBridgeFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class JsonFactory{JsonFactory(Object a,Object b){}JsonFactory(Object a,Object b,int c){}}
class JsonSource{}
class KeyBundle{}
class KeyFactory{KeyFactory(Object a){}}
class KeyHolder{KeyHolder(Object a,Object b,Object c){}}
class KeyListener{}
class KeyListenerFactory{KeyListenerFactory(Object a,Object b){}}
class KeyValueSpec{KeyValueSpec(Object a,Object b,int c){}}
class KeyboardHelper{KeyboardHelper(Object a,Object b,int c){}}
class KeyboardManager{}
class KeyboardManagerFactory{KeyboardManagerFactory(Object a,int b){}}
class Launcher{Launcher(Object a,int b){}}
class LauncherFactory{LauncherFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k,Object l,Object m,Object n,Object o,Object p,Object q){}}
class LauncherModel{}
class LayoutEmitter{}
class LayoutEmitterFactory{LayoutEmitterFactory(Object a,int b){}}
class LayoutListener{}
class LazyFactory{LazyFactory(Object a,int b){}}
class LazyValue{}
class Lifecycle{}
class LifecycleFactory{LifecycleFactory(Object a,Object b,int c){}}
class LifecycleModel{}
class LifecycleState{}
class LimitSpec{LimitSpec(Object a,Object b,int c){}}
class LimitState{}
class Limiter{}
class LimiterFactory{LimiterFactory(Object a,int b){}}
class Listener<T>{}
class ListenerContext{Object index,tag;}
class ListenerEntry<T>{ListenerEntry(Object a,Object b){}}
class ListenerExecutor{}
class ListenerExecutors{static Object DEFAULT;}
class ListenerFactory{ListenerFactory(Object a,Object b,int c){}}
class ListenerGroup{ListenerGroup(Object a){}}
class ListenerList{}
class ListenerListBuilder<T>{ListenerListBuilder(int a){}void add(Object a){}void addAll(Object a){}ListenerList build(){return null;}}
class ListenerPair<T>{ListenerPair(Object a,Object b){}}
class ListenerSetBridge{ListenerSetBridge(Object a,Object b,Object c,int d){}}
class ListenerSetFactory{ListenerSetFactory(Object a,Object b,Object c){}ListenerSetFactory(Object a,Object b,Object c,int d){}}
class LoadEmitter{}
class LoadEmitterFactory{LoadEmitterFactory(Object a){}}
class LoadListener{}
class LoadListenerBinding{LoadListenerBinding(Object a,Object b,int c){}}
class LoadStateFactory{LoadStateFactory(Object a){}}
interface LoadedConfig{}
class Loader<T,U>{}
class LoaderComponent{LoaderComponent(Object a){}}
class LoaderFactory{LoaderFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class LoaderModel{}
class LocaleHelper{LocaleHelper(Object a,Object b,int c){}}
class LocaleInfo{}
class LocaleInfoFactory{LocaleInfoFactory(Object a,Object b,int c){}}
class Locales{static Locales INSTANCE;}
class LocationFactory{LocationFactory(Object a,Object b,Object c,Object d){}}
class Locator{Locator(Object a){}}
class LocatorSpec{LocatorSpec(Object a,Object b,Object c,int d){}}
class LockSpec{LockSpec(Object a,int b){}}
class LogEntry{}
class LogSink{int level;}
class Logger{}
class LoggerFactory{LoggerFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class LoggerHolder{ErrorLogger errorLog;}
class LoopSpec{LoopSpec(Object a,int b){}}
class MediaCache{MediaCache(Object a,Object b){}}
class MediaComponent{MediaComponent(Object a){}}
class MediaEmitter{}
class MediaListener{}
class MediaListenerFactory{MediaListenerFactory(Object a,Object b,int c){}}
class MediaListenerGroup{MediaListenerGroup(Object a){}}
class MediaManager{}
class MediaManagerFactory{MediaManagerFactory(Object a,int b){}}
class MediaStore{}
class MediaStoreFactory{MediaStoreFactory(Object a,Object b,int c){}}
class MediationListener{}
class MemoryHelper{MemoryHelper(Object a){}}
class MemoryInfo{}
class MemoryInfoFactory{MemoryInfoFactory(Object a,Object b,int c){}}
class MemoryListener{}
class MemoryListenersFactory{MemoryListenersFactory(Object a,Object b){}}
class MenuEmitter{}
class MessageBus{Object engine;void checkReady(){}}
interface MessageHandler{void handleGesture(Map<String, String> a);}
class MessageInfo{MessageInfo(Object a,Object b,Object c){}}
interface MessageView{}
class MetaData{}
class MetaFactory{MetaFactory(Object a,int b){}}
class MetadataFactory{ServiceMetadata provide(){return null;}}
class MiscBindings{MiscBindings(Object a,int b){}}
class ModuleDefaults{FormatInfo formatInfo;Set listeners;}
class ModuleExtras{ModuleExtras(Object a){}}
class ModuleHolder{Object backgroundExecutor,debugSettings,displayListeners,extraBannerListener,extraBannerListeners,extraFetchListener,extraFetchListeners,extraRequestListeners,extraSessionListeners,firstMediationListener,firstMediationListeners,flagListeners,fourthMediationListener,limitOptions,nativeListeners,primaryBannerListener,primaryBannerListeners,primaryFetchListener,primaryFetchListeners,primaryRequestListeners,primarySessionListeners,renderOptions,reportSink,requestLabel,requestListener,rewardListeners,scopeListeners,screenInfo,secondMediationListener,secondMediationListeners,sizeListeners,storeListeners,thirdMediationListener,thirdMediationListeners,userListeners;InstanceProvider<Context> context;ModuleDefaults defaults;InstanceProvider<ImpressionListener> impressionListener;InstanceProvider<VersionInfo> versionInfo;}
class ModuleOptions{ModuleOptions(Object a){}}
class Monitor{}
class MonitorFactory{MonitorFactory(Object a,int b){}}
class MonitorReport{MonitorReport(Object a){}}
class NativeListener{}
class Navigator{}
class NavigatorFactory{NavigatorFactory(Object a){}}
class NetworkBinding{NetworkBinding(Object a,Object b,Object c,Object d){}}
class NetworkClient{NetworkClient(Object a){}}
class NetworkExecutors{static Object DEFAULT;}
class NetworkInfo{}
class NetworkListener{}
class NetworkListenerFactory{NetworkListenerFactory(Object a,Object b,int c){}}
class NetworkMonitor{}
class NetworkMonitorFactory{NetworkMonitorFactory(Object a,Object b,Object c,Object d,Object e){}}
class NetworkSettings{}
class NetworkSpec{NetworkSpec(Object a,Object b,Object c,Object d,int e){}}
class NotificationListener{}
class NotificationListenerFactory{NotificationListenerFactory(Object a,Object b){}}
interface ObjectSupplier{Object get();}
class OnceSource{static Source<Settings> of(Object a){return null;}}
class OptionsFactory{OptionsFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k){}}
class OptionsListenerFactory{OptionsListenerFactory(Object a,Object b,int c){}}
class OptionsModel{}
class Orchestrator{}
class OrchestratorFactory{OrchestratorFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k,Object l,Object m,Object n,Object o,Object p,Object q){}}
class PackageInfoFactory{PackageInfoFactory(Object a,Object b,int c){}}
class PackageState{}
class PageSpec{PageSpec(Object a,Object b,Object c,Object d,Object e,int f){}}
class PageTextCallback implements android.webkit.ValueCallback<String>{PageTextCallback(Object a){}public void onReceiveValue(String a){}}
class PaidEventEmitter{}
class PaidEventEmitterFactory{PaidEventEmitterFactory(Object a,int b){}}
class PaidEventListener{}
class PaidEventListenerEntryFactory{PaidEventListenerEntryFactory(Object a,Object b,int c){}}
class PaidEventListenerFactory{PaidEventListenerFactory(Object a,Object b,int c){}}
class PairBinding{PairBinding(Object a,Object b,int c){}}
class ParentComponent{Object backupBundleListener,backupChainListener,backupPresenterListener,bundleListener,chainListener,contextProvider,customBundleListeners,customChainListeners,customLoadListeners,customMediaListeners,customPresenterListeners,defaultBundleListeners,defaultChainListeners,defaultLoadListeners,defaultMediaListeners,defaultPresenterListeners,deviceInfoProvider,dialogConfigProvider,extraBundleListener,extraBundleListeners,frameListeners,lateBundleListener,layoutListeners,loadListener,menuConfigProvider,menuListeners,presenterListener,requestContext,requestTrackerProvider,resolverListeners,settingsListeners,stringProvider,tipListeners,toastListeners,trackerListeners,userListeners;Provider<Dispatcher> dispatcherProvider;ParentRequestModule requestModule;Provider<SignalSource> signalSourceProvider;}
class ParentRequestModule{Set mediaListeners;AdSession session;}
class Parser{}
class ParserFactory{ParserFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}StreamParser[] create(Object a,Object b){return null;}}
class ParserInput{ParserInput(Object a,long b,long c){}int peekPosition;long position;}
class ParserModel{}
class ParserOutput{}
class PathSource{PathSource(Object a,Object b,Object c,Object d,Object e){}}
class PathSpec{PathSpec(Object a,Object b,int c){}}
interface PayloadContributor{void contribute(Object a);}
interface PayloadWriterBase{void write(Object a);}
interface PendingResult<T>{T get() throws InterruptedException, ExecutionException;}
class PeriodId{boolean isAd(){return false;}}
class PermissionChecker{PermissionChecker(Object a){}}
class Persistence{Persistence(Object a){}}
class Pipeline{}
class PipelineFactory{PipelineFactory(Object a){}PipelineFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i){}}
class PixelFactory{PixelFactory(Object a,Object b,int c){}}
class PixelRegistry{}
class Platforms{static Platforms INSTANCE;}
class PlaybackController{int discontinuityReason,maskedWindowIndex,pendingAcks,playWhenReadyReason;boolean hasDiscontinuity;long maskedPositionMs;PlaybackState playbackState;List sourceHolders;void applyUpdate(Object a,int b,int c,boolean d,boolean e,int f,long g,int h){}long toWindowPosition(Object a,Object b,long c){return c;}}
class PlaybackState{PeriodId periodId;long positionUs,startPositionUs;Timeline timeline;}
class PlaybackUpdate{int discontinuityReason,operationAcks,playWhenReadyReason;boolean hasPlayWhenReadyChange,positionDiscontinuity;PlaybackState state;}
abstract class PlayerComponent{abstract PlayerRenderer createRenderer();abstract PlayerController getPlayerStore();abstract Presenter getPresenter();}
class PlayerController{}
class PlayerControllerFactory{PlayerControllerFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k,Object l,Object m,Object n,Object o,Object p,Object q){}}
class PlayerRenderer{PlayerRenderer(Object a,Object b,Object c,Object d,int e,boolean f,boolean g,Object h){}}
abstract class PlaylistTimeline implements Timeline{Timeline[] timelines;}
class PluginFactory{PluginFactory(Object a){}}
class PluginRegistry{}
class PointerManager{}
class PolicyFactory{PolicyFactory(Object a,Object b){}}
class PolicySource{}
class PollerBinding{PollerBinding(Object a,Object b,Object c,int d){}}
class Pool<T>{}
class PoolFactory{PoolFactory(Object a,Object b,int c){}}
class PoolItem{}
class PoolValue{PoolValue(Object a){}}
class PopupListenerFactory{PopupListenerFactory(Object a,Object b,int c){}}
class Preferences{}
class PreferencesBinding{PreferencesBinding(Object a,int b){}}
class PrefetchFactory{PrefetchFactory(Object a,Object b,int c){}}
class Presenter{}
class PresenterFactory{PresenterFactory(Object a,int b){}}
class PresenterListener{}
class PrimaryFactory{PrimaryFactory(Object a,Object b,Object c){}}
class PrimaryListenerBundle{PrimaryListenerBundle(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j){}}
class PrivacyFactory{PrivacyFactory(Object a,Object b,Object c,int d){}}
class PrivacyListener{}
class PrivacyModel{}
class ProfileFactory{ProfileFactory(Object a,Object b,int c){}}
class ProfileModel{}
class Profiler{}
class ProfilerFactory{ProfilerFactory(Object a,Object b,Object c,Object d,Object e){}}
abstract class ProtoMessage<T,U>{Object createBuilder(){return null;}abstract Object dispatch(int a,Object b);static void registerDefaultInstance(Object a,Object b){}}
interface Provider<T>{T get();}
class ProviderCollection<T>{ProviderCollection(Object a,Object b){}}
class ProviderMap<T>{ProviderMap(Object a){}}
class ProviderSet<T>{ProviderSet(Object a,Object b){}}
class ProviderSetBuilder{ProviderSetBuilder(int a,int b){}void add(Object a){}ProviderSet build(){return null;}}
class ProviderSource{}
class Providers{static InstanceProvider cached(Object a){return null;}}
class PushChannel{}
class PushListener{}
class PushListenerFactory{PushListenerFactory(Object a,Object b,Object c,int d){}}
class PushSource{}
class QueryComponent{QueryComponent(Object a){}}
class QueueBindings{QueueBindings(Object a,int b){}}
class QueuedTaskSpec{QueuedTaskSpec(Object a,Object b,Object c,Object d,Object e){}}
class QueueingThreadSupplier{QueueingThreadSupplier(int a){}int trackType;}
class RateInfo{}
class RateLimiter{RateLimiter(Object a,Object b,int c){}}
class ReadableData{}
class RefreshHelper{RefreshHelper(Object a,Object b,int c){}}
class RefreshListener{}
class RefreshListenersFactory{RefreshListenersFactory(Object a,Object b,Object c,int d){}}
class RegionFactory{RegionFactory(Object a,int b){}}
class Registry{}
class RegistryBridgeFactory{RegistryBridgeFactory(Object a,int b){}}
class RegistryFactory{RegistryFactory(Object a,int b){}}
class RemoteConfig{}
class RemoteConfigFactory{RemoteConfigFactory(Object a,Object b,Object c,Object d){}}
class RenderConfigFactory{RenderConfigFactory(Object a,int b){}}
class RenderGraph{RenderGraph(Object a,Object b){}}
class RenderParams{RenderParams(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class RenderSpec{RenderSpec(Object a,Object b,Object c,Object d,int e){}}
class RenderViewFactory{RenderViewFactory(Object a){}}
class Renderer{}
class RendererFactory{RendererFactory(Object a,Object b,Object c,int d){}static RendererFactory INSTANCE;}
class RendererRegistry{}
class RenderingModule{}
class Report{}
class ReportFactory{ReportFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k){}}
class ReportSink{}
class Reporter{}
class ReporterAdEventListenerFactory{ReporterAdEventListenerFactory(Object a,Object b){}}
class ReporterCompletionListenerFactory{ReporterCompletionListenerFactory(Object a,Object b,Object c,int d){}}
class ReporterFactory{ReporterFactory(Object a,Object b,Object c){}}
class ReporterImpressionListenerFactory{ReporterImpressionListenerFactory(Object a,Object b,Object c,int d){}}
class ReporterModel{}
class ReporterModule{static ReportSink reportSink;}
class ReportingBridge{ReportingBridge(Object a,int b){}}
class ReportingFactory{ReportingFactory(Object a,int b){}}
class ReportingModel{}
class RepositoryFactory{RepositoryFactory(Object a,Object b,int c){}}
abstract class RequestComponentBase{abstract AdSpec createSpec();abstract Orchestrator getOrchestrator();abstract AuctionRepository getRepository();abstract LifecycleState getSettings();}
class RequestConfig{}
class RequestConfigFactory{RequestConfigFactory(Object a){}}
class RequestDescriptor{RequestDescriptor(Object a,Object b,Object c,Object d){}}
class RequestExtras{}
class RequestExtrasFactory{RequestExtrasFactory(Object a){}}
class RequestFactory{RequestFactory(Object a){}RequestFactory(Object a,Object b,int c){}}
class RequestHandlerFactory{}
class RequestInfo{}
class RequestInfoFactory{RequestInfoFactory(Object a,int b){}RequestInfoFactory(Object a,Object b,Object c,Object d){}}
class RequestKey{}
class RequestListener{}
class RequestModule{static RequestHandlerFactory handlerFactory;}
class RequestOptions{}
class RequestParams{}
class RequestParamsFactory{RequestParamsFactory(Object a,Object b,Object c,Object d){}}
class RequestPolicy{RequestOptions options;EventUploader uploader;}
class RequestSettingsFactory{RequestSettingsFactory(Object a){}}
class RequestSigner{}
class RequestSignerFactory{RequestSignerFactory(Object a,Object b,Object c,Object d){}}
class RequestStateFactory{RequestStateFactory(Object a){}}
class RequestTargetingFactory{RequestTargetingFactory(Object a){}}
class Resolver{}
class ResolverAdapter{ResolverAdapter(Object a,Object b){}ResolverAdapter(Object a,Object b,int c){}}
class ResolverBinding{ResolverBinding(Object a,Object b,int c){}}
class ResolverListener{}
class ResolverSpec{ResolverSpec(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}}
class Response{}
class ResponseListener{}
class ResponseLoaderFactory{ResponseLoaderFactory(Object a,Object b,int c){}}
class ResponseModel{}
class ResultChains{static Object DEFAULT_FILTER;static Object transform(Object a,Object b,Object c){return null;}}
interface ResultLoader<T>{PendingResult<T> load();}
class RetryConfig{}
class RetryHandler{}
class RetryPolicyFactory{RetryPolicyFactory(Object a,Object b,int c){}}
class RetryState{}
class RewardEmitter{}
class RewardEmitterFactory{RewardEmitterFactory(Object a,int b){}}
class RewardFactory{RewardFactory(Object a,Object b,int c){}}
class RewardListener{}
class RootComponent{Object analyticsProvider,appInfoProvider,cacheStoreProvider,displayInfo,networkConfig,platformInfo,preferenceLoaderProvider,reportingProvider,runtimeInfo,storageSourceProvider;ValueProvider<AuthState> authStateProvider;ValueProvider<BatchQueue> batchQueueProvider;ConfigHolder configHolder;DecoratorSource decoratorSource;ValueProvider<DiagnosticInfo> diagnosticInfoProvider;ValueProvider<Executor> executorProvider;Provider<FlagSet> flagProvider;ValueProvider<Lifecycle> lifecycleProvider;ValueProvider<RateInfo> rateInfoProvider;ValueProvider<RetryConfig> retryConfigProvider;RouterSource routerSource;ValueProvider<ScheduledExecutorService> scheduledExecutorProvider;ValueProvider<ScreenInfo> screenInfoProvider;ValueProvider<session.Session> sessionProvider;Provider<StatusTracker> statusTrackerProvider;ValueProvider<TimeSource> timeSourceProvider;}
class RouteSpec{RouteSpec(Object a,int b){}}
class RouterSource{}
class RuleConfigValue{RuleConfigValue(Object a){}}
class RuleSet{}
class RulesFactory{RulesFactory(Object a){}support.RuleConfig get(){return null;}}
class RuntimeBinding{RuntimeBinding(Object a,int b){}}
class RuntimeConfig{}
class RuntimeHooks{RuntimeHooks(Object a,int b){}}
class RuntimeInfo{}
class RuntimeModule{EnvironmentInfo environment;RuntimeInfo info;Set<ListenerEntry<MediaListener>> listenersFor(Object a){return null;}}
class RuntimeOptions{RuntimeOptions(Object a,int b){}}
class RuntimeState{RuntimeState(Object a,int b){}}
class Scheduler{}
class SchedulerFactory{}
class Schedulers{static Scheduler standard;}
class Scheduling{Scheduling(Object a,Object b){}}
class Scope{}
class ScopeFactory{ScopeFactory(Object a,Object b){}}
class ScopeListener{}
class ScopedComponent{ScopedComponent(Object a,Object b){}}
class ScopedProvider{static Provider of(Object a){return null;}}
class ScoreModel{int scoreOf(Object a){return 0;}}
class ScreenInfo{}
class ScreenState{}
class ScreenStateFactory{ScreenStateFactory(Object a,Object b,Object c,Object d){}}
class ScrollListener{}
class ScrollListenerFactory{ScrollListenerFactory(Object a,Object b,Object c,int d){}}
class ScrollManager{}
class ScrollManagerFactory{ScrollManagerFactory(Object a){}}
class SdkFactory{SdkFactory(Object a,Object b){}}
class SdkInfo{SdkInfo(Object a){}}
class SdkListener{}
class SdkState{SdkState(Object a){}}
class SecondaryListenerBundle{SecondaryListenerBundle(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j){}}
class SecondaryWorkerBinding{static SecondaryWorkerBinding INSTANCE;}
class Selector{}
class SelectorBinding{static SelectorBinding INSTANCE;}
class ServiceBundle{ServiceBundle(Object a,Object b,Object c,Object d,Object e,Object f){}}
class ServiceConfig{}
class ServiceMetadata{}
class ServiceOptions{}
class ServiceStatus{}
class ServiceTask{ServiceTask(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class Session{}
class SessionBridge{SessionBridge(Object a,Object b,int c){}}
class SessionComponent{SessionComponent(Object a){}Object adEventListener,adEventListeners,adFormat,adLoadListeners,adOpenListener,adOpenListeners,appEventListeners,clickListeners,consentState,customVideoListener,dismissListeners,displayInfo,extraAdEventListener,extraAdEventListeners,extraAdLoadListeners,extraAdOpenListeners,extraImpressionListener,extraImpressionListeners,impressionListener,impressionListeners,loadConfig,loadStateListener,loadStateListeners,networkConfig,paidEventListeners,primaryVideoListener,primaryVideoListeners,requestId,rewardListeners,secondaryVideoListener,secondaryVideoListeners,sessionInfo,tertiaryVideoListener,tertiaryVideoListeners,tracker,viewEventListeners,viewPool;Provider adSourceInfo;Provider<Context> context;}
class SessionConfig{}
class SessionFactory{SessionFactory(Object a,Object b,Object c,Object d,Object e){}}
class SessionInfo{}
class SessionInfoFactory{SessionInfoFactory(Object a,Object b){}SessionInfoFactory(Object a,Object b,Object c){}}
class SessionListener{}
class SessionListenerFactory{SessionListenerFactory(Object a,Object b,int c){}}
class SessionListenersFactory{SessionListenersFactory(Object a,Object b,Object c,int d){}}
class SessionManager{}
class SessionManagerFactory{SessionManagerFactory(Object a,Object b,int c){}}
class SessionState{}
class SetBinding<T>{SetBinding(Object a,Object b){}SetBinding(Object a,Object b,Object c,int d){}T get(){return null;}}
class SetEmitterBinding{SetEmitterBinding(Object a,int b){}}
class SetFactory<T>{SetFactory(Object a,Object b){}}
class SetProvider<T>{SetProvider(Object a,Object b){}}
class Settings{}
class SettingsEmitter{}
class SettingsEmitterFactory{SettingsEmitterFactory(Object a){}}
class SettingsExecutors{static Object DEFAULT;}
class SettingsFactory{SettingsFactory(Object a,int b){}SettingsFactory(Object a,Object b,int c){}SettingsFactory(Object a,Object b,Object c,Object d){}}
class SettingsHolder{SettingsHolder(Object a){}}
class SettingsInfo{}
class SettingsMessageBuilder{SettingsMessageBuilder(Object a){}}
class SettingsModel{}
class SettingsPayload{}
class SettingsPoller{}
class SettingsResult{SettingsResult(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j){}}
class SettingsScheduler{}
class SettingsSource{SettingsSource(Object a,Object b){}}
class SettingsStatus{static Object VERIFIER;}
class SettingsTask{}
class SettingsTaskFactory{SettingsTaskFactory(Object a,Object b,Object c,Object d,Object e){}}
class SharedBinding{SharedBinding(Object a,int b){}}
class SharedExecutors{static ExecutorSource BACKGROUND_SOURCE;static BackgroundExecutor background;static Object listenerExecutor,taskScheduler;}
class SharedModule{static Object executorBinding;static void beginSection(Object a){}static void endSection(){}}
class Signal{}
interface SignalConsumer{void writeTo(Object a);}
class SignalFactory{SignalFactory(Object a,int b){}}
class SignalFutureFactory{SignalFutureFactory(Object a,Object b){}}
class SignalInfo{}
class SignalInfoFactory{SignalInfoFactory(Object a,Object b,Object c,Object d){}}
class SignalParams{List<String> entries;android.os.Bundle extras;}
class SignalRequest{SignalRequest(Object a,Object b){}}
class SignalRequestInfo{Object params;}
class SignalSource{}
class SignalSourceFactory{SignalSourceFactory(Object a,int b){}}
class Signals{}
class SignalsContextFactory{SignalsContextFactory(Object a){}}
class SignalsCoordinatorFactory{SignalsCoordinatorFactory(Object a,Object b,Object c,int d){}}
class SignalsFactory{static SignalsFactory INSTANCE;}
class SignalsHolderFactory{SignalsHolderFactory(Object a,Object b){}}
class SignalsLoaderFactory{SignalsLoaderFactory(Object a,Object b,int c){}SignalsLoaderFactory(Object a,Object b,Object c,Object d,Object e){}}
class SignalsPolicyFactory{SignalsPolicyFactory(Object a,Object b,int c){}}
class SignalsReporterFactory{SignalsReporterFactory(Object a,Object b,Object c,int d){}}
class SignalsRequestFactory{SignalsRequestFactory(Object a,Object b,Object c,Object d,Object e,int f){}}
class SignalsService{}
class SignalsServiceFactory{SignalsServiceFactory(Object a,Object b,Object c,int d){}}
class SignalsStoreFactory{SignalsStoreFactory(Object a){}}
class SingleBinding{SingleBinding(Object a,int b){}}
class SingletonProvider{static ValueProvider wrap(Object a){return null;}}
class Sink{}
class SinkFactory{SinkFactory(Object a,Object b,Object c,int d){}SinkFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k,Object l,Object m,Object n,Object o,Object p,Object q){}}
class SinkHelper{SinkHelper(Object a){}}
class SinkModel{void submit(Object a){}}
class SiteFactory{SiteFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}}
class SiteModel{}
class SizeSpec{}
class Slot{}
class SlotBridge{SlotBridge(Object a,Object b,int c){}}
class SlotHelper{SlotHelper(Object a,Object b,int c){}}
class SlotListener{}
class SlotListenerFactory{SlotListenerFactory(Object a,Object b){}}
interface Source<T>{default T get(){return null;}}
class SourceAdapter{SourceAdapter(Object a,Object b,int c){}}
class SourceBundleAdapter{SourceBundleAdapter(Object a,Object b,int c){}}
class SourceChainBinding{SourceChainBinding(Object a,Object b,int c){}}
class SourceHolderBase{}
class SourceLoader{}
class SourceLoaderFactory{SourceLoaderFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k){}}
class SourceSyncAdapter{SourceSyncAdapter(Object a,Object b,int c){}}
class SourceToastBinding{SourceToastBinding(Object a,Object b,int c){}}
class StartupSpec{StartupSpec(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i){}}
class StateFactory{StateFactory(Object a,int b){}}
class StateListenerFactory{StateListenerFactory(Object a,Object b,Object c,int d){}}
class StatePayload{}
class StaticDependencies{static Object signalHelper;}
class StatusFactory{StatusFactory(Object a){}}
class StatusReporter{StatusReporter(Object a,Object b,Object c){}}
class StatusState{}
class StatusTracker{}
class Storage{}
class StorageFactory{StorageFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}}
class StorageListener{}
class StorageListenerFactory{StorageListenerFactory(Object a,Object b,Object c,int d){}}
class StorageState{}
class Store{}
class StoreFactory{StoreFactory(Object a,Object b,int c){}}
class StoreListenerFactory{StoreListenerFactory(Object a,Object b){}}
class StoreModule{StoreModule(Object a){}}
class StreamParser{void init(Object a){}boolean sniff(Object a) throws java.io.EOFException{return false;}}
class StringPair{StringPair(Object a,Object b){}}
class StringSpec{StringSpec(Object a,Object b,int c){}}
class StringUtil{static String concat(int a,Object b){return null;}}
class Subcomponent{Subcomponent(Object a){}}
class SyncExecutor{}
class SyncExecutorFactory{SyncExecutorFactory(Object a,Object b,Object c){}}
class SyncManager{}
class SyncManagerFactory{SyncManagerFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g){}}
class Task{}
class TaskCallback{}
class TaskComponent{TaskComponent(Object a){}}
class TaskExecutor{}
class TaskExecutorFactory{TaskExecutorFactory(Object a,Object b,Object c,int d){}}
class TaskExecutors{static TaskExecutor DEFAULT;}
class TaskFactory{TaskFactory(Object a,Object b,Object c,Object d,Object e){}}
class TaskHandler{}
class TaskHost{}
class TaskInfo{}
class TaskInfoFactory{TaskInfoFactory(Object a,Object b,Object c,Object d,Object e){}}
class TaskListener{}
class TaskListenerDispatcher{TaskListenerDispatcher(Object a){}}
class TaskListenerSetFactory{TaskListenerSetFactory(Object a,Object b,Object c,Object d,int e){}}
class TaskModule{static PolicySource policySource;static Object preProcessTaskFactory;}
class TaskRunner{PendingResult<LoadedConfig> submit(Object a){return null;}}
enum TaskStage{GMS_SIGNALS,BUILD_URL,HTTP,PRE_PROCESS}
class Telemetry{}
class TelemetryFactory{TelemetryFactory(Object a,Object b,Object c,Object d,int e){}}
class TextListener{}
class TextListenerFactory{TextListenerFactory(Object a,Object b,int c){}}
class TextUtil{static String withNumber(int a,Object b){return null;}}
class ThemeManager{}
class ThreadFactoryBinding{static ThreadFactoryBinding INSTANCE;}
class ThreadSpec{ThreadSpec(Object a,int b){}}
class Throttle{}
class ThrottleFactory{ThrottleFactory(Object a,Object b,int c){}}
class ThrottleHandler{}
class ThrottleHandlerFactory{ThrottleHandlerFactory(Object a,Object b,int c){}}
class Ticker{Ticker(Object a){}}
class TimeFactory{static TimeFactory INSTANCE;}
class TimeModel{}
class TimeSource{TimeSource(Object a){}}
class TimeSourceBinding{}
class TimeValue{}
class TimedListenerFactory{TimedListenerFactory(Object a,Object b,int c){}}
interface Timeline{boolean isEmpty();}
class Timeout{Timeout(Object a,Object b){}}
class TimeoutFactory{TimeoutFactory(Object a){}}
class TimerFactory{TimerFactory(Object a,int b){}}
class TimerScheduler{TimerScheduler(Object a){}}
class TipListener{}
class TipListenerSetFactory{TipListenerSetFactory(Object a,Object b){}}
class TipStore{}
class ToastEmitterFactory{ToastEmitterFactory(Object a){}}
class ToastListener{}
class Token{Object value;}
class TokenBundle{TokenBundle(Object a,Object b,Object c,Object d){}}
class TokenFactory{TokenFactory(Object a){}TokenFactory(Object a,Object b,Object c,Object d){}}
class TokenProviderFactory{TokenProviderFactory(Object a){}}
class TokenRequest{TokenRequest(Object a,Object b){}}
class TokenRequestFactory{TokenRequestFactory(Object a,Object b,Object c,Object d,Object e){}}
class TokenSpec{TokenSpec(Object a,Object b,int c){}}
class TouchConfig{}
class TouchFilter{TouchFilter(Object a){}}
class TouchHelper{TouchHelper(Object a){}}
class TouchProviderFactory{TouchProviderFactory(Object a,Object b,Object c,Object d){}}
class TraceSource{TraceSource(Object a,int b){}}
class Tracker{}
class TrackerAppEventListenerFactory{TrackerAppEventListenerFactory(Object a,Object b,int c){}}
abstract class TrackerBase{TrackerBase(Object a){}}
class TrackerClickListenerFactory{TrackerClickListenerFactory(Object a,Object b,int c){}}
class TrackerFactory{TrackerFactory(Object a,Object b){}TrackerFactory(Object a,Object b,Object c,int d){}}
class TrackerInput{TrackerInput(Object a,Object b,int c){}}
class TrackerParams{}
class TrackerSource{}
class TrackerSourceFactory{TrackerSourceFactory(Object a,Object b,int c){}}
class Tracking{}
class TrackingFactory{TrackingFactory(Object a,int b){}}
class TrackingRegistry{}
class TripleBinding{TripleBinding(Object a,Object b,Object c){}TripleBinding(Object a,Object b,Object c,int d){}}
@SuppressWarnings("serial")class UnreadableStreamException extends java.io.IOException{UnreadableStreamException(Object a){}}
class Uploader{}
class UploaderFactory{UploaderFactory(Object a,Object b,int c){}UploaderFactory(Object a,Object b,Object c,Object d,Object e,Object f){}}
class UrlFactory{UrlFactory(Object a,Object b,int c){}}
class UrlResolver{}
class UrlResolverFactory{UrlResolverFactory(Object a,Object b,Object c,Object d){}}
class UsageMonitor{}
class UsageMonitorFactory{UsageMonitorFactory(Object a,Object b,Object c,Object d){}}
class UserEmitter{}
class UserEmitterFactory{UserEmitterFactory(Object a,int b){}}
class UserFactory{UserFactory(Object a,Object b){}}
class UserInfo{}
class UserInfoFactory{UserInfoFactory(Object a,Object b,Object c,int d){}}
class UserListener{}
class ValidatorFactory{ValidatorFactory(Object a,Object b,Object c,Object d){}}
class ValidatorModel{}
interface ValueFactory{Object get();}
interface ValueMapper{Object apply(Object a);}
interface ValueProvider<T>{T get();}
interface ValueSource<T>{T get();}
interface ValueSupplier{Object get();}
class VendorSpec{VendorSpec(Object a,Object b,int c){}}
class VersionInfo{}
class VideoEmitter{}
class VideoEmitterFactory{VideoEmitterFactory(Object a,int b){}}
class VideoFactory{VideoFactory(Object a,Object b,int c){}}
class VideoHandler{VideoHandler(Object a){}}
class VideoListener{}
class ViewBoundsFactory{ViewBoundsFactory(Object a){}}
class ViewBuilderFactory{ViewBuilderFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h){}}
class ViewComponent{ViewComponent(Object a){}}
class ViewConfig{boolean attached,enabled;android.view.View view;ViewFrame viewFrame;ViewHost viewHost;int viewMode;}
class ViewConfigFactory{ViewConfigFactory(Object a,int b){}}
class ViewContainerFactory{ViewContainerFactory(Object a){}}
class ViewEventEmitter{}
class ViewEventEmitterFactory{ViewEventEmitterFactory(Object a){}}
class ViewEventListenerFactory{ViewEventListenerFactory(Object a,Object b){}}
class ViewEventSourceFactory{ViewEventSourceFactory(Object a){}}
class ViewFactory{ViewFactory(Object a){}ViewFactory(Object a,Object b,Object c){}}
class ViewFrame{}
class ViewHost{}
class ViewLoader{}
class ViewLoaderEntryFactory{ViewLoaderEntryFactory(Object a,Object b,int c){}}
class ViewLoaderFactory{ViewLoaderFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j){}}
class ViewMetricsFactory{ViewMetricsFactory(Object a,Object b){}}
class ViewModel{}
class ViewModule{}
class ViewRenderer{}
class ViewRendererFactory{ViewRendererFactory(Object a,int b){}}
class ViewRendererSourceFactory{ViewRendererSourceFactory(Object a){}}
class ViewState{}
class ViewStateController{}
class ViewStateControllerFactory{ViewStateControllerFactory(Object a,Object b,Object c,Object d){}}
class ViewStateFactory{ViewStateFactory(Object a,Object b,Object c,Object d,Object e,Object f,Object g,Object h,Object i,Object j,Object k,Object l,Object m,Object n,Object o,Object p,Object q,Object r,Object s){}}
class ViewStateListener{}
class ViewStateListenerFactory{ViewStateListenerFactory(Object a,Object b,int c){}}
class ViewStateObserver{}
class ViewStatePublisher{}
class ViewStatePublisherFactory{ViewStatePublisherFactory(Object a,Object b,Object c,int d){}}
class ViewStateRecorder{}
class ViewVisibilityFactory{ViewVisibilityFactory(Object a){}}
class Viewport{}
class ViewportFactory{ViewportFactory(Object a,int b){}}
class VisibilityChecker{Object getState(){return null;}}
class VisibilityListener{}
class VisibilityTimer{}
class VsyncSampler{static VsyncSampler instance;}
class WebRegistry{}
class WebRegistryFactory{WebRegistryFactory(Object a,int b){}}
class WorkQueue{}
class WorkerBinding{static WorkerBinding INSTANCE;}
class WorkerExecutor{}
class WorkerExecutors{static WorkerExecutor INSTANCE;}
class WorkerPool{}
class WorkerPools{static Object CALLBACK;static WorkerPool PRIMARY;}
class WorkerService{}
abstract class WorkerServiceBinding implements Source{}
class WorkerServices{static DefaultWorkerService DEFAULT;}
class Workers{static WorkerServiceBinding DEFAULT_BINDING;}
class ZoneSource{ZoneSource(Object a,Object b,int c){}}
class ZoneSpec{ZoneSpec(Object a,Object b){}}
class ZoomHelper{ZoomHelper(Object a,Object b,int c){}}
class ZoomListener{}

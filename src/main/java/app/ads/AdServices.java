/*
 * Builds the providers behind a signals service for one signal request, from the app component and
 * the request info. Many factories are built from shared inputs such as the app context, the
 * scheduled executor, a static task executor and a signals store built from the request info. Four
 * task handler providers are put into a map keyed by task stage. A listener set built over that
 * map feeds the dispatcher from which the signals service is made. Two builder methods read
 * request parameters to make signal and token requests on a shared background executor.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class AdServices {

    public final AppComponent component;

    public final SignalRequestInfo requestInfo;

    public final SignalsContextFactory signalsContext;

    public final SignalsRequestFactory adRequestFactory;

    public final SignalsStoreFactory signalsStore;

    public final SignalsHolderFactory signalsHolder;

    public final SignalsLoaderFactory signalsLoader;

    public final SignalsCoordinatorFactory signalsCoordinator;

    public final SignalsPolicyFactory signalsPolicy;

    public final SignalsReporterFactory signalsReporter;

    public final SignalSourceFactory signalsFactory;

    public final ClockFactory clockFactory;

    public final TokenFactory tokenFactory;

    public final TokenProviderFactory tokenProvider;

    public final Provider<TaskHandler> gmsSignalsTask;

    public final Provider<TaskHandler> buildUrlTask;

    public final Provider<TaskHandler> httpTask;

    public final Provider<TaskHandler> preProcessTask;

    public final ProviderMap taskMap;

    public final Provider<Set<ListenerEntry<TaskListener>>> taskListeners;

    public final SetProvider taskListenerSet;

    public final TaskListenerDispatcher taskListenerDispatcher;

    public final Provider<SignalsService> signalsService;

    /**
     * Fields are assigned in dependency order, so each factory receives providers that are already
     * built.
     */
    public AdServices(AppComponent component, SignalRequestInfo requestInfo) {
        this.component = component;
        this.requestInfo = requestInfo;

        this.signalsContext = new SignalsContextFactory(requestInfo);

        final RequestHandlerFactory handlerFactory = RequestModule.handlerFactory;
        final AppContextFactory appContext = component.appContext;
        final Provider<ScheduledExecutorService> scheduledExecutor = component.scheduledExecutor;
        final TaskExecutor executor = ExecutorModule.executor;
        this.adRequestFactory =
                new SignalsRequestFactory(handlerFactory, appContext, scheduledExecutor, executor, this.signalsContext, 1);

        // The store built from the request info is shared by the holder, loader, policy and token
        // factories.
        this.signalsStore = new SignalsStoreFactory(requestInfo);

        this.signalsHolder = new SignalsHolderFactory(appContext, this.signalsStore);

        final Provider<ClockSource> clock = component.clock;
        this.signalsLoader =
                new SignalsLoaderFactory(
                        this.signalsContext,
                        appContext,
                        clock,
                        scheduledExecutor,
                        this.signalsStore);

        final SchedulerFactory schedulerFactory = ExecutorModule.schedulerFactory;
        this.signalsCoordinator =
                new SignalsCoordinatorFactory(schedulerFactory, executor, appContext, 2);
        final PolicySource policySource = TaskModule.policySource;
        this.signalsPolicy =
                new SignalsPolicyFactory(policySource, this.signalsStore, 1);

        final ReportSink reportSink = ReporterModule.reportSink;
        this.signalsReporter =
                new SignalsReporterFactory(reportSink, scheduledExecutor, appContext, 1);

        this.signalsFactory = new SignalSourceFactory(executor, 1);

        this.clockFactory = new ClockFactory(requestInfo);

        // The token factory combines the app clock, the request-based clock factory, the signals
        // store and the scheduled executor.
        this.tokenFactory = new TokenFactory(
                clock,
                this.clockFactory,
                this.signalsStore,
                scheduledExecutor);

        this.tokenProvider = new TokenProviderFactory(requestInfo);

        // Each task handler comes from a static module factory and is wrapped in CachedProvider.
        this.gmsSignalsTask = CachedProvider.of(GmsSignalsTaskModule.factory);

        this.buildUrlTask = CachedProvider.of(BuildUrlTaskModule.factory);

        this.httpTask = CachedProvider.of(ExecutorModule.httpTaskFactory);

        this.preProcessTask = CachedProvider.of(TaskModule.preProcessTaskFactory);

        // Task handlers keyed by the stage they run in
        AbstractMap map = new LinkedHashMap<>(collect.Capacity.forSize(4));
        // Each provider is checked for null before being put, so a missing handler fails here with
        // the message "provider" rather than when the map is read. LinkedHashMap keeps the
        // insertion order: GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS.
        TaskStage gmsSignals = TaskStage.GMS_SIGNALS;
        Objects.requireNonNull(this.gmsSignalsTask, "provider");
        map.put(gmsSignals, this.gmsSignalsTask);
        TaskStage buildUrl = TaskStage.BUILD_URL;
        Objects.requireNonNull(this.buildUrlTask, "provider");
        map.put(buildUrl, this.buildUrlTask);
        TaskStage http = TaskStage.HTTP;
        Objects.requireNonNull(this.httpTask, "provider");
        map.put(http, this.httpTask);
        TaskStage preProcess = TaskStage.PRE_PROCESS;
        Objects.requireNonNull(this.preProcessTask, "provider");
        map.put(preProcess, this.preProcessTask);
        this.taskMap = new ProviderMap<>(map);

        // The task listener set is built from the token provider, the app context, the task
        // executor and the stage map.
        this.taskListeners = CachedProvider.of(new TaskListenerSetFactory(
                this.tokenProvider,
                component.appContext,
                executor,
                this.taskMap,
                0));
        // No single providers; the whole set comes from the one collection provider.
        List individualProviders = Collections.emptyList();
        List collectionProviders = new ArrayList<>(1);
        collectionProviders.add(this.taskListeners);
        this.taskListenerSet = new SetProvider<>(individualProviders, collectionProviders);
        this.taskListenerDispatcher = new TaskListenerDispatcher(this.taskListenerSet);
        // The service is built over the dispatcher, so the task listeners reach the service only
        // through that chain.
        this.signalsService = CachedProvider.of(new SignalsServiceFactory(
                executor,
                component.scheduledExecutor,
                this.taskListenerDispatcher,
                1));
    }

    public final SignalsService getSignalsService() {
        return this.signalsService.get();
    }


    /**
     * Casts the request params to SignalParams and reads the "ms" string from its extras. If that
     * string or the shared background executor is absent, the notNull check rejects it before a
     * request is built.
     */
    public final SignalRequest buildSignalRequest() {
        BackgroundExecutor background = SharedExecutors.background;
        inject.Checks.notNull(background);
        String ms = ((SignalParams) this.requestInfo.params).extras.getString("ms");
        inject.Checks.notNull(ms);
        return new SignalRequest(background, ms);
    }

    /**
     * Reads the entries list from the same params cast and checks it and the background executor,
     * as the signal request does.
     */
    public final TokenRequest buildTokenRequest() {
        BackgroundExecutor background = SharedExecutors.background;
        inject.Checks.notNull(background);
        List<String> entries = ((SignalParams) this.requestInfo.params).entries;
        inject.Checks.notNull(entries);
        return new TokenRequest(background, entries);
    }
}

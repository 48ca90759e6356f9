/*
 * Creates a new service task on every get call from the default task executor plus one value read
 * from each of seven providers.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceTaskFactory implements Factory {

    public final Provider<String> nameProvider;
    public final Provider<ServiceOptions> optionsProvider;
    public final Provider<ServiceConfig> configProvider;
    public final Provider<ScheduledExecutorService> executorProvider;
    public final Provider<ServiceMetadata> metadataProvider;
    public final Provider<ServiceStatus> statusProvider;
    public final Provider<Context> contextProvider;

    /**
     * Parameter order differs from field order, so callers must pass executor, name, config,
     * context, metadata, options, status in exactly this sequence.
     */
    public ServiceTaskFactory(Provider executorProvider, Provider nameProvider,
                              Provider configProvider, Provider contextProvider,
                              Provider metadataProvider, Provider optionsProvider, Provider statusProvider) {
        this.executorProvider = executorProvider;
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.metadataProvider = metadataProvider;
        this.optionsProvider = optionsProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public final Object get() {
        // The default task executor is read from a static instance rather than from a provider.
        TaskExecutor executor = TaskExecutors.DEFAULT;
        inject.Preconditions.checkNotNull(executor);

        ScheduledExecutorService service = executorProvider.get();
        String name = nameProvider.get();
        ServiceConfig config = configProvider.get();
        Context context = contextProvider.get();
        // Metadata comes from provide() after a cast to MetadataFactory rather than from get(), so
        // any other provider type throws ClassCastException here.
        ServiceMetadata metadata = ((MetadataFactory) metadataProvider).provide();
        ServiceOptions options = optionsProvider.get();
        ServiceStatus status = statusProvider.get();
        return new ServiceTask(executor, service, name, config, context, metadata, options, status);
    }
}

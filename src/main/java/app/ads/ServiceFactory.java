/*
 * Builds a new ServiceBundle on each get call, pulling one value from each of six sources, so
 * every call reads the sources again.
 */
package app.ads;

import android.content.Context;

public final class ServiceFactory implements ValueFactory {
    public final ValueSource<SettingsInfo> settingsProvider;
    public final ValueSource<RuntimeConfig> configProvider;
    public final ValueSource<String> nameProvider;
    public final ValueSource<SessionConfig> sfProvider;
    public final ValueSource<ClientInfo> clientProvider;
    public final ValueSource<Context> contextProvider;

    public ServiceFactory(final ValueSource<SessionConfig> sfProvider, final ValueSource<Context> contextProvider, final ValueSource<String> nameProvider, final ValueSource<ClientInfo> clientProvider, final ValueSource<SettingsInfo> settingsProvider, final ValueSource<RuntimeConfig> configProvider) {
        this.sfProvider = sfProvider;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The config source is not read through get; it is cast to ConfigModule and asked for
        // config(), so the source passed in must be a ConfigModule or this throws
        // ClassCastException. The argument order follows the ServiceBundle constructor, not the
        // field order.
        return new ServiceBundle(this.sfProvider.get(), this.contextProvider.get(), this.nameProvider.get(), this.clientProvider.get(), this.settingsProvider.get(), ((ConfigModule) this.configProvider).config());
    }
}

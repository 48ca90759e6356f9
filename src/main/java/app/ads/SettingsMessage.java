/*
 * Protobuf-lite style message with three optional fields (a status int, a settings payload and an
 * attributes payload), each tracked by one presence bit. The static setters write a field and set
 * its bit. dispatch answers the runtime's numbered requests for initialization state, schema info,
 * new instances, builders and the default instance.
 */
package app.ads;

public final class SettingsMessage extends ProtoMessage<SettingsMessage, SettingsMessageBuilder> implements MessageView {
    private static final SettingsMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for status, 2 for settings, 4 for attributes.
     */
    private int bitField;

    private SettingsPayload settings;
    private int status;

    private AttributesPayload attributes;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setSettings(SettingsMessage settingsMessage, SettingsPayload payload) {
        // Calling getClass throws NullPointerException on a null payload before anything is
        // written.
        payload.getClass();
        settingsMessage.settings = payload;
        settingsMessage.bitField |= 2;
    }

    public static void setAttributes(SettingsMessage settingsMessage, AttributesPayload payload) {
        payload.getClass();
        settingsMessage.attributes = payload;
        settingsMessage.bitField |= 4;
    }

    public static void setReady(SettingsMessage settingsMessage) {
        // Status 1 is the only value any shown setter writes.
        settingsMessage.status = 1;
        settingsMessage.bitField |= 1;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Request codes are shifted down by one. For example, i = 4 gives 3 and returns a fresh
        // message, while i = 2 gives 1, which is unlisted and returns null.
        int methodId = i - 1;
        if (methodId == 0) {
            return (byte) 1;
        }
        if (methodId == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsStatus.VERIFIER, "", ""});
        }
        if (methodId == 3) {
            return new SettingsMessage();
        }
        if (methodId != 4) {
            if (methodId != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new SettingsMessageBuilder(null);
    }
}

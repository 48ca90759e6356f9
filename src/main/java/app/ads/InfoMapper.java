/*
 * Maps an InfoSource to an InfoValue of its value; a null source yields an InfoValue wrapping
 * null, never null itself.
 */
package app.ads;

import info.InfoSource;

public final class InfoMapper implements ValueMapper
{
    public static final InfoMapper INSTANCE;
    
    @Override
    public final Object apply(final Object o) {
        final InfoSource source = (InfoSource)o;
        if (source != null) {
            return new InfoValue(source.value);
        }
        return new InfoValue(null);
    }
    
    static {
        INSTANCE = new InfoMapper();
    }
}

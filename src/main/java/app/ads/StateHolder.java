/*
 * Holds one StatePayload reference, fixed at construction because the field is final.
 */
package app.ads;

public final class StateHolder
{
    public final StatePayload payload;
    
    public StateHolder(final StatePayload payload) {
        this.payload = payload;
    }
}

/*
 * Logs a received failure, cast to Exception, through the logger's errorLog under the tag
 * "AttestationTokenSignal", then returns null.
 */
package app.ads;

public final class AttestationFailureHandler implements FailureCallback
{
    public final LoggerHolder logger;
    
    public AttestationFailureHandler(final LoggerHolder logger) {
        this.logger = logger;
    }
    
    @Override
    public final Object onFailure(final Object o) {
        this.logger.errorLog.logException((Exception)o, "AttestationTokenSignal");
        return null;
    }
}

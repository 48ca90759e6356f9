package app.ads;

/** Turns any failure into a completed result holding null. */
public final class ErrorRecovery implements FallbackFunction {
	public static final ErrorRecovery INSTANCE = new ErrorRecovery();
	@Override
	public final PendingResult recover(Object throwable) {
		return FutureUtils.immediate(null);
	}
}

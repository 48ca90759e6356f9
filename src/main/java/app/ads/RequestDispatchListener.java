package app.ads;

public final class RequestDispatchListener implements DispatchListener
{
    public final BidModel session;
    public final SinkModel sink;
    public final FactoryModel factory;
    public final Token config;
    
    public RequestDispatchListener(final BidModel j, final SinkModel l, final FactoryModel k) {
        super();
        this.session = j;
        this.sink = l;
        this.factory = k;
        // The token is read from the bid once, here, so later changes to the bid's details are not
        // seen.
        this.config = j.details.token;
    }

    @Override
    public final void dispatch(final DispatchEvent event) {
        // Each dispatch submits a new item built from the session and the token value. The event
        // itself is ignored and the second argument is always null.
        this.sink.submit(this.factory.create(this.session, null, this.config.value));
    }
}

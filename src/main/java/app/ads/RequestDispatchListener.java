package app.ads;

public final class RequestDispatchListener implements DispatchListener
{
    public final BidModel bid;
    public final SinkModel sink;
    public final FactoryModel factory;
    public final Token token;
    
    public RequestDispatchListener(final BidModel bid, final SinkModel sink, final FactoryModel factory) {
        this.bid = bid;
        this.sink = sink;
        this.factory = factory;
        // The token is read from the bid once, here, so later changes to the bid's details are not
        // seen.
        this.token = bid.details.token;
    }

    @Override
    public final void dispatch(final DispatchEvent event) {
        // Each dispatch submits a new item built from the bid and the token value. The event
        // itself is ignored and the second argument is always null.
        this.sink.submit(this.factory.create(this.bid, null, this.token.value));
    }
}

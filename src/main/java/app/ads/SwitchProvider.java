/*
 * Value factory whose selector picks the product. Selector 0 wraps the RuleConfig from the source,
 * which must be a RulesFactory; any other selector ignores the source and wraps the primary worker
 * pool.
 */
package app.ads;

public final class SwitchProvider implements ValueFactory {
    public final int selector;
    public final ValueSource source;

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                support.RuleConfig config = ((RulesFactory) this.source).get();
                return new RuleConfigValue(config);
            }

            default: {
                WorkerPool pool = WorkerPools.PRIMARY;
                checks.NullCheck.check(pool);
                return new PoolValue(pool);
            }
        }
    }

    public SwitchProvider(ValueSource source, int selector) {
        this.selector = selector;
        this.source = source;
    }
}

/*
 * Factory whose create returns a new ResultBuilder on every call.
 */
package app.ads;

import results.ResultBuilder;

public final class ResultBuilderFactory implements Factory
{
    @Override
    public final Object create() {
        return new ResultBuilder();
    }
}

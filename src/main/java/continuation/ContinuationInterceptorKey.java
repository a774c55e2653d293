/*
 * Key that an interceptor is found by in a context, held as one shared instance.
 */
package continuation;

import coroutines.context.Key;

/**
 * The key of continuation interceptors.
 */
public final class ContinuationInterceptorKey implements Key {
    /**
     * The private constructor makes this the only instance.
     */
    public static final ContinuationInterceptorKey KEY = new ContinuationInterceptorKey();

    private ContinuationInterceptorKey() {
    }
}

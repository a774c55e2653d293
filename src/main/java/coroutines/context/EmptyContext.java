/*
 * The context with no elements, shared as a singleton that other code compares by identity.
 * Folding returns the initial value untouched, lookups give null, and removing any key returns the
 * same instance, though each still rejects a null key.
 */
package coroutines.context;

import util.Helpers;

import functions.Operation;

import java.io.Serializable;

/**
 * An empty {@link CoroutineContext}
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object a, Operation operation) {
        return a;
    }

    @Override
    public final Element get(Key cls) {
        Helpers.requireNotNull(cls, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        // Empty contexts resolve to the one instance, so a constant hash matches the
        // identity-based equality.
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(Key cls) {
        Helpers.requireNotNull(cls, "key");
        return this;
    }

    /** A deserialized empty context is replaced by INSTANCE, so the identity tests still hold. */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}

/*
 * An immutable keyed context: fold walks its elements, get finds one by key, and minusKey returns
 * the context without one.
 */
package coroutines.context;

import functions.Operation;

/**
 * An immutable set of elements, each under its own {@link Key}.
 */
public interface CoroutineContext {

    <R> R fold(R initial, Operation operation);

    <E extends Element> E get(Key key);

    CoroutineContext minusKey(Key key);
}

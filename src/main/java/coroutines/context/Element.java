/*
 * An element of a context that is itself a one-element context, found under getKey.
 */
package coroutines.context;

/**
 * A context of one element.
 */
public interface Element extends CoroutineContext {

    Key getKey();
}

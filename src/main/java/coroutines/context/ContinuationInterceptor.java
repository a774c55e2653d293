package coroutines.context;

/**
 * The element that intercepts continuations; it is kept outermost in a context.
 */
public interface ContinuationInterceptor extends Element {
}

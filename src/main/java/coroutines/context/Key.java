package coroutines.context;

/**
 * The key of an {@link Element} in a context.
 */
public interface Key {
}

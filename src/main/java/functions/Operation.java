package functions;

/**
 * An operation that a context folds with.
 */
public interface Operation {
}

package internal;

/**
 * Base of the function objects.
 */
public abstract class Lambda {
}

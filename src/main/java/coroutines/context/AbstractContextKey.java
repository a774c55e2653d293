/*
 * Base for keys that keeps a cast function and the root of a chain of keys.
 */
package coroutines.context;

import util.Helpers;

import functions.SafeCast;

/**
 *  Base class for all {@link Element} keys.
 */
public abstract class AbstractContextKey implements Key {
    public final SafeCast safeCast;
    public final Key topmostKey;

    public AbstractContextKey(Key baseKey, SafeCast safeCastFunction) {
        Helpers.requireNotNull(baseKey, "baseKey");
        this.safeCast = safeCastFunction;
        // When baseKey is itself an AbstractContextKey its topmostKey is reused, so every key in a
        // chain shares the first non-derived key as root.
        this.topmostKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topmostKey : baseKey;
    }
}

/*
 * A single context element that also serves as a whole context holding only itself, identified by
 * the key given at construction. Lookups and removals compare that key using Helpers.areEqual.
 * fold hands this element to a ContextFolder, and plus merges another context into this one
 * through ContextFolder.plusFolder.
 */
package coroutines.context;

import util.Helpers;

import functions.Operation;

/**
 * Base class for {@link Element} implementations.
 */
public abstract class AbstractContextElement implements Element {
    private final Key key;

    @Override
    public <R> R fold(R r, Operation operation) {
        Helpers.requireNotNull(operation, "operation");
        return (R) ((ContextFolder) operation).combine(r, this);
    }

    @Override
    public <E extends Element> E get(Key key) {
        Helpers.requireNotNull(key, "key");
        return Helpers.areEqual(getKey(), key) ? (E) this : null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Helpers.requireNotNull(key, "key");
        return Helpers.areEqual(getKey(), key) ? EmptyContext.INSTANCE : this;
    }

    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Helpers.requireNotNull(coroutineContext, "context");
        // Adding the empty context returns this unchanged; otherwise the argument's fold starts
        // from this element, so the argument's elements are combined onto it and replace one with
        // the same key.
        return coroutineContext == EmptyContext.INSTANCE ? this : coroutineContext.fold(this, ContextFolder.plusFolder);
    }

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public Key getKey() {
        return this.key;
    }
}

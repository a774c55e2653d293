/*
 * A context node that holds one element plus the context to its left, forming a list that points
 * leftward. Lookups check this node's element first and then walk left. Removal rebuilds only the
 * part of the chain in front of the removed element.
 */
package coroutines.context;

import functions.Operation;

import util.Helpers;

/**
 * A context of an element added to the left context.
 */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <R> R fold(R initial, Operation operation) {
        Helpers.requireNotNull(operation, "operation");
        // The left side is folded first and this element is combined last, so elements are visited
        // from the innermost outward. The operation must be a ContextFolder.
        return (R) ((ContextFolder) operation).combine(left.fold(initial, operation), element);
    }

    @Override
    public <E extends Element> E get(Key key) {
        Helpers.requireNotNull(key, "key");
        // This node's element wins over any element further left with the same key.
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Helpers.requireNotNull(key, "key");
        // When this node holds the key, dropping the node means returning left.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // If nothing further left changed, this node is returned as it is and no copy is made.
        if (newLeft == left) {
            return this;
        }
        // When the left side becomes empty, the element is a context on its own, so no wrapper
        // node is needed.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    @Override
    public String toString() {
        // Prints the elements in fold order, inside brackets.
        return "[" + fold("", ContextFolder.stringFolder) + "]";
    }
}

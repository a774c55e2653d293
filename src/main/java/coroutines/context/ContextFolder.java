/*
 * Two folding steps for contexts, chosen by kind: 0 builds a readable list of elements, and any
 * other value merges an element into an accumulated context. combine takes the running accumulator
 * first and the element second, which is the order AbstractContextElement.fold uses.
 */
package coroutines.context;

import continuation.ContinuationInterceptorKey;

import util.Helpers;

import functions.Operation;

import internal.Lambda;

public final class ContextFolder extends Lambda implements Operation {
    public final int kind;
    public static final ContextFolder stringFolder = new ContextFolder(0);
    public static final ContextFolder plusFolder = new ContextFolder(1);

    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Element element = (Element) obj2;
                Helpers.requireNotNull(str, "acc");
                Helpers.requireNotNull(element, "element");
                // Elements are joined with a comma: an empty accumulator plus element a gives "a",
                // and adding b then gives "a, b".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Element element2 = (Element) obj2;
                Helpers.requireNotNull(coroutineContext, "acc");
                Helpers.requireNotNull(element2, "element");
                // Any element with the same key is removed first, so the new element replaces it;
                // if nothing else remains, the element alone is the result.
                CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                if (minusKey == EmptyContext.INSTANCE) {
                    return element2;
                }
                // When the remainder holds a ContinuationInterceptor, it is taken out and made the
                // first argument of the outermost CombinedContext, with the new element and the
                // rest nested after it; otherwise the element is paired directly with the
                // remainder.
                ContinuationInterceptor continuationInterceptor = minusKey.get(ContinuationInterceptorKey.KEY);
                if (continuationInterceptor == null) {
                    return new CombinedContext(element2, minusKey);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(ContinuationInterceptorKey.KEY);
                return minusKey2 == EmptyContext.INSTANCE ? new CombinedContext(continuationInterceptor, element2) : new CombinedContext(continuationInterceptor, new CombinedContext(element2, minusKey2));
        }
    }

    public ContextFolder(int i) {
        super();
        this.kind = i;
    }
}

/*
 * Tests how keyed context elements combine: plus joins elements or replaces one by key, get looks
 * an element up, minusKey removes one, and an interceptor keyed by ContinuationInterceptorKey.KEY
 * is expected to end last. Each expected order is read from toString, which prints each element's
 * name in a bracketed list.
 */
package coroutines.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import continuation.ContinuationInterceptorKey;

import org.junit.Test;

public class ContextTest {

    static class Named extends AbstractContextElement {
        final String name;

        Named(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    static class Interceptor extends Named implements ContinuationInterceptor {
        Interceptor() {
            super(ContinuationInterceptorKey.KEY, "I");
        }
    }

    private final Key keyA = new Key() { };
    private final Key keyB = new Key() { };
    private final Named a = new Named(keyA, "A");
    private final Named a2 = new Named(keyA, "A2");
    private final Named b = new Named(keyB, "B");

    @Test
    public void plusGetAndMinusKey() {
        CoroutineContext ab = a.plus(b);
        assertEquals("[A, B]", ab.toString());
        assertSame(a, ab.get(keyA));
        assertSame(b, ab.get(keyB));
        // Removing one of two elements is expected to give back the remaining element itself
        // rather than a one-element context, and removing a key that is absent gives back the same
        // context.
        assertSame(a, ab.minusKey(keyB));
        assertSame(b, ab.minusKey(keyA));
        assertSame(ab, ab.minusKey(new Key() { }));
        assertNull(EmptyContext.INSTANCE.get(keyA));
    }

    @Test
    public void theArgumentsElementReplacesOneOfTheSameKey() {
        assertSame(a2, a.plus(a2));
        // The argument's elements win: a from a.plus(b) replaces the receiver's a2, so A2 is
        // dropped and A stays first.
        CoroutineContext kept = a2.plus(a.plus(b));
        assertEquals("[A, B]", kept.toString());
        assertSame(a, kept.get(keyA));
    }

    @Test
    public void theInterceptorEndsOutermost() {
        Interceptor i = new Interceptor();
        // Whichever side of plus supplies it, the interceptor is expected last in the printed
        // list.
        assertEquals("[A, I]", a.plus(i).toString());
        assertEquals("[A, I]", i.plus(a).toString());
        assertEquals("[A, B, I]", i.plus(a.plus(b)).toString());
    }

    @Test(expected = NullPointerException.class)
    public void aNullKeyIsRefused() {
        a.plus(b).get(null);
    }
}

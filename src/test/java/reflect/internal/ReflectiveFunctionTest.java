/*
 * Tests ReflectiveFunction through small subclasses: Upper supplies only get, and Reflected adds a
 * getter and a delegate so that forwarding to a reflected form can be seen.
 */
package reflect.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import reflect.NotImplementedError;
import reflect.api.KCallable;
import reflect.api.KFunction;

public class ReflectiveFunctionTest {
    static class Upper extends ReflectiveFunction {
        @Override public Object get(Object receiver) {
            return receiver.toString().toUpperCase();
        }
    }

    /**
     * A single shared instance, so assertSame proves the getter came back from the reflected form
     * unchanged.
     */
    static final KFunction.FunctionGetter GETTER = new KFunction.FunctionGetter() {
    };

    static class Reflected extends Upper {
        @Override public FunctionGetter getGetter() {
            return GETTER;
        }

        @Override public Object getDelegate(Object receiver) {
            return "delegate of " + receiver;
        }
    }

    @Test
    public void invokeGivesGet() {
        assertEquals("ABC", new Upper().invoke("abc"));
    }

    @Test
    public void getterAndDelegateForwardToTheReflectedForm() {
        ReflectiveFunction function = new Upper() {
            @Override protected KCallable computeReflected() {
                return new Reflected();
            }
        };
        assertSame(GETTER, function.getGetter());
        assertEquals("delegate of r", function.getDelegate("r"));
    }

    @Test(expected = NotImplementedError.class)
    public void ownReflectedFormIsNotImplemented() {
        new Upper().getGetter();
    }
}

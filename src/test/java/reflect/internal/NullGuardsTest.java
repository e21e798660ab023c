/*
 * Tests the null and equality helpers in NullGuards, including that each error they throw reports
 * the calling method, not the helper, at the top of its stack trace.
 */
package reflect.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import reflect.NotImplementedError;

public class NullGuardsTest {
    @Test
    public void checkNotNullThrowsFromTheCaller() {
        NullGuards.checkNotNull("value", "x");
        try {
            NullGuards.checkNotNull(null, "x");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("x must not be null", e.getMessage());
            // Frame 0 must be this test method, so none of the helper's own frames may remain in
            // the trace.
            assertEquals("checkNotNullThrowsFromTheCaller", e.getStackTrace()[0].getMethodName());
        }
    }

    /**
     * Gives checkParameterNotNull a named caller, so its message can name the class, the method
     * greet and the parameter.
     */
    private static String greet(String name) {
        NullGuards.checkParameterNotNull(name, "name");
        return "Hello " + name;
    }

    @Test
    public void checkParameterNotNullNamesTheCheckingMethodAndParameter() {
        try {
            greet(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Parameter specified as non-null is null: method "
                    + NullGuardsTest.class.getName() + ".greet, parameter name", e.getMessage());
            assertEquals("greet", e.getStackTrace()[0].getMethodName());
        }
    }

    @Test
    public void areEqualHandlesNulls() {
        assertTrue(NullGuards.areEqual(null, null));
        assertFalse(NullGuards.areEqual(null, "a"));
        assertFalse(NullGuards.areEqual("a", null));
        // new String makes a distinct object, so this passes only if equal contents count as
        // equal, not identity.
        assertTrue(NullGuards.areEqual("a", new String("a")));
    }

    @Test
    public void throwNotImplementedThrowsFromTheCaller() {
        try {
            NullGuards.throwNotImplemented();
            fail();
        } catch (NotImplementedError e) {
            assertEquals("throwNotImplementedThrowsFromTheCaller", e.getStackTrace()[0].getMethodName());
        }
    }
}

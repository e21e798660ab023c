/*
 * Tests how ReflectionHelper renders a lambda by the interface it implements, and checks that
 * kClassOf keeps the Java class and that asKFunction hands back its own argument.
 */
package reflect.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class ReflectionHelperTest {
    static class Length extends Lambda implements Function1<String, Integer> {
        @Override public Integer invoke(String s) {
            return s.length();
        }
    }

    /**
     * The result of compareTo is never used; the class only supplies a lambda whose interface is
     * not a Kotlin function type.
     */
    static class Order extends Lambda implements Comparable<String> {
        @Override public int compareTo(String s) {
            return 0;
        }
    }

    @Test
    public void renderLambdaToStringShortensOnlyKotlinFunctions() {
        assertEquals("Function1<java.lang.String, java.lang.Integer>",
                ReflectionHelper.renderLambdaToString(new Length()));
        // A non-Kotlin interface keeps its full qualified name, while Function1 above is shown
        // without its package.
        assertEquals("java.lang.Comparable<java.lang.String>",
                ReflectionHelper.renderLambdaToString(new Order()));
    }

    @Test
    public void kClassOfAndAsKFunction() {
        assertSame(String.class, ((ClassReference) ReflectionHelper.kClassOf(String.class)).getJClass());
        ReflectiveFunction function = new ReflectiveFunctionTest.Upper();
        assertSame(function, ReflectionHelper.asKFunction(function));
    }
}

/*
 * Static helpers that throw on a null value or an unimplemented call, and compare two objects that
 * may be null. Each exception they raise first goes through trimStackTrace, which removes this
 * class's frames from the trace. The trace then starts at the code that failed the check rather
 * than inside these helpers.
 */
package reflect.internal;

import reflect.NotImplementedError;

import java.util.Arrays;
import java.util.List;

public class NullGuards {

    private NullGuards() {
    }

    public static void throwNotImplemented() {
        throw trimStackTrace(new NotImplementedError());
    }

    public static void checkNotNull(Object object, String message) {
        // The message is the given name with " must not be null" appended. For example, "view"
        // gives "view must not be null".
        if (object == null) throw trimStackTrace(new IllegalStateException(message + " must not be null"));
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and a null never equals a non-null. Otherwise the first
        // object's equals decides.
        if (first == null) {
            return second == null;
        }

        return first.equals(second);
    }

    private static <T extends Throwable> T trimStackTrace(T throwable) {
        return trimStackTraceAfter(throwable, NullGuards.class.getName());
    }

    // Drops every frame up to and including the last one belonging to the given class
    private static <T extends Throwable> T trimStackTraceAfter(T throwable, String fullClassName) {
        StackTraceElement[] elements = throwable.getStackTrace();
        int length = elements.length;

        int marker = -1;
        // The loop keeps overwriting marker, so it ends on the last matching frame. Nested calls
        // within this class are therefore all dropped too.
        for (int i = 0; i < length; i++) {
            if (fullClassName.equals(elements[i].getClassName())) {
                marker = i;
            }
        }

        // If no frame matches, marker stays -1 and subList(0, length) keeps the whole trace
        // unchanged.
        List<StackTraceElement> trimmed = Arrays.asList(elements).subList(marker + 1, length);
        throwable.setStackTrace(trimmed.toArray(new StackTraceElement[trimmed.size()]));
        return throwable;
    }
    
    public static void checkParameterNotNull(Object param, String paramName) {
        if (param == null) {
            // Index 0 is getStackTrace and 1 is this method, so 2 is the method whose parameter is
            // checked.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
            
            String className = caller.getClassName();
            String methodName = caller.getMethodName();
            
            // For example, a null "name" passed to com.x.Foo.bar gives "Parameter specified as
            // non-null is null: method com.x.Foo.bar, parameter name".
            String message = "Parameter specified as non-null is null: "
                    + "method " + className + "." + methodName + ", parameter " + paramName;
            
            throw trimStackTrace(new IllegalArgumentException(message));                
        }
    }

}

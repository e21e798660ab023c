/*
 * Static entry points for building reflection objects. When the class loads, it tries to create a
 * factory from a class looked up by name. If that class is missing, cannot be instantiated or has
 * the wrong type, it falls back to a plain ReflectionFactory.
 */
package reflect.internal;

import reflect.api.KClass;
import reflect.api.KFunction;

public final class ReflectionHelper {
    private static final ReflectionFactory factory;

    static {
        ReflectionFactory factoryImpl = null;
        try {
            factoryImpl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        factory = factoryImpl != null ? factoryImpl : new ReflectionFactory();
    }

    private static final KClass[] emptyClasses = new KClass[0];

    public static KClass kClassOf(Class<?> jClass) {
        return new ClassReference(jClass);
    }
    
    public static String renderLambdaToString(Lambda lambda) {
        // Index 0 requires the lambda's class to implement at least one interface. toString of a
        // parameterized type gives the full generic name.
        String s = lambda.getClass().getGenericInterfaces()[0].toString();
        // For example, "kotlin.jvm.functions.Function1<java.lang.String>" becomes
        // "Function1<java.lang.String>". Any other string is returned as is.
        if (s.startsWith("kotlin.jvm.functions.")) {
            return s.substring("kotlin.jvm.functions.".length());
        }
        return s;
    }
    
    public static KFunction asKFunction(ReflectiveFunction function) {
        // No conversion takes place: ReflectiveFunction already implements KFunction, so the same
        // object is returned.
        return function;
    }
}

package reflect.api;

/**
 * A function that gives a value for a receiver.
 */
public interface KFunction extends KCallable {
    Object get(Object receiver);

    FunctionGetter getGetter();

    Object getDelegate(Object receiver);

    interface FunctionGetter {
    }
}

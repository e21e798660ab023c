package reflect.api;

/**
 * A callable entity: a function or its reflected form.
 */
public interface KCallable {
}

/*
 * Marker interface that extends KCallable and declares no members of its own.
 */
package reflect.api;

public interface ReflectiveCallable extends KCallable {
}

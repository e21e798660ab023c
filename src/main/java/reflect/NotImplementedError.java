package reflect;

/**
 * Thrown by NullGuards.throwNotImplemented() where an operation has no implementation.
 */
public class NotImplementedError extends Error {
    public NotImplementedError() {
    }
}

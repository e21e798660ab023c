package reflect.internal;

import reflect.api.KCallable;

/**
 * A callable with an optional receiver, and a reflected form computed once on demand.
 */
public abstract class CallableBase implements KCallable {
    protected final Object receiver;

    private KCallable reflected;

    public CallableBase() {
        this(null);
    }

    public CallableBase(Object receiver) {
        this.receiver = receiver;
    }

    protected abstract KCallable computeReflected();

    /**
     * A reflected form that is this object itself has no fuller implementation to forward to.
     */
    public KCallable getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        if (reflected == this) {
            NullGuards.throwNotImplemented();
        }
        return reflected;
    }
}

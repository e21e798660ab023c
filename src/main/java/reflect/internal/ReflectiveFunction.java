/*
 * Abstract base for function references. It gives itself as its own reflected form, and invoke
 * forwards to get. getGetter and getDelegate are passed on to whatever getReflected returns, cast
 * to KFunction.
 */
package reflect.internal;

import reflect.api.KCallable;
import reflect.api.KFunction;
import reflect.api.KFunction.FunctionGetter;

public abstract class ReflectiveFunction extends CallableBase implements KFunction {
    public ReflectiveFunction() {
    }

    public ReflectiveFunction(Object receiver) {
        super(receiver);
    }

    @Override protected KCallable computeReflected() {
        return ReflectionHelper.asKFunction(this);
    }

    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override public FunctionGetter getGetter() {
        return ((KFunction)getReflected()).getGetter();
    }

    @Override public Object getDelegate(Object receiver) {
        return ((KFunction)getReflected()).getDelegate(receiver);
    }
}

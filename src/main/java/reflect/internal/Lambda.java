package reflect.internal;

/**
 * Base of lambdas. A subclass implements a function interface, which
 * ReflectionHelper.renderLambdaToString renders.
 */
public abstract class Lambda {
}

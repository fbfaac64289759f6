package l9;

/**
 * kotlin's Function3 over Object, under the name the suspend lambdas use: a raw use of it agrees
 * with the Function&lt;Object&gt; of kotlin's SuspendLambda.
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

package m9;

/**
 * kotlin's FunctionAdapter (an object that adapts a function reference) under the name the
 * collectors implement; the delegate comes back as w8.Function.
 */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    w8.Function<?> getFunctionDelegate();
}

package net;

import java.lang.reflect.Method;

/**
 * retrofit2.Invocation, the tag retrofit puts on every request: method is the service method
 * that made the request.
 */
public final class InvocationInfo {
    public final retrofit2.Invocation invocation;
    public final Method method;

    public InvocationInfo(retrofit2.Invocation invocation) {
        this.invocation = invocation;
        this.method = invocation.method();
    }
}

package tags;

import net.InvocationInfo;

import runtime.ClassRef;

/**
 * The tags of an OkHttp request, looked up by class: find(InvocationInfo) gives retrofit's
 * Invocation tag, any other class the request's tag of that class.
 */
public final class TagMap {
    public final okhttp3.Request request;

    public TagMap(okhttp3.Request request) {
        this.request = request;
    }

    public Object find(ClassRef classRef) {
        Class type = jvmclass.JvmClassMapping.toJavaClass(classRef);
        if (type == InvocationInfo.class) {
            retrofit2.Invocation invocation = request.tag(retrofit2.Invocation.class);
            return invocation == null ? null : new InvocationInfo(invocation);
        }
        return request.tag(type);
    }
}

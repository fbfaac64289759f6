/*
 * Resumes a suspended continuation from a merged pair of lists or from an HTTP callback, with kind
 * picking the behaviour. In merge, kind 0 resumes with the first list and any other kind pairs it
 * with ErrorIgnorer.primary. In onResponse, only kind 1 inspects the response; every other kind
 * resumes with the raw HttpResponse, whatever its status.
 */
package app.ui2;

import app.main.ErrorIgnorer;
import app.util.PairMerger;

import com.bumptech.glide.f_2;
import com.ixtabex.carpet.data.network.Api;

import errors.NullValueException;

import java.lang.reflect.Method;
import java.util.ArrayList;

import jvmclass.JvmClassMapping;

import net.HttpCall;
import net.HttpResponse;
import net.InvocationInfo;
import net.ResponseListener;

import requests.DressBinding;

import runtime.ClassRef;
import runtime.Intrinsics;
import runtime.Reflection;

import suspension.ResumableContinuation;

import tags.TagMap;

public final class ResponseCallback implements PairMerger, ResponseListener {
    public final int kind;
    public final ResumableContinuation continuation;

    @Override
    public void merge(ArrayList list1, ArrayList list2) {
        switch (kind) {
            case 0:
                continuation.resumeWith(list1);
                return;
            default:
                continuation.resume(list1, ErrorIgnorer.primary);
                return;
        }
    }

    @Override
    public void onFailure(HttpCall call, Throwable th) {
        continuation.resumeWith(f_2.j(th));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        switch (kind) {
            case 1:
                // For kind 1, a successful response with a body resumes with that body; an
                // unsuccessful one resumes through f_2.j with a j built from the response.
                boolean successful = response.rawResponse.isSuccessful;
                if (successful) {
                    ResumableContinuation continuation = this.continuation;
                    Object body = response.body;
                    // A successful but null body is refused: the request's tags are searched for
                    // its InvocationInfo to name the method that was called, giving a message like
                    // "Response from <Api class>.<method> was null ...". checkNotNull makes a
                    // missing tag fail here.
                    if (body == null) {
                        DressBinding request = call.request();
                        ClassRef kClass = Reflection.classOf(InvocationInfo.class);
                        Object service = JvmClassMapping.toJavaClass(kClass).cast(((TagMap) request.tags).find(kClass));
                        Intrinsics.checkNotNull(service);
                        Method method = ((InvocationInfo) service).method;
                        continuation.resumeWith(f_2.j(new NullValueException("Response from " + Api.class.getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
                        return;
                    }
                    continuation.resumeWith(body);
                    return;
                }
                continuation.resumeWith(f_2.j(new androidx.car.app.j(response)));
                return;
            default:
                continuation.resumeWith(response);
                return;
        }
    }

    public ResponseCallback(ResumableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }
}

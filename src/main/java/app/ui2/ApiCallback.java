/*
 * Resumes a suspended continuation either from a merged pair of lists or from an HTTP callback.
 * kind matters only in merge: 0 resumes with the first list, and any other value resumes with it
 * together with ErrorIgnorer.secondary. HTTP failures and unsuccessful responses both pass through
 * f_2.j before resuming, while a successful response resumes with its body as is, even a null one.
 */
package app.ui2;

import androidx.car.app.j;

import app.main.ErrorIgnorer;
import app.util.PairMerger;

import com.bumptech.glide.f_2;

import java.util.ArrayList;

import net.HttpCall;
import net.HttpResponse;
import net.ResponseListener;

import suspension.ResumableContinuation;

public final class ApiCallback implements PairMerger, ResponseListener {
    public final int kind;
    public final ResumableContinuation continuation;

    @Override
    public void merge(ArrayList list1, ArrayList list2) {
        switch (kind) {
            case 0:
                continuation.resumeWith(list1);
                return;
            default:
                continuation.resume(list1, ErrorIgnorer.secondary);
                return;
        }
    }

    @Override
    public void onFailure(HttpCall call, Throwable th) {
        continuation.resumeWith(f_2.j(th));
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        boolean successful = response.rawResponse.isSuccessful;
        if (successful) {
            continuation.resumeWith(response.body);
        } else {
            continuation.resumeWith(f_2.j(new j(response)));
        }
    }

    public ApiCallback(ResumableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }
}

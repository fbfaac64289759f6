/*
 * Combines three inputs into one value as a four-argument suspend function whose variant is fixed
 * by T: variant 0 decides whether an action is enabled from a list, a text and a busy flag,
 * variant 1 picks between two UserAvatarSelection values, and any other T picks between two
 * strings. invoke builds a fresh instance that carries the three inputs in its fields and runs
 * invokeSuspend on it at once. No branch suspends, so invoke returns the final value directly.
 */
package app.dialog;

import app.repository.UserAvatarSelection;

public final class ConditionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

  public boolean loading;

  /**
   * First input for variants 0 and 1, but the preferred string for the default variant, whose
   * invoke stores its two strings in swapped fields.
   */
  public Object PROVIDER;

  public Object fallbackLatitude;

  /**
   * Variant selector fixed at construction; values other than 0 and 1 all take the default
   * branches in both invoke and invokeSuspend.
   */
  public final int T;

  public ConditionCoroutine(final int i, final kotlin.coroutines.Continuation continuation, final int t) {
    // The arity 4 counts the three inputs plus the continuation, matching Function4.
    super(i, continuation);
    this.T = t;
  }

  @Override
  public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
    switch (this.T) {
      case 0: {
        final kotlinx.collections.immutable.PersistentList items = (kotlinx.collections.immutable.PersistentList) o;
        final String text = (String) o2;
        final boolean busy = (Boolean) o3;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o4;
        // A new instance per call keeps each call's inputs in its own fields, so one call cannot
        // overwrite another's.
        final ConditionCoroutine coroutine = new ConditionCoroutine(4, continuation, 0);
        coroutine.PROVIDER = items;
        coroutine.fallbackLatitude = text;
        coroutine.loading = busy;
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
      }
      case 1: {
        final UserAvatarSelection current = (UserAvatarSelection) o;
        final UserAvatarSelection selected = (UserAvatarSelection) o2;
        final boolean busy = (Boolean) o3;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o4;
        final ConditionCoroutine coroutine = new ConditionCoroutine(4, continuation, 1);
        coroutine.PROVIDER = current;
        coroutine.fallbackLatitude = selected;
        coroutine.loading = busy;
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
      }
      default: {
        final String fallback = (String) o;
        final String preferred = (String) o2;
        final boolean busy = (Boolean) o3;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o4;
        final ConditionCoroutine coroutine = new ConditionCoroutine(4, continuation, 2);
        coroutine.fallbackLatitude = fallback;
        coroutine.PROVIDER = preferred;
        coroutine.loading = busy;
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
      }
    }
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final int t = this.T;
    Object obj = null;
    switch (t) {
      case 0: {
        final kotlinx.collections.immutable.PersistentList items = (kotlinx.collections.immutable.PersistentList) this.PROVIDER;
        final String text = (String) this.fallbackLatitude;
        final boolean busy = this.loading;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if handed a failure result; invoke always passes Unit, which passes this check.
        kotlin.ResultKt.throwOnFailure(o);
        // Enabled when there are items or non-blank text, and nothing is in progress
        return (!items.isEmpty() || !kotlin.text.StringsKt.isBlank(text)) && !busy;
      }
      case 1: {
        final UserAvatarSelection current = (UserAvatarSelection) this.PROVIDER;
        final UserAvatarSelection selected = (UserAvatarSelection) this.fallbackLatitude;
        final boolean busy = this.loading;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // While busy the result is null; otherwise selected wins and current is the fallback, e.g.
        // busy=false with selected=null returns current.
        if (!busy) {
          if (selected == null) {
            obj = current;
          } else {
            obj = selected;
          }
        }
        return obj;
      }
      default: {
        final String fallback = (String) this.fallbackLatitude;
        final String preferred = (String) this.PROVIDER;
        final boolean busy = this.loading;
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        if (!busy) {
          // Same rule for strings: busy yields null, otherwise preferred unless it is null, e.g.
          // preferred=null with fallback "a" returns "a".
          if (preferred == null) {
            obj = fallback;
          } else {
            obj = preferred;
          }
        }
        return obj;
      }
    }
  }
}

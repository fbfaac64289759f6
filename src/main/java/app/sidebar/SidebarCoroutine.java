/*
 * Implements three small suspend lambdas in one class, chosen by kind. Kind 0 starts two sidebar
 * view coroutines in the receiving scope, kind 1 writes a furniture catalog hash and sync value
 * into preferences being edited, and kind 2 marks a playback session on an audio player. invoke
 * calls create to get a fresh instance carrying the receiver, then runs its body with Unit. No
 * body suspends, so each finishes in that one call and returns Unit.
 */
package app.sidebar;

import android.view.View;

import com.ixtabex.carpet.ui.sidebar.SidebarFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function2;

import app.carpet.UserSessionStore;

import kotlin.text.StringsKt;

import app.playback.MiniMaxAudioPlayer;
import app.playback.PlaybackSession;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SidebarCoroutine
    extends SuspendLambda
    implements Function2<Object, Object, Object>
{
    /**
     * The player-and-session constructor always sets 2; the other takes it from its caller, which
     * must pair it with matching owner and target types.
     */
    public final int kind;
    public final Object owner;
    /**
     * Holds the lambda receiver (a CoroutineScope or MutablePreferences) for kinds 0 and 1, but
     * the audio player for kind 2.
     */
    public Object scope;
    public final Object target;

    public SidebarCoroutine(
        final MiniMaxAudioPlayer scope,
        final PlaybackSession owner,
        final String target,
        final Continuation nc)
    {
        // Arity 2 matches Function2: receiver plus continuation.
        super(
            2,
            nc);
        this.kind = 2;
        this.scope = scope;
        this.owner = owner;
        this.target = target;
    }

    public SidebarCoroutine(
        final Object owner,
        final Object target,
        final Continuation nc,
        final int kind)
    {
        super(
            2,
            nc);

        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Builds a new instance per run from owner and target. Kinds 0 and 1 also store the received
     * value as scope, while kind 2 keeps its player in scope and drops the value, since its body
     * uses no receiver.
     */
    @Override
    public final Continuation create(
        final Object value,
        final Continuation nc)
    {
        Continuation invokeSuspend;

        switch (this.kind)
        {
        case 0 ->
        {
            final Continuation specializedCreate =
                new SidebarCoroutine(
                    (SidebarFragment) this.owner,
                    (View) this.target,
                    nc,
                    0);
            ((SidebarCoroutine) specializedCreate).scope = value;
            invokeSuspend = specializedCreate;
        }
        case 1 ->
        {
            final Continuation specializedCreate =
                new SidebarCoroutine(
                    (String) this.owner,
                    (String) this.target,
                    nc,
                    1);
            ((SidebarCoroutine) specializedCreate).scope = value;
            invokeSuspend = specializedCreate;
        }
        default ->
        {
            invokeSuspend = new SidebarCoroutine(
                (MiniMaxAudioPlayer) this.scope,
                (PlaybackSession) this.owner,
                (String) this.target,
                nc);
        }
        }

        return invokeSuspend;
    }

    /**
     * p1 is the receiver and p2 the continuation; the casts throw ClassCastException if a caller
     * passes other types.
     */
    @Override
    public final Object invoke(
        final Object p1,
        final Object p2)
    {
        Object create;

        switch (this.kind)
        {
        case 0 ->
        {create = ((SidebarCoroutine) this.create(
            (CoroutineScope) p1,
            (Continuation) p2)).invokeSuspend(
            Unit.INSTANCE);
        }
        case 1 ->
        {
            create = ((SidebarCoroutine) this.create(
                (MutablePreferences) p1,
                (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
        }
        default ->
        {
            create = ((SidebarCoroutine) this.create(
                (CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
        }
        }

        return create;

    }

    @Override
    public final Object invokeSuspend(final Object $result)
    {
        final Unit unit;

        switch (this.kind)
        {
        case 0 ->
        {
            final CoroutineScope $this$launch = (CoroutineScope) this.scope;
            final CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;

            // Rethrows if the coroutine was resumed with a failure instead of running the body.
            kotlin.ResultKt.throwOnFailure($result);

            final SidebarFragment thiz = (SidebarFragment) this.owner;
            final View root = (View) this.target;

            // Both children are launched into the receiving scope, so they run concurrently and
            // are cancelled with it; this body returns without waiting for them.
            BuildersKt.launch(
                $this$launch,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SidebarViewCoroutine(
                    thiz,
                    root,
                    null,
                    0));

            BuildersKt.launch(
                $this$launch,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SidebarViewCoroutine(
                    thiz,
                    root,
                    null,
                    1));

            unit = Unit.INSTANCE;
        }
        case 1 ->
        {
            final MutablePreferences $this$edit = (MutablePreferences) this.scope;
            final CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;

            kotlin.ResultKt.throwOnFailure($result);

            final String buffer = ((String) this.target);

            StringsKt.take(buffer, 12);

            // owner is stored under the hash key and target under the sync key, both as strings.
            $this$edit.set(UserSessionStore.roomFurnitureCatalogHashKey, (String) this.owner);
            $this$edit.set(UserSessionStore.roomFurnitureCatalogSyncKey, buffer);

            unit = Unit.INSTANCE;
        }
        default ->
        {
            final CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;

            kotlin.ResultKt.throwOnFailure($result);

            final MiniMaxAudioPlayer thiz = (MiniMaxAudioPlayer) this.scope;

            final PlaybackSession session = (PlaybackSession) this.owner;
            final String buffer = (String) this.target;

            // The marker name is the target plus a suffix; for example, target intro gives
            // intro-marker.
            thiz.mark(session, buffer + "-marker");

            unit = Unit.INSTANCE;
        }
        }

        return unit;
    }
}

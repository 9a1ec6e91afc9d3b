/*
 * Starts or resumes coroutines through the cancellable dispatch path. Each public entry point gets
 * an intercepted continuation, either built from a suspending lambda or passed in, and resumes it
 * with Unit. Any Throwable raised along the way goes to resumeWithExceptionSafely, which first
 * resumes the completion with a failed Result and then rethrows the same throwable, so the failure
 * reaches both the completion and the caller.
 */
package app.coroutine;

import functions.ApiService;
import functions.BaseRenderer;
import functions.ModuleResourceAction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.A0_2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoroutineStarter {
    /**
     * If resumeWith itself throws, the catch below rethrows that throwable instead of e.
     */
    private static final void resumeWithExceptionSafely(Continuation<?> completion, Throwable e) {
        try {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
            // Throwing here lands in the catch, so e always leaves this method unchecked, after
            // the completion has seen it.
            throw e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs the block and routes anything it throws to resumeWithExceptionSafely.
     */
    private static final void runSafely(Continuation<?> completion, BaseRenderer<Unit> baseRenderer) {
        try {
            baseRenderer.invoke();
        } catch (Throwable e) {
            resumeWithExceptionSafely(completion, e);
        }
    }

    @A0_2
    public static final <T> void startCancellable(@NonNull ModuleResourceAction<? super Continuation<? super T>, ? extends Object> moduleResourceAction, @NonNull Continuation<? super T> completion) {
        try {
            // Builds a new coroutine with completion as its final continuation, then wraps it with
            // the context's interceptor so that the first resume is dispatched.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(moduleResourceAction, completion));
            Result.Companion companion = Result.Companion;
            // Passing null through the default bridge leaves the cancellation callback unset.
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.constructor_impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable e) {
            resumeWithExceptionSafely(completion, e);
        }
    }

    public static final <R, T> void startCancellableWithReceiver(@NonNull ApiService<? super R, ? super Continuation<? super T>, ? extends Object> apiService, R receiver, @NonNull Continuation<? super T> completion, @Nullable ModuleResourceAction<? super Throwable, Unit> moduleResourceAction) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(apiService, receiver, completion));
            Result.Companion companion = Result.Companion;
            // The optional handler is passed on as the cancellation callback.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.constructor_impl(Unit.INSTANCE), moduleResourceAction);
        } catch (Throwable e) {
            resumeWithExceptionSafely(completion, e);
        }
    }

    /**
     * Resumes a continuation that already exists instead of building one.
     */
    public static final void resumeCancellably(@NonNull Continuation<? super Unit> continuation, @NonNull Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.constructor_impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable e) {
            resumeWithExceptionSafely(completion, e);
        }
    }

    // Default-argument bridge: bit 4 of mask means the cancellation handler was omitted.
    public static void startCancellableWithReceiver$default(ApiService apiService, Object receiver, Continuation completion, ModuleResourceAction moduleResourceAction, int mask, Object marker) {
        if ((mask & 4) != 0) {
            moduleResourceAction = null;
        }
        // Only bit 4 is checked; the other mask bits and marker are ignored.
        startCancellableWithReceiver(apiService, receiver, completion, moduleResourceAction);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}

package com.moloco.sdk.internal.error.crash;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.Scope;

import coroutineimpl.LambdaBase;

import continuation.Continuation;

import intrinsics.CoroutineState;

import views.ViewFinder;

/**
 * Coroutine body that installs the crash handler as the process-wide default uncaught exception
 * handler.
 */
public final class CrashHandlerSetup extends LambdaBase implements Function2 {
    public final CrashHandler installer;

    public CrashHandlerSetup(CrashHandler crashHandler, Continuation continuation) {
        super(2, continuation);
        this.installer = crashHandler;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CrashHandlerSetup(this.installer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for this scope and runs it at once, so each invocation has its
        // own state.
        return ((CrashHandlerSetup) create((Scope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure that was delivered as the resume value before any work is done.
        ViewFinder.throwOnFailure(obj);
        CrashHandler crashHandler = this.installer;
        // install only once, keeping the handler that was there before
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (crashHandler.previousHandler == null && !(currentHandler instanceof ChainedExceptionHandler)) {
            crashHandler.previousHandler = currentHandler;
            // The chained handler receives crashHandler, whose previousHandler holds the earlier
            // handler. Running the setup twice cannot wrap the chain again because previousHandler
            // is no longer null. If there was no earlier default handler, it stays null, and a
            // later call sees the installed chained handler and does not install again.
            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(crashHandler));
        }
        return Unit.INSTANCE;
    }
}

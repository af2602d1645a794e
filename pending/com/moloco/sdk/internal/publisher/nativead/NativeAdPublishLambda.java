/*
 * Publishes an ad response for a placement as a two-argument coroutine lambda: invoke casts its
 * arguments to Scope and Continuation, builds a fresh copy around that continuation and runs
 * invokeSuspend once with Unit. That step calls publish and returns without suspending.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.Placement;
import com.moloco.sdk.internal.ortb.model.AdResponse;
import com.moloco.sdk.internal.publisher.PublisherListener;
import com.moloco.sdk.internal.publisher.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.Scope;

import coroutineimpl.LambdaBase;

import views.ViewFinder;

import continuation.Continuation;

import intrinsics.CoroutineState;

public final class NativeAdPublishLambda extends LambdaBase implements Function2 {
    public final AdResponse adResponse;
    public final PublisherListener listener;
    public final Placement placement;

    public NativeAdPublishLambda(PublisherListener publisherListener, Placement placement, AdResponse response, Continuation continuation) {
        super(2, continuation);
        this.listener = publisherListener;
        this.placement = placement;
        this.adResponse = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NativeAdPublishLambda(this.listener, this.placement, this.adResponse, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Scope throws ClassCastException before any copy is made.
        return ((NativeAdPublishLambda) create((Scope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        ((SettingsViewModel) this.listener).publish(this.placement, this.adResponse);
        return Unit.INSTANCE;
    }
}

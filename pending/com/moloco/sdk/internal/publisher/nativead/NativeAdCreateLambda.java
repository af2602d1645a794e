/*
 * Reports a created native ad as a two-argument coroutine lambda: invoke builds a fresh copy bound
 * to the given continuation and runs invokeSuspend once with Unit. That step builds the ad info
 * from the placement id and the bid price, then hands it to the listener together with the start
 * time and the bid's ad response, and finishes without suspending.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.AdResponse;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.publisher.SettingsViewModel;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.Scope;

import coroutineimpl.LambdaBase;

import views.ViewFinder;

import continuation.Continuation;

import intrinsics.CoroutineState;

public final class NativeAdCreateLambda extends LambdaBase implements Function2 {
    public final BidResponse adData;
    public final SettingsViewModel listener;
    public final NativeAdState state;
    public final long startTime;

    public NativeAdCreateLambda(SettingsViewModel settingsViewModel, NativeAdState nativeAdState, BidResponse bidResponse, long startTime, Continuation continuation) {
        super(2, continuation);
        this.listener = settingsViewModel;
        this.state = nativeAdState;
        this.adData = bidResponse;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured values and the new continuation carry
        // over, so each invoke starts from a clean copy.
        return new NativeAdCreateLambda(this.listener, this.state, this.adData, this.startTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeAdCreateLambda) create((Scope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ViewFinder.throwOnFailure(obj);
        // The price is boxed into a Float before it is passed to createAdInfo.
        MolocoAd ad = MolocoAdKt.createAdInfo(this.state.placementId, new Float(this.adData.price));
        AdResponse adResponse = this.adData.bid.adResponse;
        this.listener.onAdCreated(ad, this.startTime, adResponse);
        return Unit.INSTANCE;
    }
}

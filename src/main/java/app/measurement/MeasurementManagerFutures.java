/*
 * Wraps a measurement service so that each supported operation returns a ResultFuture instead of
 * blocking. Each call builds a block object that captures this wrapper and the call's arguments.
 * It launches that block through CoroutineScopes on a scope created over Dispatchers.getIO(), then
 * converts the launch result with FutureBridge.toFuture.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import attribution.DeletionParams;
import attribution.MeasurementService;
import attribution.WebSourceParams;
import attribution.WebTriggerParams;

import coroutines.FutureBridge;

import kotlinx.coroutines.Dispatchers;

import futures.ResultFuture;

import scopes.CoroutineScopes;

public final class MeasurementManagerFutures {
    public final MeasurementService service;

    public MeasurementManagerFutures(MeasurementService mMeasurementService) {
        this.service = mMeasurementService;
    }

    public ResultFuture fetchStatus() {
        // A new scope is created on every call, so calls share no scope, and the returned future
        // is the caller's only handle to the work.
        return FutureBridge.toFuture(CoroutineScopes.launchAsync(CoroutineScopes.create(Dispatchers.getIO()), new FetchStatusBlock(this, null)));
    }

    public ResultFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        return FutureBridge.toFuture(CoroutineScopes.launchAsync(CoroutineScopes.create(Dispatchers.getIO()), new RegisterSourceBlock(this, attributionSource, inputEvent, null)));
    }

    public ResultFuture registerTrigger(Uri trigger) {
        return FutureBridge.toFuture(CoroutineScopes.launchAsync(CoroutineScopes.create(Dispatchers.getIO()), new RegisterTriggerBlock(this, trigger, null)));
    }

    public ResultFuture deleteRegistrations(DeletionParams deletionRequest) {
        throw null;
    }

    public ResultFuture registerWebSource(WebSourceParams request) {
        throw null;
    }

    public ResultFuture registerWebTrigger(WebTriggerParams request) {
        throw null;
    }
}

/*
 * Adapts any MeasurementApi into the MeasurementApiBase type by holding it in one final field and
 * routing each overridden call straight to it. No other state is kept, so calls need no particular
 * order.
 */
package app.service.proxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Every MeasurementApi method is passed unchanged to the wrapped delegate and its result returned as is, so
 * wrapping adds no behaviour.
 */
public final class DelegatingMeasurementApi extends MeasurementApiBase {
    /**
     * Set once in the constructor and never checked for null, so a null delegate fails only on the
     * first forwarded call, with a NullPointerException.
     */
    public final MeasurementApi delegate;

    public DelegatingMeasurementApi(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List a(String first, String second) {
        return this.delegate.a(first, second);
    }

    @Override
    public final void c(String first, String second, Bundle bundle) {
        this.delegate.c(first, second, bundle);
    }

    @Override
    public final Map d(String first, String second, boolean flag) {
        return this.delegate.d(first, second, flag);
    }

    @Override
    public final void e(String first, String second, Bundle bundle) {
        this.delegate.e(first, second, bundle);
    }

    /**
     * The three zza overloads are told apart only by their parameter lists; each one forwards to
     * the delegate's overload with the same signature.
     */
    @Override
    public final int zza(String value) {
        return this.delegate.zza(value);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final void zzb(String value) {
        this.delegate.zzb(value);
    }

    @Override
    public final void zzc(String value) {
        this.delegate.zzc(value);
    }

    @Override
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }
}

package app.service.proxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.ui.c6_2;

/**
 * Every c6_2 method is passed unchanged to the wrapped delegate and its result returned as is, so
 * wrapping adds no behaviour.
 */
public final class DelegatingCallback extends CallbackBase {
    public final c6_2 delegate;

    /**
     * The delegate is not checked here; a null one fails only on the first forwarded call.
     */
    public DelegatingCallback(c6_2 delegate) {
        this.delegate = delegate;
    }

    @Override // r5.c6_2
    public final List a(String first, String second) {
        return this.delegate.a(first, second);
    }

    @Override // r5.c6_2
    public final void c(String first, String second, Bundle bundle) {
        this.delegate.c(first, second, bundle);
    }

    @Override // r5.c6_2
    public final Map d(String first, String second, boolean flag) {
        return this.delegate.d(first, second, flag);
    }

    @Override // r5.c6_2
    public final void e(String first, String second, Bundle bundle) {
        this.delegate.e(first, second, bundle);
    }

    /**
     * The zza overloads differ only by parameters, and each goes to the matching overload on the
     * delegate.
     */
    @Override // r5.c6_2
    public final int zza(String value) {
        return this.delegate.zza(value);
    }

    @Override // r5.c6_2
    public final long zza() {
        return this.delegate.zza();
    }

    @Override // r5.c6_2
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override // r5.c6_2
    public final void zzb(String value) {
        this.delegate.zzb(value);
    }

    @Override // r5.c6_2
    public final void zzc(String value) {
        this.delegate.zzc(value);
    }

    @Override // r5.c6_2
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override // r5.c6_2
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override // r5.c6_2
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override // r5.c6_2
    public final String zzi() {
        return this.delegate.zzi();
    }
}

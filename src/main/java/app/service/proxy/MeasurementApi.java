// Compile-only: Play services measurement AppMeasurement API proxy (internal).
package app.service.proxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * DelegatingMeasurementApi forwards each of these methods one-to-one to a wrapped implementation.
 */
public interface MeasurementApi {
    List a(String first, String second);

    void c(String first, String second, Bundle bundle);

    Map d(String first, String second, boolean flag);

    void e(String first, String second, Bundle bundle);

    /**
     * The three zza overloads differ only by their parameters: a String, none, or a Bundle.
     */
    int zza(String value);

    long zza();

    void zza(Bundle bundle);

    void zzb(String value);

    void zzc(String value);

    String zzf();

    String zzg();

    String zzh();

    String zzi();
}

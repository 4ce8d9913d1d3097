package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
public final class ResolutionResult
        extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public final int versionCode;
    public final int statusCode;
    public final int flags;
    public final Bundle extras;
    public final byte[] payload;
    public final PendingIntent resolution;
    public static final Parcelable.Creator<ResolutionResult> CREATOR = new ProxyParcelCreator(11);

    /**
     * Parameter order differs from field order: resolution comes third.
     */
    public ResolutionResult(int versionCode, int statusCode, PendingIntent resolution, int flags, Bundle extras, byte[] payload) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.flags = flags;
        this.extras = extras;
        this.payload = payload;
        this.resolution = resolution;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Same header and numbered-id layout as ProxyRequest, with versionCode under 1000.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        // The flags argument of writeToParcel, not the field, is used for the PendingIntent. The
        // field goes out under id 3.
        SafeParcelWriter.writeParcelable(parcel, 2, this.resolution, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.writeByteArray(parcel, 5, this.payload, false);
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

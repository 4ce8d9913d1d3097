package proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
/**
 * Parcelable request of url, method, timeout, body and extras.
 */
public final class ProxyRequest
        extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public final int versionCode;
    public final String url;
    public final int method;
    public final long timeout;
    public final byte[] body;
    public final Bundle extras;
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyParcelCreator(10);

    public ProxyRequest(int versionCode, String url, int method, long timeout, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // Only url and method appear in the text form.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each field is written under a numbered id between the header and the finishObjectHeader call
        // that closes it, with versionCode under 1000. Changing an id changes the written layout.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.url, false);
        SafeParcelWriter.writeInt(parcel, 2, this.method);
        SafeParcelWriter.writeLong(parcel, 3, this.timeout);
        SafeParcelWriter.writeByteArray(parcel, 4, this.body, false);
        SafeParcelWriter.writeBundle(parcel, 5, this.extras, false);
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

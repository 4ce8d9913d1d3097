package proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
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
        // Each field is written under a numbered id between the header and the G call that closes
        // it, with versionCode under 1000. Changing an id changes the written layout.
        int header = mc.b_2.F(20293, parcel);
        mc.b_2.A(parcel, 1, this.url, false);
        mc.b_2.u(parcel, 2, this.method);
        mc.b_2.x(parcel, 3, this.timeout);
        mc.b_2.r(parcel, 4, this.body, false);
        mc.b_2.q(parcel, 5, this.extras, false);
        mc.b_2.u(parcel, 1000, this.versionCode);
        mc.b_2.G(header, parcel);
    }
}

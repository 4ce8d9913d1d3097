/*
 * Holds a Play services proxy reply: two status codes, headers, a body and an optional recovery
 * PendingIntent. All fields are final and set once. writeToParcel flattens them into a
 * SafeParcelable layout keyed by numeric ids. CREATOR is the Parcelable.Creator the platform looks
 * up by name.
 */
package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ProxyResponse
        extends AbstractSafeParcelable {

    public final int versionCode;
    public final int googlePlayServicesStatusCode;
    public final int statusCode;
    public final Bundle headers;
    public final byte[] body;
    public final PendingIntent recoveryAction;
    /**
     * Parcelable requires this public static CREATOR field; here it is a ProxyParcelCreator built
     * with kind 11.
     */
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new ProxyParcelCreator(11);

    /**
     * Parameter order differs from field order: recoveryAction comes third.
     */
    public ProxyResponse(int versionCode, int googlePlayServicesStatusCode, PendingIntent recoveryAction, int statusCode, Bundle headers, byte[] body) {
        this.versionCode = versionCode;
        this.googlePlayServicesStatusCode = googlePlayServicesStatusCode;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
        this.recoveryAction = recoveryAction;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Same header and numbered-id layout as ProxyRequest, with versionCode under 1000.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 5 follow the parcel order, not the field order, and a reader must use the same
        // numbers.
        SafeParcelWriter.writeInt(parcel, 1, this.googlePlayServicesStatusCode);
        // The PendingIntent is written with writeToParcel's flags argument.
        SafeParcelWriter.writeParcelable(parcel, 2, this.recoveryAction, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.statusCode);
        SafeParcelWriter.writeBundle(parcel, 4, this.headers, false);
        // The false flags mean a null headers, body or recoveryAction is left out of the parcel
        // rather than written as an explicit null.
        SafeParcelWriter.writeByteArray(parcel, 5, this.body, false);
        // versionCode is written last, under id 1000, apart from the data ids.
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        // Pairs with the position that beginObjectHeader returned and completes the header, so
        // readers can find where the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}

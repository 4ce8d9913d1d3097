// Compile-only: the merged SafeParcelable creators of Play services (kind 10 ProxyRequest, 11 ResolutionResult).
package t4;

import android.os.Parcel;
import android.os.Parcelable;

public class r_2 implements Parcelable.Creator {
    public r_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}

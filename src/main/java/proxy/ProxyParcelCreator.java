// Compile-only: the merged SafeParcelable creators of Play services (kind 10 ProxyRequest, 11 ProxyResponse).
package proxy;

import android.os.Parcel;
import android.os.Parcelable;

public class ProxyParcelCreator implements Parcelable.Creator {
    public ProxyParcelCreator(int kind) {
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

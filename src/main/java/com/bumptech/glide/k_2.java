// Compile-only: okhttp3 DiskLruCache.Editor (d = commit).
package com.bumptech.glide;

public class k_2 {
    public void d() {
        throw new UnsupportedOperationException();
    }
}

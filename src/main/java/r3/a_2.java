// Compile-only: com.bumptech.glide.load.resource.transcode.ResourceTranscoder (p = transcode; guessed).
package r3;

public interface a_2 {
    h3.e0_2 p(h3.e0_2 toTranscode, f3.m_2 options);
}

package eightbitlab.com.blurview;

/**
 * Stand-in for BlurView's BlurAlgorithm (BlurView is not served). The stand-in blurs nothing, so
 * an algorithm is only handed over.
 */
public interface BlurAlgorithm {
}

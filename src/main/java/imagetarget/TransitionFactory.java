// Compile-only: com.bumptech.glide.request.transition.TransitionFactory.
package imagetarget;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory {
    /**
     * The DataSource is the only argument build receives for choosing a Transition.
     */
    Transition build(DataSource dataSource);
}

package aboutdata;

import util.result.Lazy;

/** Source of the about sections (the saved settings); its instance is made on first use. */
public final class AboutRepository {
    public static final Lazy lazyInstance = new Lazy(AboutRepository::new);
}

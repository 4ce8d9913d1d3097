package app.io;

public final class NamedKey {
    public final String name;
    public final String alias;

    public NamedKey(String name) {
        this.name = name;
        // Every object built by this constructor has a null alias.
        this.alias = null;
    }
}

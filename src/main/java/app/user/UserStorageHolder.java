/*
 * Holds one UserStorage instance, created when this class loads.
 */
package app.user;

public abstract class UserStorageHolder {
    public static final UserStorage storage = new UserStorage();
}

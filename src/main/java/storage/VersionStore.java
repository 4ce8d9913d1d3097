package storage;

import errors.VersionReadException;

/** A version number kept on the device. */
public interface VersionStore {
    int getSavedVersion() throws VersionReadException;
}

/*
 * Holds one persisted installation record in public final fields: an id, a registration status,
 * two tokens, an expiry and creation time in seconds, and an error text. The constructor copies
 * its arguments into these fields. equals, hashCode and toString each read the same seven fields,
 * so two entries built from equal arguments compare equal and hash alike. The static initializer
 * sets NONE to 0 and runs a HeaderBinding build once, when the class loads.
 */
package app.installation;

import viewbinding.HeaderBinding;
import persisted.RegistrationStatus;

public final class PersistedInstallationEntry {
    public static final int NONE;
    public final String installationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    /**
     * Stores the arguments as given, without checks.
     */
    public PersistedInstallationEntry(String firebaseInstallationId,
                                      RegistrationStatus registrationStatus,
                                      String authToken,
                                      String refreshToken,
                                      long expiresInSecs,
                                      long tokenCreationEpochInSecs,
                                      String fisError) {
        this.installationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedInstallationEntry)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false. Each
        // string field is null-checked first, so two null ids count as equal.
        PersistedInstallationEntry it = (PersistedInstallationEntry) obj;
        if (this.installationId == null) {
            if (it.installationId != null) {
                return false;
            }
        } else if (!this.installationId.equals(it.installationId)) {
            return false;
        }
        // Unlike the string fields, registrationStatus is dereferenced directly, so both equals
        // and hashCode require it to be non-null.
        if (this.registrationStatus.equals(it.registrationStatus)) {
            if (this.authToken == null) {
                if (it.authToken != null) {
                    return false;
                }
            } else if (!this.authToken.equals(it.authToken)) {
                return false;
            }
            if (this.refreshToken == null) {
                if (it.refreshToken != null) {
                    return false;
                }
            } else if (!this.refreshToken.equals(it.refreshToken)) {
                return false;
            }
            // The two longs are compared by value. The error text is only checked once both of
            // them match.
            if (this.expiresInSecs == it.expiresInSecs
                    && this.tokenCreationEpochInSecs == it.tokenCreationEpochInSecs) {
                if (this.fisError == null) {
                    if (it.fisError != null) {
                        return false;
                    }
                } else if (!this.fisError.equals(it.fisError)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersistedInstallationEntry{firebaseInstallationId=").append(this.installationId);
        sb.append(", registrationStatus=").append(this.registrationStatus);
        sb.append(", authToken=").append(this.authToken);
        sb.append(", refreshToken=").append(this.refreshToken);
        sb.append(", expiresInSecs=").append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=").append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=").append(this.fisError);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, and a null string
        // contributes 0. fisError is XORed in after the last multiply. Only fields that equals
        // compares are read, which keeps equal entries hashing alike.
        int hashCode = (((this.installationId == null ? 0 : this.installationId.hashCode())
                ^ 1000003) * 1000003 ^ this.registrationStatus.hashCode()) * 1000003;
        int hashValue = this.authToken == null ? 0 : this.authToken.hashCode();
        int i = hashCode ^ hashValue;
        int hashValue2 = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        int i2 = (1000003 * i) ^ hashValue2;
        // A long is folded to an int by XORing its high and low 32-bit halves. For expiresInSecs =
        // 3600 the high half is 0, so it contributes 3600. A value of 2^32 + 5 folds to 1 ^ 5 = 4.
        int i3 = (i2 * 1000003) ^ ((int) (this.expiresInSecs ^ (this.expiresInSecs >>> 32)));
        long j = this.tokenCreationEpochInSecs;
        int hashCode2 = 1000003 * ((i3 * 1000003) ^ ((int) (j ^ (j >>> 32))));
        return (this.fisError != null ? this.fisError.hashCode() : 0) ^ hashCode2;
    }

    static {
        NONE = 0;
        // Builds a default entry; the result is not kept.
        HeaderBinding builder = new HeaderBinding();
        builder.tokenCreationEpochInSecs = 0L;
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.build();
    }
}

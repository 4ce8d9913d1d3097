/*
 * Wraps one string in an immutable holder whose equality, hash and string form all come from that
 * string alone.
 */
package auth.token;

import java.util.Objects;
import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        // Objects.equals makes two tokens holding null equal.
        return Objects.equals(this.token, ((Token) obj).token);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on a one-element array gives 31 plus the string's hash, or 31 for null,
        // matching equals.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        helper.add(this.token, "token");
        return helper.toString();
    }
}

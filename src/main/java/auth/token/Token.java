package auth.token;

import com.bumptech.glide.d_2;
import java.util.Arrays;

public final class Token {
    public final String token;

    public Token(String token) {
        this.token = token;
    }

    /**
     * Equality and hash depend only on the token string, so equal tokens hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        return d_2.h(this.token, ((Token) obj).token);
    }

    @Override
    public final int hashCode() {
        // A null token gives the hash of a one-element array holding null, 31.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper b = new ToStringHelper(this);
        b.add(this.token, "token");
        return b.toString();
    }
}

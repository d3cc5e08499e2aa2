/*
 * Contract for values that write their content into a MessageDigest and define equality through
 * equals and hashCode.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {

    static final Charset UTF_8 = Charset.forName("UTF-8");

    void update(MessageDigest digest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}

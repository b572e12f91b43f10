/*
 * Holds an access token with an integer expiry and reports whether the pair is unusable.
 */
package app.connection;

import com.moengage.core.MoEUtils;

public final class Credentials {
  public final String token;
  public final int expiry;

  public Credentials(String token, int expiry) {
    this.token = token;
    this.expiry = expiry;
  }

  /**
   * An expiry of zero counts as valid; only a negative value or an empty token fails.
   */
  public boolean isInvalid() {
    return MoEUtils.isEmpty(token) || expiry < 0;
  }
}

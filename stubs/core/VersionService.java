// Stand-in for the publisher's version service (a server that cannot be had here): it answers
// from the setting "update_minver" and fails, as an unreachable server would, when that is unset.
package core;

import java.io.IOException;

import app.settings.SettingsRegistry;

public class VersionService {
  /** @return the lowest versionCode still supported */
  public static int minimumVersion() throws IOException {
    String minver = SettingsRegistry.getSettings().get("update_minver", null);
    if (minver == null) {
      throw new IOException("version service not reachable");
    }
    return Integer.parseInt(minver);
  }
}

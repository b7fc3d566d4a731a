/*
 * report only bundles a level and a message; nothing happens until send, which hands Checks.fail
 * the level and message joined by a colon.
 */
package app.feedback;

import app.logging.LogLevel;
import common.Checks;

/** Reports about the game session. */
public class Game {
  public static Report report(LogLevel level, String message) {
    return new Report(level, message);
  }

  public static class Report {
    public final LogLevel level;
    public final String message;

    Report(LogLevel level, String message) {
      this.level = level;
      this.message = message;
    }

    public void send() {
      Checks.fail(level + ": " + message);
    }
  }
}

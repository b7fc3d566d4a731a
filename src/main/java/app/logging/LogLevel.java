package app.logging;

/** How serious a report is. */
public enum LogLevel {
  PROBLEM
}

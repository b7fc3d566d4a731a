/*
 * Routes log messages and events to registered LogListeners. A single ListenerLogger is created
 * lazily by ensureInitialized, which is synchronized so that concurrent first calls create only
 * one. The static entry points forward to that logger, which loops over its listener list in
 * order.
 */
package app.ads;

import app.util.Asserts;
import app.util.LogConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging class.
 */
public final class Logger {
    /**
     * A listener for log messages and events.
     */
    public interface LogListener {
        /**
         * Receives a log message.
         */
        void onMessage(String message);

        /**
         * Receives a logged event.
         */
        @Deprecated
        void onEvent(String category, String action, String codeAssignments, long sampleRate);
    }

    /**
     * This stays null until ensureInitialized runs, and the static entry points call that first.
     */
    public static ListenerLogger instance;

    public static class ListenerLogger implements LogListener {
        /**
         * Listeners are called in insertion order; with none registered, messages go nowhere.
         */
        public final List<LogListener> listeners = new ArrayList<LogListener>();

        @Override
        public void onMessage(String message) {
            for (LogListener listener : listeners) {
                listener.onMessage(message);
            }
        }


        @Deprecated
        @Override
        public void onEvent(String category, String action, String codeAssignments, long androidSamplingFallbackRate) {
            for (LogListener listener : listeners) {
                listener.onEvent(category, action, codeAssignments, androidSamplingFallbackRate);
            }
        }
    }

    public static synchronized void ensureInitialized() {
        if (instance == null) {
            instance = new ListenerLogger();
            int logLevel = LogConfig.level;
        }
    }

    public static void logMessage(String message) {
        ensureInitialized();
        instance.onMessage(message);
    }

    @Deprecated
    public static void checkRange(int index, String len) {
        // Only indexes 1 to 5 pass. For example, 0 reports "index out of range 0" and returns
        // before initializing.
        boolean valid = index >= 1 && index <= 5;
        String message = "index out of range " + index;
        if (!valid) {
            Asserts.reportError(message);
        }
        if (!valid) {
            return;
        }
        ensureInitialized();
    }

    @Deprecated
    public static void logEvent(String category, String action, String codeAssignments, long androidSamplingFallbackRate) {
        ensureInitialized();
        instance.onEvent(category, action, codeAssignments, androidSamplingFallbackRate);
    }
}

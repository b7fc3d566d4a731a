/*
 * Exposes core.TaskRunner under app.core and adds nothing to it.
 */
package app.core;

import core.TaskRunner;

public class TaskQueue extends TaskRunner {
}

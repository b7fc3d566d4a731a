/*
 * A TaskRunner under the util package; it adds no members.
 */
package util;

import core.TaskRunner;

public class Background extends TaskRunner {
}

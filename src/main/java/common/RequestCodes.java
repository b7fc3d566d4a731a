package common;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out activity request codes, each once. They start above GameHelper's RC_RESOLVE, since
 * MainActivity hands every activity result to the room controller too.
 */
public class RequestCodes {
  public static final AtomicInteger last = new AtomicInteger(10000);

  public static int next() {
    return last.incrementAndGet();
  }
}

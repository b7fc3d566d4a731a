package lib.core;

/** Counts nothing; used while no player is signed in. */
public class NoOpStats extends PlayStats {

  @Override
  public void increment(String name, int by) {
  }
}

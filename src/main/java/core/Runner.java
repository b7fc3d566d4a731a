package core;

/** Takes one value. */
public interface Runner<T> {
  void accept(T value);
}

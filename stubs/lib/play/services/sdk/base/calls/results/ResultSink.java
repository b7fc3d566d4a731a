package lib.play.services.sdk.base.calls.results;

/** Stand-in for the Play services result holder a callback hands its result to. */
public interface ResultSink<R> {
  void setResult(R result);
}

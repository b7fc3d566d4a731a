package lib.play.services.sdk.remote;

/** Stand-in for the Play services remote object handle; only its type is used. */
public interface RemoteHandle {
}

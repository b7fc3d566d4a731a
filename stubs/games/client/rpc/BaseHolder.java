package games.client.rpc;

/** Stand-in for the Play Games client's base of value holders. */
public abstract class BaseHolder {
}

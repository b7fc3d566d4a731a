/*
 * Callback that is handed a received real-time message.
 */
package app.multiplayer.realtime;

@Deprecated
public interface RealTimeMessageListener {
    void onRealTimeMessageReceived(RealTimeMessage message);
}

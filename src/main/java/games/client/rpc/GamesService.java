/*
 * Declares the remote games service that client code reaches once connected; ViewHintTracker, for
 * one, gets it from ApiClient.getService, casts it and pushes window hints through
 * setConnectionHint. Its methods come in two shapes. The methods that return a value (intents,
 * bundles, data holders, sizes, a flag, a version string) declare RemoteException, which callers
 * must handle. Most void methods take a GamesCallback first and declare no checked exception, so
 * anything they report has no channel in the signature but that callback.
 */
package games.client.rpc;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;

import lib.play.services.sdk.games.model.ListenerRef;
import lib.play.services.sdk.games.multiplayer.ParticipantInfo;
import lib.play.services.sdk.remote.RemoteHandle;

public interface GamesService extends IInterface {
   /**
    * Value-returning calls like this one declare RemoteException; the void callback calls below do
    * not.
    */
   DataHolder fetchPlayerDataHolder() throws RemoteException;

   void loadPlayerById(GamesCallback callback, String id);

   void cancelMatchmaking(GamesCallback callback, String id);

   void setRoomSettings(GamesCallback callback, long value);

   void setSocialEnabled(GamesCallback callback, int value);

   /**
    * A void call with no callback parameter, so its signature leaves no way to report a result.
    */
   void dismissNotification(int id);

   void setDisplayName(RemoteHandle handle);

   void setNotificationPreference(GamesCallback callback, int type, int[] values);

   void startNewGame(GamesCallback callback, int count, boolean first, boolean second);

   void setPresenceEnabled(GamesCallback callback, boolean enabled);

   void signOut(GamesCallback callback);

   void createRoom(GamesCallback callback, String first, String second, ListenerRef listener, RemoteHandle handle);

   void joinRoomCallback(GamesCallback callback, String id, boolean flag, int value);

   void startQuickGame(GamesCallback callback, String id, int first, int second, int third, boolean flag);

   void startMatchmaking(GamesCallback callback, String id, int value, boolean first, boolean second);

   void sendFriendRequest(GamesCallback callback, String id, boolean flag);

   void setRequestId(long id);

   void setPopupEnabled(GamesCallback callback, boolean enabled);

   void sendGameState(GamesCallback callback, String id, byte[] data, ParticipantInfo[] participants);

   void acceptInvitation(GamesCallback callback, String id, boolean flag);

   /**
    * The only method here that takes a TurnBasedCallback instead of a GamesCallback.
    */
   void setTurnBasedState(TurnBasedCallback callback, long value);

   void leaveRoom(String id, int value);

   void loadGameById(GamesCallback callback, String id);

   void connectToRoom(GamesCallback callback, IBinder binder, String id, boolean flag, long value);

   void leaveGameRoom(GamesCallback callback, String first, String second);

   Intent getPlayerSearchIntent(String query, int first, int second) throws RemoteException;

   void setViewForPopups(String id);

   void setAchievementState(GamesCallback callback, long value);

   /**
    * The only method here that both takes a GamesCallback and returns a value, and it also
    * declares RemoteException.
    */
   int sendReliableMessage(GamesCallback callback, byte[] data, String roomId, String participantId) throws RemoteException;

   void sendUnreliableMessage(GamesCallback callback, String id, byte[] data, String target, ParticipantInfo[] participants);

   void markReady(GamesCallback callback);

   /**
    * ViewHintTracker.sendHintIfReady calls this with the view's window token and hint bundle;
    * because it declares no RemoteException, that caller needs an unreachable throw to keep its
    * catch block legal.
    */
   void setConnectionHint(IBinder windowToken, Bundle hint);

   Intent getIntentForInvitation(int first, int second, boolean flag) throws RemoteException;

   Intent getRoomWaitingIntent(RoomEntity room, int value) throws RemoteException;

   void setAutoSignIn(GamesCallback callback, boolean enabled);

   void joinRoom(GamesCallback callback, String id, ListenerRef listener, RemoteHandle handle);

   String getServiceVersionName() throws RemoteException;

   void loadLeaderboardScores(GamesCallback callback, String first, String second, int third, int fourth);

   Intent getProfileIntent(String id, boolean first, boolean second, int value) throws RemoteException;

   void setCallerLanguage(long value);

   void setSocialMode(GamesCallback callback, String mode);

   Bundle getConnectionHint() throws RemoteException;

   DataHolder fetchDataHolder() throws RemoteException;

   void connectSession(GamesCallback callback, IBinder binder, int value, String[] ids, Bundle extras, boolean flag, long time);

   void setSessionId(long id);

   void loadGameData(GamesCallback callback, Bundle extras, int first, int second);

   void incrementAchievement(GamesCallback callback, long value);

   void finishRoom(GamesCallback callback);

   void loadAchievements(GamesCallback callback, String id);

   void claimRoomReward(GamesCallback callback, int value);

   void setMuted(GamesCallback callback, boolean muted);

   void setInvitationsEnabled(GamesCallback callback, boolean enabled);

   /**
    * A size query with no callback, so the return value is the whole answer.
    */
   int getMessageSize(byte[] data, String roomId, String[] participantIds) throws RemoteException;

   void cancelInvitation(GamesCallback callback, String id);

   void setLanguageCode(GamesCallback callback, String code);

   void declineRoomInvitation(String id, int value);

   void loadGameSession(GamesCallback callback, String id, IBinder binder, Bundle extras);

   void setVisibility(GamesCallback callback, boolean visible, String[] ids);

   void loadInvitationById(GamesCallback callback, String id, int value, IBinder binder, Bundle extras);

   void loadRoomStatus(GamesCallback callback);

   Intent getAllPlayersIntent() throws RemoteException;

   void joinGameSession(GamesCallback callback, String id, IBinder binder, Bundle extras);

   void closeSession();

   void loadGameRequest(GamesCallback callback, String id, int value, IBinder binder, Bundle extras);

   Intent getPlayerIntent(PlayerEntity player) throws RemoteException;

   void startCustomGame(GamesCallback callback, String id, int first, int second, int third, boolean flag);

   void setNotificationEnabled(GamesCallback callback, boolean enabled);

   boolean isAuthenticated() throws RemoteException;

   /**
    * Has the same (String, int) shape as leaveRoom and declineRoomInvitation, so the types alone
    * won't catch one being called in place of another.
    */
   void join(String id, int value);

   void submitScore(GamesCallback callback, String id, long score, String tag);

   Intent getGameIntent(int first, int second, boolean flag) throws RemoteException;

   void setVersionCode(long value);

   Intent getSelectPlayersIntent() throws RemoteException;

   Intent getWaitingRoomIntent() throws RemoteException;

   Intent getRealTimeWaitingRoomIntent() throws RemoteException;

   Intent getSignOutIntent() throws RemoteException;

   int getMaxUnreliableMessageSize() throws RemoteException;

   int getMaxRoomParticipants() throws RemoteException;

   int getMaxReliableMessageSize() throws RemoteException;

   Intent getLeaderboardIntent() throws RemoteException;
}

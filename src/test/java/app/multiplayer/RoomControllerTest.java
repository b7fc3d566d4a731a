/*
 * Runs two signed-in game-services clients in one Robolectric process against a fake
 * GoogleApiClient and drives their RoomControllers through a quick match. signedIn builds a
 * GameServicesManager, sets the static signed-in account, connects, and returns the controller
 * held by the GameServicesAdapter. quickMatch then feeds each controller the select-players
 * result. Tests check that both sides reach ACTIVE in one room with the same participants and
 * distinct own ids, and that one leaving returns both to IDLE.
 */
package app.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gameservices.GameServicesAdapter;
import app.gameservices.GameServicesManager;

@RunWith(RobolectricTestRunner.class)
public class RoomControllerTest {

  /** A player signed in on their own device; the room controller is the one the game services build. */
  private static RoomController signedIn(String player) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Runnable::run executes each task on the calling thread at once, so the manager's background
    // work finishes inside the call.
    GameServicesManager manager = new GameServicesManager(activity, null, Runnable::run);
    // The account is a static field, so it must be set just before this player's connect; the next
    // signedIn overwrites it and tearDown clears it.
    GoogleApiClient.signedInAccount = player;
    manager.helper.connect();
    shadowOf(Looper.getMainLooper()).idle();
    return ((GameServicesAdapter) manager.adapter).delegate;
  }

  /** What the select-players screen answers for a quick match. */
  private static void quickMatch(RoomController controller) {
    // A null data intent, since the quick match needs no invited players.
    controller.onActivityResult(RoomController.RC_SELECT_PLAYERS, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void tearDown() {
    GoogleApiClient.signedInAccount = null;
  }

  @Test
  public void twoQuickMatchesMeetInOneRoomAndHandshakeBothWays() {
    RoomController alice = signedIn("alice");
    RoomController bob = signedIn("bob");

    quickMatch(alice);
    assertEquals(RoomController.RoomState.AWAITING_PLAYERS, alice.state);
    // Alone in the room, the first player is sent to the waiting room, started for result with
    // RC_WAITING_ROOM.
    assertEquals(RoomController.RC_WAITING_ROOM,
        shadowOf(alice.activity).getNextStartedActivityForResult().requestCode);

    // The second quick match joins alice's room, which sets off the handshakes.
    quickMatch(bob);

    // Each side went ACTIVE on the other's handshake.
    assertEquals(RoomController.RoomState.ACTIVE, alice.state);
    assertEquals(RoomController.RoomState.ACTIVE, bob.state);
    assertEquals(alice.room.getRoomId(), bob.room.getRoomId());
    assertEquals(alice.participantIds, bob.participantIds);
    assertNotEquals(alice.myParticipantId, bob.myParticipantId);
  }

  @Test
  public void whenOnePlayerLeavesTheOtherLeavesTooAndBothEndIdle() {
    RoomController alice = signedIn("alice");
    RoomController bob = signedIn("bob");
    quickMatch(alice);
    quickMatch(bob);

    bob.leaveRoom();
    // Idling delivers bob's leave to alice, whose controller then leaves as well.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(RoomController.RoomState.IDLE, bob.state);
    assertEquals(RoomController.RoomState.IDLE, alice.state);
  }
}

/*
 * Robolectric tests of sharing a screenshot from the level-complete screen. share() loads the
 * game, adds that screen, presses its share button and returns the activity then started. The
 * default path goes through ShareActivity with a send intent whose PNG is served by the
 * FileProvider; the test reads the file back and checks its signature and size. With the native
 * experiment set, the system chooser is started directly.
 */
package soltatia.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import app.Launch;
import app.puzzle.Difficulty;
import app.puzzle.Game;
import app.puzzle.LevelCompleteScreen;

import chooser.ShareActivity;

import com.zalnonex.libpipes.MainActivity;
import com.zalnonex.libpipes.MainActivityTest;
import com.zalnonex.waterflow.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenshotTest {
    /**
     * Kept so the tests can read strings and started activities after share() returns.
     */
    MainActivity activity;

    @Before
    @After
    public void setUp() {
        MainActivityTest.freshProcess();
    }

    /** The level-complete screen's share button tapped, and the shutter's 0.2 s passed. */
    Intent share() throws Exception {
        activity = MainActivityTest.loaded(Launch.launch());
        Game game = Launch.game(activity);
        // The level comes from the easy quick key, so the screen has a real level to show.
        LevelCompleteScreen complete = new LevelCompleteScreen(game, game.loadLevel(game.buildQuickKey(Difficulty.EASY)));
        game.stage.root.addActor(complete);
        // The row holds the next-level button, then the share button.
        com.badlogic.gdx.scenes.scene2d.Group buttons = (com.badlogic.gdx.scenes.scene2d.Group) complete.children.get(2);
        // Cleared so the activity read below is the one the share button starts.
        shadowOf(activity).clearNextStartedActivities();
        ((com.badlogic.gdx.scenes.scene2d.ui.Button) buttons.children.get(1)).setChecked(true, true);
        Launch.run(500);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theShareButtonSharesAPngOfTheScreenThroughTheFileProvider() throws Exception {
        Intent chooser = share();

        assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser carries a URL to use in place of the image.
        assertEquals(activity.getString(R.string.share_url), chooser.getStringExtra("img_replacement_url"));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The receiving app needs a read grant on the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getString(R.string.authority) + "/images/screenshot.png", uri.toString());

        // Maps the content URI back to the cached file through the provider's path strategy.
        File file = FileProvider.a(activity, uri.getAuthority()).getFile(uri);
        byte[] png = Files.readAllBytes(file.toPath());
        // The first four bytes of every PNG file.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // IHDR: the 720x1280 stage scaled to 640 wide, its aspect ratio kept.
        assertEquals(640, ByteBuffer.wrap(png, 16, 4).getInt());
        // 1280 * 640 / 720 = 1137 in integer arithmetic.
        assertEquals(1280 * 640 / 720, ByteBuffer.wrap(png, 20, 4).getInt());

        // ShareActivity offers the share intent's targets and goes away.
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, chooser).setup().get();
        // ShareActivity wraps the same send intent in the system chooser.
        Intent system = shadowOf(shareActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, system.getAction());
        assertEquals(uri, system.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shareActivity.isFinishing());
    }

    @Test
    public void theNativeExperimentSharesThroughTheSystemChooser() throws Exception {
        // Set before share(), so the activity reads the experiment when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("share_experiment", "native").commit();
        Intent chooser = share();

        // Here the share button starts the system chooser itself, not ShareActivity.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    }
}

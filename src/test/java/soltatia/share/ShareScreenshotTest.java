package soltatia.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import chooser.ShareActivity;

import com.zalnonex.waterflow.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenshotTest {

    /** Runs what the share button's action runs: capture the stage's root group, then share it. */
    private static Intent share(Activity activity) {
        i.d.a.p.a.h_2 stage = new i.d.a.p.a.h_2(new i.d.a.q.p0.a(1280, 720));
        String url = activity.getString(R.string.share_url);
        new ScreenshotTask(new ShareRequest(activity.getString(R.string.authority), url, true), activity,
                stage.d, stage, i.d.a.l.a.i_3, activity.getString(R.string.app_name),
                activity.getString(R.string.share_text) + " " + url,
                activity.getString(R.string.share_dialog_title)).run();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareButtonSharesTheScreenshotAsAPngThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent chooser = share(activity);

        assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(activity.getString(R.string.share_url), chooser.getStringExtra("img_replacement_url"));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getString(R.string.authority) + "/images/screenshot.png", uri.toString());

        File file = FileProvider.a(activity, uri.getAuthority()).getFile(uri);
        byte[] png = Files.readAllBytes(file.toPath());
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // IHDR: scaled to 640 wide, the aspect ratio kept.
        assertEquals(640, java.nio.ByteBuffer.wrap(png, 16, 4).getInt());
        assertEquals(360, java.nio.ByteBuffer.wrap(png, 20, 4).getInt());

        // ShareActivity offers the share intent's targets and goes away.
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, chooser).setup().get();
        Intent system = shadowOf(shareActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, system.getAction());
        assertEquals(uri, system.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(shareActivity.isFinishing());
    }

    @Test
    public void nativeExperimentSharesThroughTheSystemChooser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("share_experiment", "native").commit();
        Intent chooser = share(activity);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
    }
}

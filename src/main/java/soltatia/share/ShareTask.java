/*
 * Gets a content URI for the saved screenshot from FileProvider using the request's authority,
 * builds a send intent with the image, subject and text, and starts a chooser. A share_experiment
 * preference of "native" starts the system chooser with a broadcast PendingIntent to
 * ShareExperiment.ShareReceiver; any other value, or none, starts ShareActivity, with "scm" adding
 * an extra. run() starts activities, which is why ScreenshotTask posts it to the UI thread.
 */
package soltatia.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.ads.Logger;

import chooser.ShareActivity;
import chooser.ShareExperiment;

import e.f.b.o;

import java.io.File;

/**
 * Opens the share chooser for a screenshot.
 * The task expects the screenshot to be already saved in the given file.
 */
public final class ShareTask implements Runnable {

    public final ShareRequest request;
    public final Activity activity;
    public final com.badlogic.gdx.files.FileHandle screenshotFile;
    public final String subject;
    public final String text;
    public final String sharePackage;

    @Override
    public void run() {
        final String authority = this.request.authority;
        final File file = this.screenshotFile.file();
        final Uri imageUri =
                FileProvider.a(activity, authority)
                        .b(file);

        final ComponentName sharingActivityComponent;
        sharingActivityComponent = activity.getComponentName();

        final o shareIntent = new o(activity, sharingActivityComponent);
        if (!Intent.ACTION_SEND.equals(shareIntent.b.getAction())) {
            shareIntent.b.setAction(Intent.ACTION_SEND);
        }
        shareIntent.b.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.b.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.b.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);
        shareIntent.c = sharePackage;
        // The MIME type is whatever the content resolver reports for this URI, so it follows the
        // provider's answer for the file.
        final String type = activity.getContentResolver().getType(imageUri);
        shareIntent.b.setType(type);

        // Callers must grant temporary permission to the URI.
        final Intent finalIntent = shareIntent.a().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final String shareExperimentName;
        // Below API 22 the preference is not read and the ShareActivity path is taken; the
        // createChooser overload with an IntentSender used by the native path needs API 22.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            shareExperimentName = null;
        } else {
            shareExperimentName =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                            .getString("share_experiment", null);
        }
        // The send intent travels in EXTRA_INTENT, where ShareActivity and the native branch both
        // read it.
        final Intent choicerIntent = new Intent(activity, ShareActivity.class);
        choicerIntent.putExtra(Intent.EXTRA_INTENT, finalIntent);
        choicerIntent.putExtra("img_replacement_url", request.replacementUrl);

        if (TextUtils.equals(shareExperimentName, "native")) {
            Logger.logEvent("share_experiment", "share_start_native", "",  1);
            // This reads back the send intent just stored, that is finalIntent.
            final Intent baseIntent = choicerIntent.getParcelableExtra(Intent.EXTRA_INTENT);
            final Intent receiver = new Intent(activity, ShareExperiment.ShareReceiver.class);
            final Bundle extraAll = choicerIntent.getBundleExtra("extra_data");
            receiver.putExtra("extra_data", extraAll);
            final PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(
                            activity, 0 /* request code */, receiver, PendingIntent.FLAG_MUTABLE);
            final IntentSender sender = pendingIntent.getIntentSender();
            // The IntentSender fires after the user picks a target, sending the broadcast to
            // ShareReceiver.
            final Intent finalNativeIntent = Intent.createChooser(baseIntent, null, sender);
            activity.startActivity(finalNativeIntent);
        } else {
            if (TextUtils.equals(shareExperimentName, "scm")) {
                Logger.logEvent("share_experiment", "share_start_scm", "", 1);
                // Only with "scm" does ShareActivity get share_experiment_enabled set to true.
                choicerIntent.putExtra("share_experiment_enabled", true);
            }
            activity.startActivity(choicerIntent);
        }
    }

    public ShareTask(
            final ShareRequest request,
            final Activity activity,
            final com.badlogic.gdx.files.FileHandle screenshotFile,
            final String subject,
            final String text,
            final String sharePackage) {
        this.request = request;
        this.activity = activity;
        this.screenshotFile = screenshotFile;
        this.subject = subject;
        this.text = text;
        this.sharePackage = sharePackage;
    }
}

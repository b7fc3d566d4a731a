package chooser;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's share chooser: offers the targets of the wrapped share intent (EXTRA_INTENT) through
 * the system chooser and finishes. With share_experiment_enabled the pick goes to
 * {@link ShareExperiment.ShareReceiver}, which logs it.
 */
public class ShareActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent target = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
    if (getIntent().getBooleanExtra("share_experiment_enabled", false)) {
      Intent receiver = new Intent(this, ShareExperiment.ShareReceiver.class);
      PendingIntent picked = PendingIntent.getBroadcast(this, 0, receiver,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
      startActivity(Intent.createChooser(target, null, picked.getIntentSender()));
    } else {
      startActivity(Intent.createChooser(target, null));
    }
    finish();
  }
}

/*
 * Checks under Robolectric that the manifest declares AdReceiver, by asking the package manager
 * for broadcast receivers matching an explicit intent.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdReceiverTest {

  @Test
  public void theManifestDeclaresTheAdReceiverForTheSystemToDeliverTo() {
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent().setClassName(app, AdReceiver.class.getName());
    // Exactly one match is expected; zero would mean no declaration.
    assertEquals(1, app.getPackageManager().queryBroadcastReceivers(intent, 0).size());
  }
}

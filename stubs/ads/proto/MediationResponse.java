// Stand-in for the mediation protocol's config response: the waterfall's entries in order.
package ads.proto;

import java.util.ArrayList;
import java.util.List;

public class MediationResponse {
  public final List<MediationEntry> entries = new ArrayList<>();
  public String token;

  public int getEntriesCount() {
    return entries.size();
  }
}

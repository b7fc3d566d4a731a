package app.mediation;

import ads.proto.MediationEntry;
import ads.proto.MediationResponse;

/**
 * Hands out a mediation response's entries in order; null before a response and once all are
 * taken.
 */
public class Waterfall {
  public MediationResponse response;
  public int position;

  public void setResponse(MediationResponse response) {
    this.response = response;
    position = 0;
  }

  public MediationEntry next() {
    if (response == null || position >= response.entries.size()) {
      return null;
    }
    return response.entries.get(position++);
  }
}

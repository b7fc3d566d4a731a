// Stand-in for the mediation SDK's config request: no network. It answers on the main thread with
// the response it holds (a test may set it), or null when it holds none or the placement does not
// take that kind of ad.
package app.mediation;

import ads.mediation.AdId;
import ads.proto.MediationResponse;

import common.proto.AdIdProto;

import util.MainThread;
import util.ResultCallback;

public class AdRequester {
  public static AdRequester instance;
  public static MediationResponse response;

  public void request(AdId adId, AdIdProto.Type type, final ResultCallback<MediationResponse> callback) {
    final MediationResponse answer = MediationUtil.toProto(adId, type) == null ? null : response;
    MainThread.post(() -> callback.accept(answer));
  }
}

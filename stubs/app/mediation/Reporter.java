// Stand-in for the mediation SDK's event reporting to its servers: reports nothing and keeps no
// records.
package app.mediation;

import ads.proto.FailureReason;

import i.f.d.f_2;

public class Reporter {
  public enum SendPolicy {NORMAL, SEND_NOW}

  public static class Record {
    public SendPolicy sendPolicy = SendPolicy.NORMAL;

    public void setResult(f_2 trackingData, FailureReason reason) {
    }
  }

  static final Reporter instance = new Reporter();

  public static Reporter getInstance() {
    return instance;
  }

  public void noFill(String adUnit) {
  }

  public void loadFailed(String adUnit, f_2 trackingData, LoadError error) {
  }

  public void clicked(String adUnit) {
  }

  public void loaded(String adUnit, f_2 trackingData) {
  }

  public void impression(String adUnit) {
  }

  public void shown(String adUnit, f_2 trackingData) {
  }

  public void saveResponse(String adUnit, String token) {
  }

  public void closed(String adUnit) {
  }

  /** No record is kept, so there is none to find. */
  public Record findRecord(String adUnit) {
    return null;
  }

  public void update(Record record) {
  }
}

package app.sync;

import app.data.proto.GridMessage;
import app.stats.Stats;

/**
 * A counter kept as a GridMessage: add() grants to the total, users of statsBuilder count what was
 * used. The config's offset is granted on top of the stored total.
 */
public class Counter {

  public enum Mode {
    HIGH, LOW
  }

  public static class Config {
    public final int offset;
    public final Mode mode;

    public Config(int offset, Mode mode) {
      this.offset = offset;
      this.mode = mode;
    }
  }

  public final Config config;
  public final String id;
  public final int offset;
  public final GridMessage.Builder statsBuilder;

  /**
   * Reads statsBuilder each time, so a use counted through statsBuilder shows at once.
   */
  public final Stats.Snapshot stats = new Stats.Snapshot() {
    @Override public int getTotal() {
      return statsBuilder.b_3.total;
    }

    @Override public int getUsed() {
      return statsBuilder.b_3.hintsUsed;
    }
  };

  public Counter(Config config, String id, GridMessage state) {
    this.config = config;
    this.id = id;
    this.offset = config.offset;
    this.statsBuilder = state.b();
  }

  public void add(int amount) {
    statsBuilder.setTotal(statsBuilder.b_3.total + amount);
  }

  public GridMessage toProto() {
    return statsBuilder.h();
  }
}

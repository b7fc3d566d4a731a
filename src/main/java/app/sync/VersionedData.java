package app.sync;

import app.sync.proto.StateProto;

import i.f.d.p;
import i.f.d.w;
import i.f.d.y;

/**
 * A {@link T} with the version of the format it was stored in.
 */
public class VersionedData<T extends w> {
  public final int version;
  public final T data;

  public VersionedData(int version, T data) {
    this.version = version;
    this.data = data;
  }

  /**
   * Empty or absent data parses to an empty {@link T}, never null. Data that can't be parsed is
   * rethrown unchecked.
   */
  public VersionedData(StateProto proto, y<T> parser) {
    this.version = proto.version;
    try {
      this.data = parser.c(proto.data.a.newInput());
    } catch (p e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The same fields SyncedStore.save writes: version (bit 1) and the data's bytes (bit 2).
   */
  public StateProto toProto() {
    StateProto.Builder builder = StateProto.newBuilder();
    builder.j();
    builder.b_3.bitField0 |= 1;
    builder.b_3.version = version;
    builder.j();
    builder.b_3.bitField0 |= 2;
    builder.b_3.data = ((i.f.d.a) data).e();
    return builder.h();
  }
}

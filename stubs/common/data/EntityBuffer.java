package common.data;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play services entity buffer: entities read from the rows of a data holder. */
public abstract class EntityBuffer {
  protected final DataHolder dataHolder;

  public EntityBuffer(DataHolder dataHolder) {
    this.dataHolder = dataHolder;
  }

  public abstract Object get(int position, int row);

  public abstract String getPrimaryDataMarkerColumn();
}

package lib.support.data.parcel;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the Play services safe-parcel helpers over android.os.Parcel. A field starts with a
 * header int: the field id in the low 16 bits and the size in the high 16 bits, or 0xFFFF there and
 * the size in the next int. An object is field 20293 holding its fields.
 */
public final class ParcelUtil {
  public static final int OBJECT_HEADER = 20293;

  public static int readSize(Parcel in, int header) {
    if ((header & 0xFFFF0000) != 0xFFFF0000) {
      return (header >> 16) & 0xFFFF;
    }
    return in.readInt();
  }

  /** Reads the object header and returns the position where the object ends. */
  public static int readHeader(Parcel in) {
    int header = in.readInt();
    int size = readSize(in, header);
    int start = in.dataPosition();
    if ((char) header != OBJECT_HEADER) {
      throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
    }
    return start + size;
  }

  public static Bundle readBundle(Parcel in, int header) {
    int size = readSize(in, header);
    int start = in.dataPosition();
    if (size == 0) {
      return null;
    }
    Bundle bundle = in.readBundle();
    in.setDataPosition(start + size);
    return bundle;
  }

  public static IBinder readBinder(Parcel in, int header) {
    int size = readSize(in, header);
    int start = in.dataPosition();
    if (size == 0) {
      return null;
    }
    IBinder binder = in.readStrongBinder();
    in.setDataPosition(start + size);
    return binder;
  }

  public static void skipUnknownField(Parcel in, int header) {
    int size = readSize(in, header);
    in.setDataPosition(in.dataPosition() + size);
  }

  public static void ensureAtEnd(Parcel in, int end) {
    if (in.dataPosition() != end) {
      throw new IllegalArgumentException("Overread allowed size end=" + end);
    }
  }

  /** Writes a field header with the size still open and returns where the field's data starts. */
  public static int beginObjectHeader(Parcel out, int id) {
    out.writeInt(0xFFFF0000 | id);
    out.writeInt(0);
    return out.dataPosition();
  }

  public static void finishObjectHeader(Parcel out, int start) {
    int end = out.dataPosition();
    out.setDataPosition(start - 4);
    out.writeInt(end - start);
    out.setDataPosition(end);
  }

  public static void writeBundle(Parcel out, int id, Bundle bundle, boolean writeNull) {
    if (bundle == null) {
      if (writeNull) {
        out.writeInt(id);
      }
      return;
    }
    int start = beginObjectHeader(out, id);
    out.writeBundle(bundle);
    finishObjectHeader(out, start);
  }

  public static void writeBinder(Parcel out, int id, IBinder binder, boolean writeNull) {
    if (binder == null) {
      if (writeNull) {
        out.writeInt(id);
      }
      return;
    }
    int start = beginObjectHeader(out, id);
    out.writeStrongBinder(binder);
    finishObjectHeader(out, start);
  }

  public static boolean isJellyBeanMr1OrLater() {
    return Build.VERSION.SDK_INT >= 17;
  }
}

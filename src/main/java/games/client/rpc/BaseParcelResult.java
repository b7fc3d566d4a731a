package games.client.rpc;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Empty common base over SafeParcelBase for parcelable results such as ConnectionHintParcel.
 */
public abstract class BaseParcelResult extends AbstractSafeParcelable {
}

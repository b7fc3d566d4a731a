/*
 * Empty abstract base that places parcel result types under SafeParcelBase.
 */
package games.client.rpc;

import lib.play.services.sdk.base.client.parcel.SafeParcelBase;

public abstract class BaseParcelResult extends SafeParcelBase {
}

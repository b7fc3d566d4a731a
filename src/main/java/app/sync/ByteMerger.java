/*
 * Lets SnapshotClient resolve snapshot conflicts with a SyncedStore's versioned merger: both byte
 * arrays are decoded as StateProto, wrapped as VersionedData with the store's parser, merged with
 * the remote side first, and encoded again.
 */
package app.sync;

import i.f.d.m_2;
import i.f.d.p;

import app.sync.proto.StateProto;

public class ByteMerger implements Merger<byte[]> {

  public final SyncedStore store;

  public ByteMerger(SyncedStore store) {
    this.store = store;
  }

  @Override public byte[] merge(byte[] remoteData, byte[] localData) throws MergeException {
    VersionedData parsedOnline;
    try
    {
      StateProto onlineProto = m_2.x(StateProto.DEFAULT_INSTANCE, remoteData);
      parsedOnline = new VersionedData(onlineProto, store.parser);
    }
    catch(p e)
    {
      throw new RuntimeException(e);
    }
    VersionedData parsedOffline;
    try
    {
      StateProto offlineProto = m_2.x(StateProto.DEFAULT_INSTANCE, localData);
      parsedOffline = new VersionedData(offlineProto, store.parser);
    }
    catch(p e)
    {
      throw new RuntimeException(e);
    }
    // A version conflict surfaces as MergeException; a decode failure above surfaces unchecked.
    VersionedData merged = store.merger.merge(parsedOnline, parsedOffline);
    return merged.toProto().toByteArray();
  }
}

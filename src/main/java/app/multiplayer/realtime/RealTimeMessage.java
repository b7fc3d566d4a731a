/*
 * Carries one real-time message across process boundaries as a Parcelable: the sender id, a raw
 * byte payload and an integer message type. The Parcel constructor reads the three fields in the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package app.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class RealTimeMessage implements Parcelable {

    public static final Creator<RealTimeMessage> CREATOR = new RealTimeMessageCreator();
    public final String senderId;
    public final byte[] payload;
    public final int messageType;


    /**
     * Reads the sender id, the payload and the type before checking anything, then rejects a
     * parcel whose sender id or payload is null.
     */
    public RealTimeMessage(Parcel in, RealTimeMessageCreator creator) {
        String readSenderId = in.readString();
        byte[] readPayload = in.createByteArray();
        int readMessageType = in.readInt();
        if (readSenderId == null) {
            throw new NullPointerException("null reference");
        }
        this.senderId = readSenderId;
        if (readPayload == null) {
            throw new NullPointerException("null reference");
        }
        // The message keeps its own copy, so the field never shares the array read from the
        // parcel.
        this.payload = readPayload.clone();
        this.messageType = readMessageType;
    }



    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor; if only one side
        // changes, every later field is misread.
        dest.writeString(senderId);
        dest.writeByteArray(payload);
        dest.writeInt(messageType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

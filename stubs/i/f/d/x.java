// Stand-in for the protobuf-lite runtime: MessageLiteOrBuilder, a marker.
package i.f.d;

public interface x {
}

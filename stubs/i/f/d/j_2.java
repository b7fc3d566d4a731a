// Stand-in for the protobuf-lite runtime: ExtensionRegistryLite. There are no extensions; it is
// only passed through.
package i.f.d;

public final class j_2 {
    static final j_2 a = new j_2();
}

/*
 * Carries the authority used for the screenshot's content URI and the replacement image URL that
 * ShareTask puts on ShareActivity's intent.
 */
package soltatia.share;

public class ShareRequest {
    public final String authority;
    public final String replacementUrl;
    public ShareRequest(final String authority, final String replacementUrl, final boolean translucentActivity) {
        this.authority = authority;
        this.replacementUrl = replacementUrl;
    }

}

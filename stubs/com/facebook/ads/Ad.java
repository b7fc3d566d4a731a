// Stand-in for the Audience Network ad marker interface.
package com.facebook.ads;

public interface Ad {
}

// Stand-in for libGDX Batch.
package com.badlogic.gdx.graphics.g2d;

public interface Batch {
}

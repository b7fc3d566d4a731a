// Stand-in for libGDX Scaling: how an Image fits its drawable into its bounds.
package com.badlogic.gdx.utils;

public enum Scaling {
    fit, fill, stretch
}

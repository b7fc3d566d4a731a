// Stand-in for libGDX Sound.
package com.badlogic.gdx.audio;

public interface Sound {
    long play(float volume);
}

// Stand-in for libGDX Sound: e = play(volume).
package com.badlogic.gdx.audio;

public interface Sound {
    long play(float volume);
}

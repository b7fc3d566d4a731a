// Stand-in for the libGDX Android backend's sound: no audio output, counts its plays.
package com.badlogic.gdx.backends.android;

public class AndroidSound implements com.badlogic.gdx.audio.Sound {
    public final String name;
    public int plays;
    public float lastVolume;

    public AndroidSound(String name) { this.name = name; }

    @Override
    public long play(float volume) {
        lastVolume = volume;
        return ++plays;
    }
}

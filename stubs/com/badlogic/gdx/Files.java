// Stand-in for libGDX Files, with nested FileType.
package com.badlogic.gdx;

/**
 * Only internal has a shortcut here; libGDX Files also has classpath, external, absolute and
 * local.
 */
public interface Files {
    enum FileType {
        Classpath, Internal, External, Absolute, Local
    }

    com.badlogic.gdx.files.FileHandle getFileHandle(String path, FileType type);

    default com.badlogic.gdx.files.FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
}

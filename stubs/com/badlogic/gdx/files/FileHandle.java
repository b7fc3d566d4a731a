// Stand-in for libGDX FileHandle.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * read and write declare IOException here, where libGDX throws GdxRuntimeException instead;
 * toString also appends the file type.
 */
public class FileHandle {
    protected final File file;
    protected final com.badlogic.gdx.Files.FileType type;

    public FileHandle(File file) { this(file, com.badlogic.gdx.Files.FileType.Absolute); }

    protected FileHandle(File file, com.badlogic.gdx.Files.FileType type) {
        this.file = file;
        this.type = type;
    }

    public File file() { return file; }

    public boolean exists() { return file.exists(); }

    public InputStream read() throws IOException { return new FileInputStream(file); }

    public OutputStream write(boolean append) throws IOException { return new FileOutputStream(file, append); }

    @Override
    public String toString() { return file.getPath() + " (" + type + ")"; }
}

/*
 * File subclass that also carries an extension, size and timestamp supplied by the caller. None of
 * these are read from disk, so the getters return null or 0 until a setter runs.
 */
package com.solneto.exceleditor.ui.filechooser;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.File;
import java.net.URI;

@Keep
public class ExtFile extends File {
    /**
     * Kept apart from the path and never derived from the file name.
     */
    private String extension;
    private long fileSize;
    private long fileTime;

    public ExtFile(@NonNull String pathname) {
        super(pathname);
    }

    public ExtFile(String parent, @NonNull String child) {
        super(parent, child);
    }

    public ExtFile(File parent, @NonNull String child) {
        super(parent, child);
    }

    public ExtFile(@NonNull URI uri) {
        super(uri);
    }

    public String getExtension() {
        return this.extension;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public long getFileTime() {
        return this.fileTime;
    }

    /**
     * The setters return this, so a new ExtFile can be filled in a single expression.
     */
    public ExtFile setExtension(String extension) {
        this.extension = extension;
        return this;
    }

    public ExtFile setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public ExtFile setFileTime(long fileTime) {
        this.fileTime = fileTime;
        return this;
    }
}

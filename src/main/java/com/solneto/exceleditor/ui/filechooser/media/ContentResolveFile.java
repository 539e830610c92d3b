/*
 * Plain Parcelable record describing one file found through a content resolver: name, path,
 * content Uri, size, time and extension. Fields are filled through chained setters or rebuilt from
 * a Parcel, and writeToParcel and the Parcel constructor must move the fields in the same order so
 * an instance survives being passed between components.
 */
package com.solneto.exceleditor.ui.filechooser.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ContentResolveFile implements Parcelable {

    /**
     * Required by the Parcelable contract; the system uses it to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<ContentResolveFile> CREATOR = new Creator<ContentResolveFile>() {
        @Override
        public ContentResolveFile createFromParcel(Parcel in) {
            return new ContentResolveFile(in);
        }

        @Override
        public ContentResolveFile[] newArray(int size) {
            return new ContentResolveFile[size];
        }
    };

    public ContentResolveFile() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them (string, string, Uri, long,
     * long, string); adding or reordering a field on one side only shifts every later value.
     */
    public ContentResolveFile(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        // Uri's class loader is passed so the nested Uri parcelable can be instantiated; any of
        // the three strings or the Uri may come back null if they were null when written.
        uri = in.readParcelable(Uri.class.getClassLoader());
        fileSize = in.readLong();
        fileTime = in.readLong();
        fileExtension = in.readString();
    }

    private String fileName ;

    private String filePath;

    private Uri uri;

    private long fileSize;

    private long fileTime;

    private String fileExtension;


    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFileTime() {
        return fileTime;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Each setter returns this so a record can be built in one chained expression; nothing is
     * validated, so any value, including null, is stored as given.
     */
    public ContentResolveFile setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
        return this;
    }

    public ContentResolveFile setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public ContentResolveFile setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public ContentResolveFile setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public ContentResolveFile setFileTime(long fileTime) {
        this.fileTime = fileTime;
        return this;
    }

    public ContentResolveFile setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here is the read order in the Parcel constructor; flags are forwarded only to
     * the nested Uri.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeParcelable(uri, flags);
        dest.writeLong(fileSize);
        dest.writeLong(fileTime);
        dest.writeString(fileExtension);
    }
}

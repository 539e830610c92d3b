/*
 * Groups document and image formats by their bare file extensions and derives dotted extensions or
 * MIME types from them on request, each call building a new list.
 */
package com.solneto.exceleditor.ui.filechooser.media;

import android.webkit.MimeTypeMap;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件类型的枚举
 */
@Keep
public enum FileTypeEnum {

    WORD("doc", "docx"),
    EXCEL("xls", "xlsx"),
    /**
     * "xlsx" appears both here and in EXCEL, so a search over all constants by extension matches
     * two of them.
     */
    XLSX("xlsx"),
    PPT("ppt", "pptx"),
    PDF("pdf"),
    IMAGE("jpg", "jpeg", "png", "bmp"),
    TIFF("tiff");

    private List<String> fileExtensions;

    FileTypeEnum(String... fileExtension) {
        // Arrays.asList gives a fixed-size list, so callers of getFileExtensions cannot add or
        // remove entries.
        this.fileExtensions = Arrays.asList(fileExtension);
    }

    public List<String> getFileExtensionWithDot() {
        List<String> data = new ArrayList<>();

        for(String fileExtension : fileExtensions){
            data.add("."+fileExtension);
        }

        return data;
    }

    public List<String> getMimeTypes() {
        List<String> data = new ArrayList<>();

        for(String fileExtension : fileExtensions){
            // MimeTypeMap returns null for an extension it has no mapping for, so the result can
            // contain null entries at those positions.
            data.add(MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension));
        }

        return data;
    }

    public List<String> getFileExtensions() {
        return fileExtensions;
    }
}

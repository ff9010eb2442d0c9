package com.fendazo.umishare.fragments;

/**
 * One file chosen for sending: where it lies and the name it is sent under, without extension
 */
public class ShareFileModel {
    private final String filePath;
    private final String fileName;

    public ShareFileModel(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}

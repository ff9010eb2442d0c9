package com.fendazo.umishare.helpers.audioFragmentHelpers;

/**
 * A MediaStore audio row: title, file path and size in bytes as text
 */
public class Songs {
    private final String songName;
    private final String songPath;
    private final String songSize;

    public Songs(String songName, String songPath, String songSize) {
        this.songName = songName;
        this.songPath = songPath;
        this.songSize = songSize;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongPath() {
        return songPath;
    }

    public String getSongSize() {
        return songSize;
    }
}

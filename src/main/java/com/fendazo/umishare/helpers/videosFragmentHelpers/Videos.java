package com.fendazo.umishare.helpers.videosFragmentHelpers;

import android.net.Uri;

/**
 * A MediaStore video row: file path, display name, DATE_ADDED as text and the content Uri its
 * thumbnail is loaded from
 */
public class Videos {
    private final String videoPath;
    private final String videoTitle;
    private final String dateAdded;
    private final Uri thumb;

    public Videos(String videoPath, String videoTitle, String dateAdded, Uri thumb) {
        this.videoPath = videoPath;
        this.videoTitle = videoTitle;
        this.dateAdded = dateAdded;
        this.thumb = thumb;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public Uri getThumb() {
        return thumb;
    }
}

package com.fendazo.umishare.helpers.imagesFragmentHelpers;

import java.io.File;

/**
 * A MediaStore image row: file path and DATE_ADDED as text; the row's id is not kept
 */
public class Images {
    private final String imagePath;
    private final String dateAdded;

    public Images(String imagePath, String id, String dateAdded) {
        this.imagePath = imagePath;
        this.dateAdded = dateAdded;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    /**
     * The file name of the path, extension included
     */
    public String getImageTitle() {
        return new File(imagePath).getName();
    }
}

/*
 * Holds an image's path and title as public, mutable fields.
 */
package app.imagebrowser.model;

public class ImageData {

    public String path;

    public String title;

    public ImageData(String path, String title) {
        this.path = path;
        this.title = title;
    }

}

package app.core.common.model;

/**
 * One of the business's courses in the assign dialog.
 */
public class PopupCourse {
    public String id, title, image;

    public PopupCourse(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }
}

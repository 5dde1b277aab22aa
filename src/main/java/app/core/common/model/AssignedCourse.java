package app.core.common.model;

/**
 * A course assigned to a business user, as the user's course list shows it.
 */
public class AssignedCourse {
    public String courseName, progress, assignedTime, description;
    private String courseImage;

    public AssignedCourse(String courseName, String progress, String assignedTime, String description, String courseImage) {
        this.courseName = courseName;
        this.progress = progress;
        this.assignedTime = assignedTime;
        this.description = description;
        this.courseImage = courseImage;
    }

    public String getCourseImage() {
        return courseImage;
    }
}

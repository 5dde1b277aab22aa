package app.core.common.model;

/**
 * A user of the business account, as the user list shows it.
 */
public class BusinessUser {
    public String id, name, email;

    public BusinessUser(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }
}

package app.common.core.model;

/**
 * A membership plan as the plan list shows it. A status of "0" means the plan can be bought.
 */
public class MembershipPlan {
    public String id, title, price, description;
    private String status;

    public MembershipPlan(String id, String title, String price, String description, String status) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.description = description;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}

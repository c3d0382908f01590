/*
 * Holds one invoice's fields as mutable values with plain getters and setters and no checks. Every
 * field but id is a string, so prices and status codes compare as text.
 */
package pw.motori.moto.model;

/**
 * One invoice ("factor") for a plan: the plan id, its currency, the panel's title and price, and
 * the payment status ("1" paid, anything else pending).
 */
public class Factor {
    /**
     * The five-argument constructor leaves id at 0; only setId changes it.
     */
    private int id;
    private String planId;
    private String currency;
    private String title;
    private String price;
    private String status;

    /**
     * Leaves every string null until its setter runs.
     */
    public Factor() {
    }

    /**
     * Stores the arguments as given, nulls included, without validation.
     */
    public Factor(String planId, String currency, String title, String price, String status) {
        this.planId = planId;
        this.currency = currency;
        this.title = title;
        this.price = price;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds a user's name, email and currency, each fixed at construction and read through getters;
 * nothing changes them afterwards.
 */
package pw.motori.moto.model;

/**
 * The signed-in user as the session stores it. The backend's replies carry no id, so it stays 0.
 */
public class UserProfile {
    private int id;
    private final String fullName;
    private final String email;
    private final String currency;

    /**
     * Stores the arguments as given, nulls included. AppTestSupport.signIn passes placeholder name
     * and currency.
     */
    public UserProfile(String fullName, String email, String currency) {
        this.fullName = fullName;
        this.email = email;
        this.currency = currency;
    }

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getCurrency() {
        return currency;
    }
}

package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's account backend: users, their session tokens and their factors
 * (invoices), kept in memory, answering in the shapes the app parses. A factor is created unpaid;
 * paying happens on an outside page, so only a test's own call marks one paid.
 */
public final class Backend {
    private static final String UNAUTHENTICATED = "{\"message\":\"Unauthenticated.\"}";

    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final List<Factor> factors = new CopyOnWriteArrayList<>();
    private final List<String> feedback = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextFactorId = new AtomicInteger(1);
    private final Properties settings;

    Backend(Properties settings) {
        this.settings = settings;
    }

    static final class User {
        final String name;
        final String email;
        volatile String password;
        volatile String currency;

        User(String name, String email, String password, String currency) {
            this.name = name;
            this.email = email;
            this.password = password;
            this.currency = currency;
        }
    }

    static final class Factor {
        final int id;
        final User user;
        final int planId;
        final String currency;
        volatile long paidAt;

        Factor(int id, User user, int planId, String currency) {
            this.id = id;
            this.user = user;
            this.planId = planId;
            this.currency = currency;
        }

        String status() {
            return paidAt > 0 ? "1" : "0";
        }
    }

    /** Registers a user as the register endpoint would; returns a session token. */
    public String addUser(String name, String email, String password, String currency) {
        User user = new User(name, email, password, currency);
        usersByEmail.put(email, user);
        return newToken(user);
    }

    /** Creates an unpaid factor for a plan, as the factor endpoint does; returns its id. */
    public int addFactor(String token, int planId) {
        return addFactor(usersByToken.get(token), planId).id;
    }

    private Factor addFactor(User user, int planId) {
        Factor factor = new Factor(nextFactorId.getAndIncrement(), user, planId, user.currency);
        factors.add(factor);
        return factor;
    }

    /** Marks a factor paid now (payment itself happens outside the app). */
    public void markPaid(int factorId) {
        for (Factor factor : factors) {
            if (factor.id == factorId) {
                factor.paidAt = System.currentTimeMillis() / 1000;
            }
        }
    }

    /** The plan ids of a user's factors, oldest first. */
    public List<Integer> factorPlans(String email) {
        List<Integer> plans = new ArrayList<>();
        for (Factor factor : factors) {
            if (factor.user.email.equals(email)) {
                plans.add(factor.planId);
            }
        }
        return plans;
    }

    /** The feedback messages received, oldest first. */
    public List<String> feedback() {
        return feedback;
    }

    /** The password a user has now, or null for an unknown email. */
    public String passwordOf(String email) {
        User user = usersByEmail.get(email);
        return user == null ? null : user.password;
    }

    /** Whether the token is a live session. */
    public boolean isSession(String token) {
        return token != null && usersByToken.containsKey(token);
    }

    /** Whether the token's user has a paid plan that has not expired. */
    boolean isPremium(String token) {
        User user = token == null ? null : usersByToken.get(token);
        return user != null && currentPlan(user) != null;
    }

    void handle(Exchange request) throws IOException {
        switch (request.path) {
            case "/api/v2/auth/register":
                register(request);
                return;
            case "/api/v2/auth/login":
                login(request);
                return;
            case "/api/v2/auth/reset-password":
                // No mail leaves this machine: the new password is what passwordOf returns.
                User known = usersByEmail.get(request.form.getOrDefault("email", ""));
                if (known == null) {
                    request.send(404, "{\"message\":\"No user has this email\"}");
                } else {
                    known.password = UUID.randomUUID().toString().substring(0, 12);
                    request.send(200, "{\"message\":\"A new password has been sent\"}");
                }
                return;
            case "/user.php":
                String message = request.form.get("msg");
                if (message == null) {
                    request.send(422, "{\"message\":\"msg is required\"}");
                } else {
                    feedback.add(message);
                    request.send(200, "{\"message\":\"Thank you\"}");
                }
                return;
            default:
                break;
        }
        User user = request.bearerToken == null ? null : usersByToken.get(request.bearerToken);
        if (user == null) {
            request.send(401, UNAUTHENTICATED);
            return;
        }
        switch (request.path) {
            case "/api/v2/auth/info":
                JsonArray transactions = new JsonArray();
                for (Factor factor : factors) {
                    if (factor.user == user && factor.paidAt > 0) {
                        transactions.add(factorJson(factor));
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("name", user.name);
                info.addProperty("email", user.email);
                info.addProperty("usd", user.currency);
                info.add("transactions", transactions);
                request.send(200, info.toString());
                return;
            case "/api/v2/auth/credit":
                Factor plan = currentPlan(user);
                JsonObject credit = new JsonObject();
                credit.addProperty("plan_name", plan == null ? "" : planField(plan.planId, 0));
                credit.addProperty("expire", plan == null ? 0 : expiry(plan));
                credit.addProperty("status", plan != null);
                request.send(200, credit.toString());
                return;
            case "/api/v2/auth/update":
                if (request.form.containsKey("password")) {
                    user.password = request.form.get("password");
                }
                if (request.form.containsKey("usd")) {
                    user.currency = request.form.get("usd");
                }
                request.send(200, "{\"message\":\"Updated\"}");
                return;
            case "/api/v2/logout":
                usersByToken.remove(request.bearerToken);
                request.send(204, null);
                return;
            case "/api/v2/factor":
                int planId = parsePlan(request.form.get("plan_id"));
                if (planId < 0) {
                    request.send(422, "{\"message\":\"Unknown plan\"}");
                    return;
                }
                request.send(201, factorJson(addFactor(user, planId)).toString());
                return;
            case "/api/v2/auth/my-factor":
                JsonArray mine = new JsonArray();
                for (Factor each : factors) {
                    if (each.user == user) {
                        mine.add(factorJson(each));
                    }
                }
                request.send(200, mine.toString());
                return;
            default:
                request.send(404, "{\"message\":\"Not found\"}");
        }
    }

    private void register(Exchange request) throws IOException {
        String name = request.form.get("name");
        String email = request.form.get("email");
        String password = request.form.get("password");
        if (name == null || email == null || password == null) {
            request.send(422, "{\"message\":\"name, email and password are required\"}");
        } else if (usersByEmail.containsKey(email)) {
            request.send(422, "{\"message\":\"The email has already been taken.\"}");
        } else {
            String token = addUser(name, email, password, request.form.getOrDefault("usd", "usd"));
            request.send(200, tokenJson(token));
        }
    }

    private void login(Exchange request) throws IOException {
        User user = usersByEmail.get(request.form.getOrDefault("email", ""));
        if (user == null || !user.password.equals(request.form.get("password"))) {
            request.send(401, "{\"message\":\"Invalid credentials\"}");
        } else {
            request.send(200, tokenJson(newToken(user)));
        }
    }

    private static String tokenJson(String token) {
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        return json.toString();
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        return token;
    }

    /** The user's latest paid factor whose plan has not run out, or null. */
    private Factor currentPlan(User user) {
        Factor current = null;
        long now = System.currentTimeMillis() / 1000;
        for (Factor factor : factors) {
            if (factor.user == user && factor.paidAt > 0 && expiry(factor) > now
                    && (current == null || factor.paidAt >= current.paidAt)) {
                current = factor;
            }
        }
        return current;
    }

    private long expiry(Factor factor) {
        return factor.paidAt + Long.parseLong(planField(factor.planId, 2)) * 30L * 24 * 3600;
    }

    private int parsePlan(String planId) {
        try {
            int id = Integer.parseInt(planId);
            return settings.getProperty("plan." + id) == null ? -1 : id;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Field i (title, price, months) of a plan in the settings. */
    private String planField(int planId, int i) {
        return settings.getProperty("plan." + planId).split("\\|")[i];
    }

    private JsonObject factorJson(Factor factor) {
        JsonObject panel = new JsonObject();
        panel.addProperty("title", planField(factor.planId, 0));
        panel.addProperty("price", planField(factor.planId, 1));
        JsonObject json = new JsonObject();
        json.addProperty("id", factor.id);
        json.addProperty("plan_id", String.valueOf(factor.planId));
        json.addProperty("currency", factor.currency);
        json.addProperty("status", factor.status());
        json.add("panel", panel);
        return json;
    }
}

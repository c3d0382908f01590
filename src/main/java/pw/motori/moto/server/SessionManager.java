/*
 * Keeps the signed-in user's session in one private SharedPreferences file: profile fields, token,
 * user type, one saved factor, a factor count and JSON-serialized factor lists. A single instance
 * holds the Context in a static field, and every read and write opens the same preferences file
 * through it. The static getters use that field too, so getInstance must have run once before they
 * are called. Writes use apply, which updates the in-memory values at once and saves to disk in
 * the background.
 */
package pw.motori.moto.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pw.motori.moto.model.Factor;
import pw.motori.moto.model.UserProfile;

public class SessionManager {
    /**
     * Every key below lives in this one file, so logout's clear removes all of them together,
     * including lists saved under keys chosen by the caller.
     */
    private static final String SHARED_PREF_NAME = "volleyregisterlogin";
    private static final String KEY_ID = "keyid";
    private static final String KEY_FULLNAME = "keyfullname";
    private static final String KEY_EMAIL = "keyemail";
    private static final String KEY_CURRENCY = "keycurrency";
    private static final String KEY_TOKEN = "keytoken";
    private static final String KEY_USER_TYPE = "keyusertype";
    private static final String KEY_ID_FACTOR = "keyidfactor";
    private static final String KEY_PLAN_ID_FACTOR = "keyplanidfactor";
    private static final String KEY_CURRENCY_FACTOR = "keycurrencyfactor";
    private static final String KEY_TITLE_FACTOR = "keytitlefactor";
    private static final String KEY_PRICE_FACTOR = "keypricefactor";
    private static final String KEY_STATUS_FACTOR = "keystatusfactor";
    private static final String KEY_SIZE_FACTOR = "keysizefactor";
    @SuppressLint("StaticFieldLeak")
    private static Context ctx;
    @SuppressLint("StaticFieldLeak")
    private static SessionManager mInstance;

    private SessionManager(Context context) {
        ctx = context;
    }

    /**
     * Only the context from the first call is kept. Later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized SessionManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Returns 0 when factorSize has never been called.
     */
    public static int getFactorSize() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(KEY_SIZE_FACTOR, 0);
    }

    /**
     * Returns an empty string, not null, when no token has been stored. getKeyUserType below does
     * the same.
     */
    public static String getKeyToken() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_TOKEN, "");
    }

    public static String getKeyUserType() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USER_TYPE, "");
    }

    public void factorSize(int sizeFactorSize) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SIZE_FACTOR, sizeFactorSize);
        editor.apply();
    }

    /**
     * When nothing is stored under key, json is null and Gson returns null rather than an empty
     * list. The anonymous TypeToken subclass keeps the ArrayList<Factor> element type, so items
     * come back as Factor rather than generic maps.
     */
    public ArrayList<Factor> getArrayList(String key) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(key, null);
        Type type = new TypeToken<ArrayList<Factor>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Builds a Factor from the five string fields saved by userFactor, each null if it was never
     * saved. The id stored under KEY_ID_FACTOR is not read here.
     */
    public Factor getFactor() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        return new Factor(
                sharedPreferences.getString(KEY_PLAN_ID_FACTOR, null),
                sharedPreferences.getString(KEY_CURRENCY_FACTOR, null),
                sharedPreferences.getString(KEY_TITLE_FACTOR, null),
                sharedPreferences.getString(KEY_PRICE_FACTOR, null),
                sharedPreferences.getString(KEY_STATUS_FACTOR, null)
        );
    }

    public UserProfile getUser() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        // Only name, email and currency are read back. The id saved by userLogin is not passed in,
        // and each field is null if it was never saved.
        return new UserProfile(
                sharedPreferences.getString(KEY_FULLNAME, null),
                sharedPreferences.getString(KEY_EMAIL, null),
                sharedPreferences.getString(KEY_CURRENCY, null)
        );
    }

    /**
     * Session state depends only on whether an email is stored. userLogin with a non-null email
     * makes this true, and isLogout or logout makes it false.
     */
    public boolean isLoggedIn() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_EMAIL, null) != null;
    }

    public void isLogout() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Passing null to putString works the same as removing the key. So isLoggedIn turns false,
        // while the token, profile and factor data stay stored.
        editor.putString(KEY_EMAIL, null);
        editor.apply();
    }

    public void logout() {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clears every key in the file, including the token and any saved factor lists, before
        // opening the login screen.
        editor.clear();
        editor.apply();
        // ctx may not be an Activity, and starting an activity from a context that is not an
        // Activity needs FLAG_ACTIVITY_NEW_TASK.
        ctx.startActivity(new Intent(ctx, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Stores the whole list as one JSON string under the caller's key. getArrayList with the same
     * key reads it back.
     */
    public void saveArrayList(ArrayList<Factor> list, String key) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Overwrites the single saved factor. Only one factor is kept at a time, and a later call
     * replaces every field.
     */
    public void userFactor(Factor factor) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_ID_FACTOR, factor.getId());
        editor.putString(KEY_PLAN_ID_FACTOR, factor.getPlanId());
        editor.putString(KEY_CURRENCY_FACTOR, factor.getCurrency());
        editor.putString(KEY_TITLE_FACTOR, factor.getTitle());
        editor.putString(KEY_PRICE_FACTOR, factor.getPrice());
        editor.putString(KEY_STATUS_FACTOR, factor.getStatus());

        editor.apply();
    }

    public void userLogin(UserProfile user) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // After this write, isLoggedIn returns true as long as getEmail was not null.
        editor.putInt(KEY_ID, user.getId());
        editor.putString(KEY_FULLNAME, user.getFullName());
        editor.putString(KEY_EMAIL, user.getEmail());
        editor.putString(KEY_CURRENCY, user.getCurrency());

        editor.apply();
    }

    public void userToken(String token) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.apply();
    }

    public void userType(String userType) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_TYPE, userType);
        editor.apply();
    }
}

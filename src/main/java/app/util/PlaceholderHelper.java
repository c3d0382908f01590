/*
 * Declares a final class without any members, so it has no behavior.
 */
package app.util;

public final class PlaceholderHelper {
}

/*
 * Declares a final class that has no members, so it carries no behavior.
 */
package app.util;

public final class EmptyHelper {
}

package app.util;

/**
 * A final class that declares no fields, methods or behaviour.
 */
public final class EmptyPlaceholder {}

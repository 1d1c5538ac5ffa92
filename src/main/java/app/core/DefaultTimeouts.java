/*
 * Holds one 30-second timeout, exposed under two names that share the same Long.
 */
package app.core;

public final class DefaultTimeouts {
    public static final Long timeoutSeconds = 30L;
    public static final Long defaultTimeoutSeconds = timeoutSeconds;
}

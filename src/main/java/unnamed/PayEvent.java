/*
 * Both fields are public and mutable, set by the poster after construction.
 */
package unnamed;

/**
 * Posted on the event bus when a payment ends: code (0 paid, 1 cancelled, 2 failed, 3 other) and message.
 */
public class PayEvent {
    public int code;
    public String message;
}

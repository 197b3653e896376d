/*
 * A one-method contract that maps a long time value to an adjusted one.
 */
package unnamed;

public interface TimeAdjuster {
    long adjust(long timeUs);
}

/*
 * Declares an empty final class that has no declared members.
 */
package ua.wellarix.ui;

final public class UnusedPlaceholder {
}

package app.serialization;

/**
 * Abstraction over mutable cursors
 */
public abstract class Cursor2 {

    /** Advances cursor by one item */
    public static void advance(Cursor2 cursor) {
        // At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
        cursor.setPosition(cursor.getPosition() + 1);
    }

    /** implementation of positional setter */
    public abstract void setPosition(int value);

    public abstract Object getValue();

    /** implementation of positional getter */
    public abstract int getPosition();
}

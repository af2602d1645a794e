/*
 * Measures its content under packed constraints and returns the resulting LayoutBox.
 */
package layout.scale;

public interface Measurer2 {
    Object getContent();

    LayoutBox measure(long constraints);
}

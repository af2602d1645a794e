package ui.style;

/**
 * What text is painted with; value is its packed colour.
 */
public interface ForegroundStyle {
    long value();
}

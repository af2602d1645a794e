package draw;

/**
 * The scope a measure pass runs in, where the original content is measured.
 */
public interface ContentScope {
}

package listener;

/**
 * A child that a measure pass can measure (the original content of a scaled resource).
 */
public interface ContentListener {
}

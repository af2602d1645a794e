/*
 * Checked I/O exception type for playlist failures, with no fields or constructors of its own.
 */
package playlist;

import java.io.IOException;

public final class PlaylistException extends IOException {
}

package admeta;

/**
 * The ad-request source a Unity SCAR full-screen ad is made with; the ad keeps it with its other
 * parts (app.adlisteners.AdCache).
 */
public interface WebContainer {
}

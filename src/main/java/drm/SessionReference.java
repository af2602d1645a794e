package drm;

/** A DRM session acquired ahead of time, held until released. */
public interface SessionReference {
    /** The reference to no session. */
    SessionReference EMPTY = new SessionReference() {
    };
}

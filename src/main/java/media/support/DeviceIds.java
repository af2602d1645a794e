package media.support;

/** An object the diagnostics helper stands in for where nothing else was given. */
public interface DeviceIds {
}

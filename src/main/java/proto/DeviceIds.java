package proto;

/** An enum with a wire number, as protocol messages carry it. */
public interface DeviceIds {
    int getNumber();
}

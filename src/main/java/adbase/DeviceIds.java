package adbase;

/**
 * What identifies one Unity SCAR ad (its ad metadata): the AdMob ad unit id the ad is loaded for.
 */
public final class DeviceIds {
    public final String adUnitId;

    public DeviceIds(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

/*
 * A single method receives the outcome flag and the device-id string together.
 */
package unnamed;

/** Told when the device-id SDK has answered (DeviceIdHelper): whether a real id came, and the cached id. */
public interface InitCallback {
    void onInit(boolean success, String deviceId);
}

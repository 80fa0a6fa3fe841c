/*
 * Makes random ids from UUIDs with the dashes removed, giving 32 hex characters, and keeps one
 * such id for the life of the process.
 */
package unnamed;

import java.util.UUID;

/**
 * 生成唯一标识：每次调用 {@link #generate()} 得到一个新的随机 id；{@link #getDeviceId()} 在进程内保持不变。
 */
public final class DeviceIdGenerator {
    private static volatile String deviceId;

    private DeviceIdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generateId() {
        return generate();
    }

    /**
     * Double-checked locking on the volatile field means the first caller creates the id and every
     * later caller, on any thread, sees the same value. The id is not stored, so a new process
     * gets a new one.
     */
    public static String getDeviceId() {
        if (deviceId == null) {
            synchronized (DeviceIdGenerator.class) {
                if (deviceId == null) {
                    deviceId = generate();
                }
            }
        }
        return deviceId;
    }
}

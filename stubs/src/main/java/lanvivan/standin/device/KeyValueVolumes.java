/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.Map;

/**
 * Key-value functions about LDEVs, parity groups and pools.
 */
final class KeyValueVolumes {

    private KeyValueVolumes() {
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
    }
}

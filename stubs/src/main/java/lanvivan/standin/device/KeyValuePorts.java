/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.Map;

/**
 * Key-value functions about ports, host groups, iSCSI targets, host WWNs, iSCSI names and LU paths.
 */
final class KeyValuePorts {

    private KeyValuePorts() {
    }

    static void register(Map<String, KeyValueServer.Function> f, DeviceConfig config) {
    }
}

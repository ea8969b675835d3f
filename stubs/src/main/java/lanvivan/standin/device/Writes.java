/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.HashMap;
import java.util.Map;

import lanvivan.serverux.data.RmiException;

/**
 * The settings the control object carries out ({@code setCmnData}): each changes the configuration and
 * stamps what it changed, so the next read and the configuration versions show it.
 */
final class Writes {

    /** One setting: carries it out and answers its result object (or null). */
    interface Write {
        Object apply(Object input) throws RmiException;
    }

    private final DeviceConfig config;
    private final Locks locks;
    private final Map<String, Write> writes = new HashMap<String, Write>();

    Writes(DeviceConfig config, Locks locks) {
        this.config = config;
        this.locks = locks;
    }

    Object apply(long lockId, Object input) throws RmiException {
        Write w = writes.get(input.getClass().getSimpleName());
        if (w == null) {
            throw new RmiException(Reads.ERR_UNSUPPORTED, 0,
                    "Not supported by the storage system: " + input.getClass().getSimpleName());
        }
        return w.apply(input);
    }
}

/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Asks for the volume migration history.
 */
public class HIHsmMigrationHistoryArgInfoEx extends MonArg {

    private static final long serialVersionUID = 1L;
}

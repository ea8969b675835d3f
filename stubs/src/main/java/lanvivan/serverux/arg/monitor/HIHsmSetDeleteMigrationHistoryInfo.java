/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.arg.monitor;

/**
 * Deletion of all volume migration history.
 */
public class HIHsmSetDeleteMigrationHistoryInfo extends MonArg implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

    private static final long serialVersionUID = 1L;
}

/* Stand-in for the device management client library (outside code we can't have): written from its callers. */
package lanvivan.client.com;

/**
 * Common constants of the client library.
 */
public class RJComDef {

    /** Text shown for a value that does not apply or is unknown. Compared by reference by callers. */
    public static final String N_A = "N/A";

    private RJComDef() {
    }
}

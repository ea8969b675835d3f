/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AOUConfVer extends VerBranch {

	private static final long serialVersionUID = 1L;
}

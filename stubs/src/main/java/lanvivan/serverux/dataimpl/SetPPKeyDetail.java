/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Request: sets the program-product key information; the entries whose nUpdate is 1 are to be changed.
 * The device checks each licence and answers a PPKretFile.
 */
public class SetPPKeyDetail implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	/** Number of valid entries at the head of ppkget1ppinfo. */
	public int nNumOf1PPInfo;

	/** The program products' key information after the operation. */
	public PPKget1PPInfo[] ppkget1ppinfo;

	/** True for an operation that takes functions away (remove, disable). */
	public boolean bDecrease;
}

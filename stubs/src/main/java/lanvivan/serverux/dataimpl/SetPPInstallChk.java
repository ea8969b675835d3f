/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/** Request: checks program-product key operations (install, remove, disable, enable) before they are applied. */
public class SetPPInstallChk implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	/** Operation: 0 remove, 1 install, 2 disable, 3 enable. */
	public int nMode;

	/** License key code (install by key code). */
	public String strKeyCode;

	/** Number of valid entries at the head of ppkget1ppinfo. */
	public int nNumOf1PPInfo;

	/** The program products the operation is for. */
	public PPKget1PPInfo[] ppkget1ppinfo;
}

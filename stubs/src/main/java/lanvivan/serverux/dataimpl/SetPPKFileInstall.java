/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetPPKFileInstall implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int nNumOf1PPInfo;

	public lanvivan.serverux.dataimpl.PPKget1PPInfo[] ppkget1ppinfo;

	public String strFileName;
}

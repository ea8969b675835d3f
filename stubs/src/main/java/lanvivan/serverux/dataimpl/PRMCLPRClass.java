/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PRMCLPRClass implements java.io.Serializable, lanvivan.common.Robj_interface_RJiCLPRClass {

	private static final long serialVersionUID = 1L;

	public int nCacheCapacity;

	public int nDCRCapacity;

	public int nDCRExtentLimit;

	public short nID;

	public int nSLPRID;

	public lanvivan.serverux.dataimpl.PRMDiskAddress[] prmDiskAddress;

	public String strName;
}

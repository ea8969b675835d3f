/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PRMSLPRClass implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int nID;

	public int nKeyFlag;

	public int[] nSSIDAddress;

	public int nServerLoginLimit;

	public lanvivan.serverux.dataimpl.PRMCLPRClass[] prmCLPRClass;

	public lanvivan.serverux.dataimpl.PRMCUAddress[] prmCUAddress;

	public lanvivan.serverux.dataimpl.PRMPortAddress[] prmPortAddress;

	public String strName;
}

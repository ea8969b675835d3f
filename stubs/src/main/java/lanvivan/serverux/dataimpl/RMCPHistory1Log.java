/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPHistory1Log implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public String CopyTime;

	public int Operation;

	public String OperationDate;

	public int OwnVOL;

	public String OwnVOLAttrib;

	public int PairVOL;

	public String PairVOLAttrib;

	public String StartDate;
}

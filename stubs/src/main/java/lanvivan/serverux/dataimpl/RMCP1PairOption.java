/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCP1PairOption implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int Behavior;

	public int CTGNo;

	public int ESCONorFIBRE;

	public int Synchronous;
}

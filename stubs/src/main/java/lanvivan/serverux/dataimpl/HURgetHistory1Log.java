/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HURgetHistory1Log implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public java.lang.String copyTime;

	public int exctg;

	public int jnlGrp;

	public int mirrorID;

	public java.lang.String operation;

	public java.lang.String operationDate;

	public int ownSign;

	public int ownVOL;

	public int pairSign;

	public int pairVOL;
}

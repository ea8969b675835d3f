/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURgetHistory1Log implements Serializable {

	private static final long serialVersionUID = 1L;

	public String copyTime;

	public int exctg;

	public int jnlGrp;

	public int mirrorID;

	public String operation;

	public String operationDate;

	public String ownSign;

	public int ownVOL;

	public String pairSign;

	public int pairVOL;
}

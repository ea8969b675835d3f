/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SIgetPairParam implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short STgtPp;

	private lanvivan.serverux.dataimpl.SIgetPairFilter siFlt;

	public void setSTgtPp(short STgtPp) {
		this.STgtPp = STgtPp;
	}

	public void setSiFlt(lanvivan.serverux.dataimpl.SIgetPairFilter siFlt) {
		this.siFlt = siFlt;
	}
}

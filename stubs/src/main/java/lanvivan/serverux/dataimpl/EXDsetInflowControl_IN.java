/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetInflowControl_IN extends EXDsetPgOperation_IN {

	private static final long serialVersionUID = 1L;

	public static final int DISABLE = 0;

	public static final int ENABLE = 1;

	private int mode;

	public int getMode() {
		return mode;
	}

	public void setDisable() {
		this.mode = DISABLE;
	}

	public void setEnable() {
		this.mode = ENABLE;
	}
}

/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCsetShreddingDirectionEx2 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int safetyCheckOption;

	public void addLDEV(short arg0, short arg1, short arg2) {
	}

	public void addOutputLDEV(short arg0, short arg1, short arg2) {
	}

	public void addPattern(int arg0, int arg1, java.lang.String arg2) {
	}

	public void setSafetyCheckOption(int arg0) {
		this.safetyCheckOption = arg0;
	}
}

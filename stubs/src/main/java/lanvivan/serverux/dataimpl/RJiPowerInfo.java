/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPowerInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private byte DKC0CL1;

	private byte DKC0CL2;

	private byte DKC1CL1;

	private byte DKC1CL2;

	private int power;

	public byte getDKC0CL1() {
		return DKC0CL1;
	}

	public byte getDKC0CL2() {
		return DKC0CL2;
	}

	public byte getDKC1CL1() {
		return DKC1CL1;
	}

	public byte getDKC1CL2() {
		return DKC1CL2;
	}

	public int getPower() {
		return power;
	}
}

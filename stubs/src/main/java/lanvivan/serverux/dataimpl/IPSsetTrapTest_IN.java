/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class IPSsetTrapTest_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private SetIPSecurityTrapTest testObj;

	public IPSsetTrapTest_IN() {
	}

	public IPSsetTrapTest_IN(SetIPSecurityTrapTest testObj) {
		this.testObj = testObj;
	}

	public SetIPSecurityTrapTest getTestObj() {
		return testObj;
	}
}

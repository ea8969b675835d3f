/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class IPSsetTrapTest_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.SetIPSecurityTrapTest testObj;

	public IPSsetTrapTest_IN() {
	}

	public IPSsetTrapTest_IN(lanvivan.serverux.dataimpl.SetIPSecurityTrapTest testObj) {
		this.testObj = testObj;
	}

	public lanvivan.serverux.dataimpl.SetIPSecurityTrapTest getTestObj() {
		return testObj;
	}
}

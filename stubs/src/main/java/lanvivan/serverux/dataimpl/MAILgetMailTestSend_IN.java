/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MAILgetMailTestSend_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MAILgetMailEnvInfo MAILgetMailEnvInfo;

	public MAILgetMailTestSend_IN() {
	}

	public MAILgetMailTestSend_IN(lanvivan.serverux.dataimpl.MAILgetMailEnvInfo MAILgetMailEnvInfo) {
		this.MAILgetMailEnvInfo = MAILgetMailEnvInfo;
	}
}

/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class REPORTcreateReportInfo_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.REPORTReportInfo[] objPGData;

	public void setObjPGData(lanvivan.serverux.dataimpl.REPORTReportInfo[] objPGData) {
		this.objPGData = objPGData;
	}
}

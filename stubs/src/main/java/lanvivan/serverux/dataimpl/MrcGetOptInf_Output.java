/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MrcGetOptInf_Output implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFgetOptInf inf;

	public lanvivan.serverux.dataimpl.MRCFgetOptInf getInf() {
		return inf;
	}
}

/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MrcGetCtgInf_Output implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.MRCFctgInf infEx;

	public lanvivan.serverux.dataimpl.MRCFctgInf getInfEx() {
		return infEx;
	}
}

/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetPagesEachPolicyInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LPolicyUsedPages;

	private Object objTierPagesInfo;

	public long getLPolicyUsedPages() {
		return LPolicyUsedPages;
	}

	public Object getObjTierPagesInfo() {
		return objTierPagesInfo;
	}
}

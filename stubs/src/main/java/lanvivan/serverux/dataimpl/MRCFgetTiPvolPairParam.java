/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiPvolPairParam implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serversx.data.RJiLDEVIndex[] pvolList;

	private int pvolNum;

	public void setPvolList(lanvivan.serversx.data.RJiLDEVIndex[] pvolList) {
		this.pvolList = pvolList;
	}

	public void setPvolNum(int pvolNum) {
		this.pvolNum = pvolNum;
	}
}

/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SigetHistParam implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IMaxCount;

	private short SIndex;

	private short SKind;

	private short SRefresh;

	private String szHistTime;

	public void setIMaxCount(int IMaxCount) {
		this.IMaxCount = IMaxCount;
	}

	public void setSIndex(short SIndex) {
		this.SIndex = SIndex;
	}

	public void setSKind(short SKind) {
		this.SKind = SKind;
	}

	public void setSRefresh(short SRefresh) {
		this.SRefresh = SRefresh;
	}

	public void setSzHistTime(String szHistTime) {
		this.szHistTime = szHistTime;
	}
}

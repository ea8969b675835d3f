/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetExternalVolumeOwnership_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership[] dataList;

	public EXDgetExternalVolumeOwnership_OUT() {
	}

	public EXDgetExternalVolumeOwnership_OUT(lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership[] dataList) {
		this.dataList = dataList;
	}

	public lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership[] getDataList() {
		return dataList;
	}

	public void setDataList(lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership[] dataList) {
		this.dataList = dataList;
	}
}

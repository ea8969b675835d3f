/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetExternalVolumeOwnership_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDExternalVolumeOwnership[] dataList;

	public EXDgetExternalVolumeOwnership_OUT() {
	}

	public EXDgetExternalVolumeOwnership_OUT(EXDExternalVolumeOwnership[] dataList) {
		this.dataList = dataList;
	}

	public EXDExternalVolumeOwnership[] getDataList() {
		return dataList;
	}

	public void setDataList(EXDExternalVolumeOwnership[] dataList) {
		this.dataList = dataList;
	}
}

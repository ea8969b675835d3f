package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoEncryptionKeyGenerationInfo extends SJmoModelData_Base {

	private int iEncKeyGenerationInfo = -1;

	public int getIEncKeyGenerationInfo() {
		return iEncKeyGenerationInfo;
	}

	public void setIEncKeyGenerationInfo(int iEncKeyGenerationInfo) {
		this.iEncKeyGenerationInfo = iEncKeyGenerationInfo;
	}
}

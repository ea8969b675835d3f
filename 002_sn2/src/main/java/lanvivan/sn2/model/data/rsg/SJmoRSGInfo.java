/*
 * Adds a resource group name and an optional vbox index to the ID and cached key inherited from
 * SJmoRSGIndex.
 */
package lanvivan.sn2.model.data.rsg;

import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;

/**
 * <PRE>
 * モデルデータ(SJmoRSGInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoRSGInfo extends SJmoRSGIndex {

	/**
	 * Starts as "" and not null.
	 */
	private String rsgName = "";

	public String getRsgName() {
		return rsgName;
	}

	public void setRsgName(String rsgName) {
		this.rsgName = rsgName;
	}

	/**
	 * Stays null when the device record carries no vbox index.
	 */
	private SJmoHUVMvboxIndex vboxIndex = null;

	public SJmoHUVMvboxIndex getVboxIndex() {
		return vboxIndex;
	}

	public void setVboxIndex(SJmoHUVMvboxIndex vboxIndex) {
		this.vboxIndex = vboxIndex;
	}
}

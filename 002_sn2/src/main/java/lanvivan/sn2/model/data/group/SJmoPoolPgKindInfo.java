/*
 * Holds one drive attribute and RAID level pair as two ints, both -1 until their setters run;
 * nothing here converts device data.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <PRE>
 * モデルデータ(SJmoPoolPgKindInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoPoolPgKindInfo extends SJmoModelData_Base {

	private int iDriveAttribute = -1;

	public int getIDriveAttribute() {
		return iDriveAttribute;
	}

	public void setIDriveAttribute(int iDriveAttribute) {
		this.iDriveAttribute = iDriveAttribute;
	}

	private int iRaidLevel = -1;

	public int getIRaidLevel() {
		return iRaidLevel;
	}

	public void setIRaidLevel(int iRaidLevel) {
		this.iRaidLevel = iRaidLevel;
	}
}

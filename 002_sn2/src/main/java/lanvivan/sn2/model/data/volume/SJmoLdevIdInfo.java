/*
 * Holds an emulation group byte and an LDEVID byte for one LDEV index. It has no device-data
 * constructor, so both values stay -1 until their setters are called.
 */
package lanvivan.sn2.model.data.volume;

/**
 * <PRE>
 * モデルデータ(SJmoLdevIdInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevIdInfo extends SJmoLdevIndex {

	private byte emulationGroup = -1;

	public byte getEmulationGroup() {
		return emulationGroup;
	}

	public void setEmulationGroup(byte emulationGroup) {
		this.emulationGroup = emulationGroup;
	}

	private byte lDEVID = -1;

	public byte getLDEVID() {
		return lDEVID;
	}

	public void setLDEVID(byte lDEVID) {
		this.lDEVID = lDEVID;
	}
}

/*
 * Adds to the inherited SJmoPgIndex a raw ArrayList, set and read only through its accessors, with
 * no element type fixed.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

/**
 * <PRE>
 * モデルデータ(SJmoFbPgVdevInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoFbPgVdevInfo extends SJmoPgIndex {

	private ArrayList alVdevInfo = null;

	public ArrayList getAlVdevInfo() {
		return alVdevInfo;
	}

	public void setAlVdevInfo(ArrayList alVdevInfo) {
		this.alVdevInfo = alVdevInfo;
	}
}

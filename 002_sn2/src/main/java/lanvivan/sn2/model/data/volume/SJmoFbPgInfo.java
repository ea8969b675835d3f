/*
 * Adds to the inherited FB4 index a raw ArrayList, set and read only through its accessors, with
 * no element type fixed.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

/**
 * <PRE>
 * モデルデータ(SJmoFbPgInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoFbPgInfo extends SJmoFbIndex {

	private ArrayList pgInfo = null;

	public ArrayList getPgInfo() {
		return pgInfo;
	}

	public void setPgInfo(ArrayList pgInfo) {
		this.pgInfo = pgInfo;
	}
}

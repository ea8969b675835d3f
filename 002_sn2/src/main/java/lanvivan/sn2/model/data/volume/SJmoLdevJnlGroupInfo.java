/*
 * Holds one journal group number for an LDEV index; the value stays -1 until setIJnlGroup runs.
 */
package lanvivan.sn2.model.data.volume;

/**
 * <PRE>
 * モデルデータ(SJmoLdevJnlGroupInfo)。装置から読んだ情報を保持する。
 * </PRE>
 */
public class SJmoLdevJnlGroupInfo extends SJmoLdevIndex {

	private int iJnlGroup = -1;

	public int getIJnlGroup() {
		return iJnlGroup;
	}

	public void setIJnlGroup(int iJnlGroup) {
		this.iJnlGroup = iJnlGroup;
	}
}

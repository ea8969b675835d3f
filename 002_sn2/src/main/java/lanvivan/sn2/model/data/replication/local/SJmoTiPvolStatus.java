/*
 * Wraps the SJmoTiPvolInfo array whose pair numbers SJmoLocalReplicationSummary adds up into one
 * count.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * このクラスは、TIPVOL 情報を保持するデータモデルクラスです。
 */
public class SJmoTiPvolStatus extends SJmoModelData_Base {

	private static final long serialVersionUID = 2929343007051838634L;

	private SJmoTiPvolInfo[] tiPvolInfo = new SJmoTiPvolInfo[0];

	/**
	 * Rejects a null array by throwing. An empty array is accepted and later sums to 0.
	 */
	public SJmoTiPvolStatus(SJmoTiPvolInfo[] tiPvolInfo) {
		if(null != tiPvolInfo) {
			this.setTiPvolInfo(tiPvolInfo);
		} else {
			throw SJmoUtility.getException(201, 23, 107000,
					getClass().getSimpleName(), "SJmoTiPvolStatus constructor.");
		}
	}
	
	/**
	 * Returns the stored array itself, so changes made to it are seen by this object.
	 */
	public SJmoTiPvolInfo[] getTiPvolInfo() {
		return tiPvolInfo;
	}

	public void setTiPvolInfo(SJmoTiPvolInfo[] tiPvolInfo) {
		this.tiPvolInfo = tiPvolInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}

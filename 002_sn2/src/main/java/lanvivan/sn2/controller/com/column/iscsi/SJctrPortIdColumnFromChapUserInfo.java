/*
 * Port id column for CHAP user rows: the lookup index is built from the CHAP user's port, and the
 * search and display are inherited.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromChapUserInfo extends
		SJctrPortIdColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromChapUserInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// Only the port is copied; the other index fields keep the values of a new SJmoPortIndex.
		index.setSPort(((SJmoChapUserInfo) rowInfo).getSPort());
		return index;
	}
}

/*
 * Port id column for iSCSI target rows. It turns the target's port into the SJmoPortIndex that the
 * parent class uses to find the port detail.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromIscsiTargetInfo extends
		SJctrPortIdColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromIscsiTargetInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// Rows of any other type fail this cast; rows that wrap a target go through
		// SJctrPortIdColumnFromChapUserWithTgInfo.
		index.setSPort(((SJmoIscsiTargetInfo) rowInfo).getSPort());
		return index;
	}

}

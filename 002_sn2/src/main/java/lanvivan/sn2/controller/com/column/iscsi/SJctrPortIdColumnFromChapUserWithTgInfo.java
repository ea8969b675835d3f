/*
 * Port id column for rows that pair a CHAP user with an iSCSI target. The port is taken from the
 * wrapped target rather than from the user.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromChapUserWithTgInfo 
	extends SJctrPortIdColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromChapUserWithTgInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// If getIscsiTargetInfo() returns null, this line throws NullPointerException before any
		// index is returned.
		index.setSPort(((SJctrChapUserWithTgInfo) rowInfo).getIscsiTargetInfo().getSPort());
		return index;
	}
}

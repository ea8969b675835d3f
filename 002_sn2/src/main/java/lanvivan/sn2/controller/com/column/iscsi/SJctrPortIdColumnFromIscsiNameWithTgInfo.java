/*
 * Port id column for rows that pair an iSCSI name with a target. The search key uses the port of
 * the wrapped target.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromIscsiNameWithTgInfo extends
		SJctrPortIdColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 */
	public SJctrPortIdColumnFromIscsiNameWithTgInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// If getIscsiTargetInfo() returns null, this throws NullPointerException before the index
		// is returned.
		index.setSPort(((SJctrIscsiNameWithTgInfo) rowInfo).getIscsiTargetInfo().getSPort());
		return index;
	}

}

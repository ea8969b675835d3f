/*
 * Port id column for iSCSI target path rows. The lookup key is built from the path's port, and the
 * search and display are inherited from SJctrPortIdColumnFromPortIndex.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromIscsiTargetPathInfo extends
		SJctrPortIdColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromIscsiTargetPathInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// Only the port number is copied from the path into the key.
		index.setSPort(((SJmoIscsiTargetPathInfo) rowInfo).getSPort());
		return index;
	}

}

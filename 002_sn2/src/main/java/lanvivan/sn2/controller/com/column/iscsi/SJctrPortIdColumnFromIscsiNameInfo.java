/*
 * Port id column for iSCSI name rows. It supplies the port of the SJmoIscsiName as the key that
 * the parent class uses to search the port detail list.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;

@SuppressWarnings("serial")
public class SJctrPortIdColumnFromIscsiNameInfo extends
		SJctrPortIdColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortIdColumnFromIscsiNameInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// Only the port number is copied from the row into the search key.
		index.setSPort(((SJmoIscsiName) rowInfo).getSPort());
		return index;
	}

}

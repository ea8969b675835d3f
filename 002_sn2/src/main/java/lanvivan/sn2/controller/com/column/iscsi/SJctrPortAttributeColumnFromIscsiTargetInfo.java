/*
 * Port attribute column for rows that are iSCSI target records. It builds the lookup index from
 * the target's port and sets the parts id PORT_ATTRIBUTE2 when constructed. The search and display
 * come from SJctrPortAttributeColumnFromPortIndex.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

@SuppressWarnings("serial")
public class SJctrPortAttributeColumnFromIscsiTargetInfo extends
		SJctrPortAttributeColumnFromPortIndex {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#SJctrColumn(String)
	 */
	public SJctrPortAttributeColumnFromIscsiTargetInfo(String primaryKey) {
		super(primaryKey);
		setPartsId("PORT_ATTRIBUTE2");
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromPortIndex#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		// A row that is not an SJmoIscsiTargetInfo fails this cast with ClassCastException.
		index.setSPort(((SJmoIscsiTargetInfo) rowInfo).getSPort());
		return index;
	}

}

/*
 * Port attribute column for rows that wrap a CHAP user together with its iSCSI target. Only the
 * port lookup is overridden: the port comes from the wrapped target. The attribute search, display
 * and sorting are inherited from the target-info version.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

@SuppressWarnings("serial")
public class SJctrPortAttributeColumnFromChapUserWithTgInfo 
	extends SJctrPortAttributeColumnFromIscsiTargetInfo {

	/**
	 * コンストラクタ
	 * @param primaryKey プライマリキー
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromIscsiTargetInfo#SJctrPortAttributeColumnFromIscsiTargetInfo(java.lang.String)
	 */
	public SJctrPortAttributeColumnFromChapUserWithTgInfo(String primaryKey) {
		super(primaryKey);
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.iscsi.SJctrPortAttributeColumnFromIscsiTargetInfo#getTargetPortIndex(java.lang.Object)
	 */
	@Override
	protected SJmoPortIndex getTargetPortIndex(Object rowInfo) {
		SJmoPortIndex index = new SJmoPortIndex();
		SJctrChapUserWithTgInfo chapWithTg = (SJctrChapUserWithTgInfo)rowInfo;
		SJmoIscsiTargetInfo iscsiInfo = chapWithTg.getIscsiTargetInfo();
		// Only the target's port is copied into the new index, and the parent's binary search over
		// port attributes uses that index as its key.
		index.setSPort(iscsiInfo.getSPort());
		return index;

	}

}

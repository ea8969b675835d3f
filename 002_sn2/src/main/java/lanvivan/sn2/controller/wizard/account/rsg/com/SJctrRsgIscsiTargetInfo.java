package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * Table row for an iSCSI target, which shares the port and host group index fields with host group
 * rows.
 */
public class SJctrRsgIscsiTargetInfo extends SJctrRsgHostGroupIscsiTargetInfo {

	private static final long serialVersionUID = 7335939348623795224L;

	/** Information of iSCSI target */
	protected SJmoIscsiTargetInfo iscsiInfo;

	/**
	 * Constructor<br>
	 *
	 * @param iscsiIndex Information of iSCSI target
	 * @param portDetail Information of port
	 * @param iscsiInfo iSCSI target information
	 */
	public SJctrRsgIscsiTargetInfo( SJmoHostGroupIndex iscsiIndex, SJmoPortDetail portDetail, SJmoIscsiTargetInfo iscsiInfo ) {
		// iscsiIndex must not be null. Its host group number field carries the target's number.
		this.sPort = iscsiIndex.getSPort();
		this.sHostGroup = iscsiIndex.getSHostGroup();
		setPortDetail( portDetail );
		setIscsiInfo( iscsiInfo );
	}

	/**
	 * iSCSI target information
	 * @return iSCSI target information
	 */
	public SJmoIscsiTargetInfo getIscsiInfo() {
		return iscsiInfo;
	}

	/**
	 * Set iSCSI target information
	 * @param iscsiInfo iSCSI target information
	 */
	public void setIscsiInfo(SJmoIscsiTargetInfo iscsiInfo) {
		this.iscsiInfo = iscsiInfo;
	}
}

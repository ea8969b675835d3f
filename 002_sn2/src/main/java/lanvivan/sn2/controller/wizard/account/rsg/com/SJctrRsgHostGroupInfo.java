package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;

/**
 * Table row for a host group. It joins the host group index, its port detail and its host group
 * detail.
 */
public class SJctrRsgHostGroupInfo extends SJctrRsgHostGroupIscsiTargetInfo {

	private static final long serialVersionUID = 8582040693981588642L;

	/** information of the host group */
	protected SJmoHostGroupInfo hgInfo;

	/**
	 * Constructor<br>
	 *
	 * @param hgIndex Information of the host group
	 * @param portDetail Information of the port
	 * @param hgInfo Information of detail of the host group
	 */
	public SJctrRsgHostGroupInfo( SJmoHostGroupIndex hgIndex, SJmoPortDetail portDetail, SJmoHostGroupInfo hgInfo ) {
		// Copies the port and host group identifiers out of hgIndex. hgIndex must not be null; a
		// null portDetail or hgInfo is stored as given.
		this.sPort = hgIndex.getSPort();
		this.sHostGroup = hgIndex.getSHostGroup();
		this.portDetail = portDetail;
		this.hgInfo = hgInfo;
	}
	
	/**
	 * Get information of detail of the host group
	 * @return Information of detail of the host group
	 */
	public SJmoHostGroupInfo getHgInfo() {
		return hgInfo;
	}

	/**
	 * Set information of detail of the host group
	 * @param hgInfo Information of detail of the host group
	 */
	public void setHgInfo(SJmoHostGroupInfo hgInfo) {
		this.hgInfo = hgInfo;
	}

}

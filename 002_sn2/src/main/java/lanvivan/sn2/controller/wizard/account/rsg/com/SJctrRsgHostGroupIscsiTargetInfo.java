package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;

/**
 * Common row type for host groups and iSCSI targets, so both can share one table. isExist starts
 * false.
 */
public class SJctrRsgHostGroupIscsiTargetInfo extends SJmoHostGroupIndex {

	private static final long serialVersionUID = -720940014580303526L;

	/** Information of detail of port */
	protected SJmoPortDetail portDetail;

	protected boolean isExist;

	public SJctrRsgHostGroupIscsiTargetInfo() {
		// Starts with an empty port detail, so getPortDetail never returns null unless
		// setPortDetail is given null.
		this.portDetail = new SJmoPortDetail();
		this.isExist = false;
	}

	/**
	 * Get information of detail of port
	 * @return Information of detail of port
	 */
	public SJmoPortDetail getPortDetail() {
		return portDetail;
	}

	/**
	 * Set information of detail of port
	 * @param portDetail Information of detail of port
	 */
	public void setPortDetail(SJmoPortDetail portDetail) {
		this.portDetail = portDetail;
	}

	/**
	 * Get the exist flag
	 * @return <code>true</code> if it exists
	 */
	public boolean isExist() {
		return isExist;
	}

	/**
	 * Set the exist flag
	 * @param isExist <code>true</code> if it exists
	 */
	public void setExist(boolean isExist) {
		this.isExist = isExist;
	}
}

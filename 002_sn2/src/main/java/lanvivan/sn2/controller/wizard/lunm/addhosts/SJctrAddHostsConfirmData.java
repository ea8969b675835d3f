/*
 * Carries the data the confirm page needs, namely the port details, the port host groups, the port
 * attributes, the hosts to add and the target port and host groups. It is filled by setters and
 * read back by getters. Every field starts as null, and the confirm page rejects the object unless
 * all five lists are set and non-empty.
 */
package lanvivan.sn2.controller.wizard.lunm.addhosts;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * Serializing this object needs the list implementations and their elements to be serializable as
 * well.
 */
public class SJctrAddHostsConfirmData implements Serializable {
	/**
	 * The fields have package access, so classes in this package can read or set them without the
	 * accessors.
	 */
	List<SJmoPortDetail> portDetailList = null;
	List<SJmoPortHostGroupInfo> portHgList = null;
	List<SJmoPortAttributeInfo>	portAttributeList = null;

	/**
	 * These two lists are the ones the apply step turns into requests, one for each host and
	 * target pairing.
	 */
	List<SJctrAddHostsTableKey> addHostsInfo = null;
	List<SJctrPortHostGroupTableKey> targetPortHgList = null;
	
	/**
	 * @return portDetailList
	 */
	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}
	/**
	 * @return portHgList
	 */
	public List<SJmoPortHostGroupInfo> getPortHgList() {
		return portHgList;
	}
	/**
	 * @return portAttributeList
	 */
	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}
	/**
	 * @return addHostsInfo
	 */
	public List<SJctrAddHostsTableKey> getAddHostsInfo() {
		return addHostsInfo;
	}
	/**
	 * @return targetPortHgList
	 */
	public List<SJctrPortHostGroupTableKey> getTargetPortHgList() {
		return targetPortHgList;
	}
	/**
	 * @param portDetailList セットする portDetailList
	 */
	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		// Each setter stores the reference it is given, so the caller and this object share the
		// same list.
		this.portDetailList = portDetailList;
	}
	/**
	 * @param portHgList セットする portHgList
	 */
	public void setPortHgList(List<SJmoPortHostGroupInfo> portHgList) {
		this.portHgList = portHgList;
	}
	/**
	 * @param portAttributeList セットする portAttributeList
	 */
	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}
	/**
	 * @param addHostsInfo セットする addHostsInfo
	 */
	public void setAddHostsInfo(List<SJctrAddHostsTableKey> addHostsInfo) {
		this.addHostsInfo = addHostsInfo;
	}
	/**
	 * @param targetPortHgList セットする targetPortHgList
	 */
	public void setTargetPortHgList(List<SJctrPortHostGroupTableKey> targetPortHgList) {
		this.targetPortHgList = targetPortHgList;
	}

}

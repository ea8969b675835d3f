/*
 * Serializable holder for the lists that the host group edit shows on its confirmation screen:
 * port details, port host group info, port attributes, port host group table keys and all resource
 * groups. Every list starts as null and is read and replaced only through plain getter and setter
 * pairs, with no copying or checks.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ホストグループ編集で適用が押下された時に、確認画面に表示するデータを保持するクラスです。<br>
 * <br>
 */
public class SJctrEditHGConfirmData implements Serializable {
	
	/**
	 * Fixed serialization version id. Changing it stops previously serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = -3889838076322485859L;
	
	/**
	 * The fields have package access, so classes in this package can read or replace them without
	 * going through the accessors.
	 */
	List<SJmoPortDetail> portDetailList = null;
	
	List<SJmoPortHostGroupInfo> portHgList = null;
	
	List<SJmoPortAttributeInfo> portAttributeList = null;
	
	List<SJctrPortHostGroupTableKey> portHGTableKey = null ; 
	
	List<SJmoRSGgetAllRsgs> allRsgList = null;

	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public List<SJmoPortHostGroupInfo> getPortHgList() {
		return portHgList;
	}

	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}

	public List<SJctrPortHostGroupTableKey> getPortHGTableKey() {
		return portHGTableKey;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	public void setPortHgList(List<SJmoPortHostGroupInfo> portHgList) {
		this.portHgList = portHgList;
	}

	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}

	public void setPortHGTableKey(List<SJctrPortHostGroupTableKey> portHGTableKey) {
		this.portHGTableKey = portHGTableKey;
	}
	
	public List<SJmoRSGgetAllRsgs> getAllRsgList() {
		return allRsgList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * are visible here.
	 */
	public void setAllRsgList(List<SJmoRSGgetAllRsgs> rsgList) {
		this.allRsgList = rsgList;
	}

}

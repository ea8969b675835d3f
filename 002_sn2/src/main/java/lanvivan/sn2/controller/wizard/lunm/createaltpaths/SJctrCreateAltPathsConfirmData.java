/*
 * Serializable bean holding the lists that the confirmation step of the alternate-path wizard
 * works from: port/host group, port/iSCSI target and port/LUN pairs, plus port, LDEV and RSG
 * details. Every list starts as null. Each setter stores the caller's reference without copying,
 * so later changes to that list are visible through the getter.
 * SJctrCreateAltPathsConfirmDC.checkStartData reads the host group, iSCSI target and LUN lists to
 * decide whether the confirmation screen can start.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 
 * <PRE>
 * 確認画面保持クラス
 * 
 * </PRE>
 *
 */
public class SJctrCreateAltPathsConfirmData implements Serializable{
	
	/** 識別ＩＤ */
    private static final long serialVersionUID = -510675091306143386L;
    
	/** ポートとホストグループの情報のリスト　*/
	List<SJctrCreateAltPathsPortHGInfo> portHGList = null;
	
	/**　ポートとiSCSIターゲットの情報のリスト　*/
	List<SJctrCreateAltPathsPortITInfo> portITList = null;
	
	/**　ポートとLUNの情報のリスト　*/
	List<SJctrCreateAltPathsPortLunInfo> portLunList = null;
	
	/**　ポート詳細のリスト　*/
	List<SJmoPortDetail> portDetailList = null;
	
	/**　ポート属性のリスト　*/
	List<SJmoPortAttributeInfo> portAttributeList = null;
	
	/**　LDEV詳細のリスト　*/
	List<SJctrLdevDetailLUSEInfo> ldevDetailList = null;
	
	/**　LDEVニックネームのリスト　*/
	List<SJmoLdevNicknameInfo> ldevNickList = null;
	
	/**　allRSGのList　*/
	List<SJmoRSGgetAllRsgs> allRsgList = null;

	/**
	 * This list may be null; confirmation fails unless it is non-empty or the iSCSI target list is
	 * usable.
	 */
	public List<SJctrCreateAltPathsPortHGInfo> getPortHGList() {
		return portHGList;
	}

	/**
	 * The caller's list is stored by reference, not copied.
	 */
	public void setPortHGList(List<SJctrCreateAltPathsPortHGInfo> portHGList) {
		this.portHGList = portHGList;
	}

	/**
	 * Whether this list is non-null, non-empty and starts with an SJctrCreateAltPathsPortITInfo
	 * decides whether the host group list is checked at all.
	 */
	public List<SJctrCreateAltPathsPortITInfo> getPortITList() {
		return portITList;
	}

	public void setPortITList(List<SJctrCreateAltPathsPortITInfo> portITList) {
		this.portITList = portITList;
	}

	/**
	 * This list must be non-null for confirmation to start, but it may be empty.
	 */
	public List<SJctrCreateAltPathsPortLunInfo> getPortLunList() {
		return portLunList;
	}

	public void setPortLunList(List<SJctrCreateAltPathsPortLunInfo> portLunList) {
		this.portLunList = portLunList;
	}

	/**
	 * Like the other lists here, this one is returned as stored, null until its setter is called.
	 */
	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	public List<SJmoPortAttributeInfo> getPortAttributeList() {
		return portAttributeList;
	}

	public void setPortAttributeList(List<SJmoPortAttributeInfo> portAttributeList) {
		this.portAttributeList = portAttributeList;
	}

	/**
	 * Holds the LUSE-aware LDEV details from the wizard's common package, not the model-layer type
	 * used by the other detail lists.
	 */
	public List<SJctrLdevDetailLUSEInfo> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLdevDetailLUSEInfo> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<SJmoLdevNicknameInfo> getLdevNickList() {
		return ldevNickList;
	}

	public void setLdevNickList(List<SJmoLdevNicknameInfo> ldevNickList) {
		this.ldevNickList = ldevNickList;
	}

	/**
	 * This list is null until setAllRsgList is called; this class does not read it itself.
	 */
	public List<SJmoRSGgetAllRsgs> getAllRsgList() {
		return allRsgList;
	}

	public void setAllRsgList(List<SJmoRSGgetAllRsgs> allRsgList) {
		this.allRsgList = allRsgList;
	}
	
	
}

/*
 * Holds the data gathered for the confirmation of editing external path groups as named lists in
 * one map, and is cached under EDIT_EXT_PATHGRPS_CONFIRM_DATA. Each setter stores a list under its
 * key constant, replacing any earlier list. Each getter casts the entry back without checking its
 * type. Getters return null for keys never set, except the iSCSI target path getter.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrEditExtPathGrpsConfirmData implements Serializable{
	/**
	 * Cache key that SJctrEditExtPathGrpsConfirmDC uses when it reads this object back and
	 * validates it.
	 */
	public static String EDIT_EXT_PATHGRPS_CONFIRM_DATA	=	"EDIT_EXT_PATHGRPS_CONFIRM_DATA";

	/**
	 * Keys are the constants below. getConfirmData returns this map itself, so anything put
	 * through it is seen by the typed getters.
	 */
	private final Map<String, List<?>> confirmData = new HashMap<String, List<?>>();
	public static final String KEY_TARGET_EXTVOL = "TARGET_EXTVOL";
	public static final String KEY_TARGET_EXDPG = "TARGET_EXDPG";
	public static final String KEY_SELECT_PATH = "SELECT_PATH";
	public static final String KEY_PORT_DETAIL = "COM_PORT_DETAIL";
	public static final String KEY_TARGETPORT_MGR = "COM_TARGETPORT_MGR";
	public static final String KEY_SUBSYSTEM_MGR = "COM_SUBSYSTEM_MGR";
	public static final String KEY_PROFILE_MGR = "COM_PROFILE_MGR";
	public static final String KEY_IT_PATH = "COM_IT_PATH";

	public Map<String, List<?>> getConfirmData() {
		return confirmData;
	}
	
	/**
	 * The unchecked casts hold only if the matching setter, or a direct put into getConfirmData,
	 * stored a list of that element type. A mismatch surfaces later as a ClassCastException when
	 * elements are read.
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoExdVolumeInfo> getExtVolumeInfo() {
		return (List<SJmoExdVolumeInfo>) confirmData.get(KEY_TARGET_EXTVOL);
	}

	@SuppressWarnings("unchecked")
	public List<SJmoExDPgInfo> getExdPgInfo() {
		return (List<SJmoExDPgInfo>) confirmData.get(KEY_TARGET_EXDPG);
	}

	@SuppressWarnings("unchecked")
	public List<SJctrExdPathGroupPhysicalPathInfoTableKey> getPathInfo() {
		return (List<SJctrExdPathGroupPhysicalPathInfoTableKey>) confirmData.get(KEY_SELECT_PATH);
	}

	@SuppressWarnings("unchecked")
	public List<SJmoPortDetail> getPortDtlInfo() {
		return (List<SJmoPortDetail>) confirmData.get(KEY_PORT_DETAIL);
	}

	@SuppressWarnings("unchecked")
	public List<SJmoExdTargetPortInfoMgr> getTargetPortMgr() {
		return (List<SJmoExdTargetPortInfoMgr>) confirmData.get(KEY_TARGETPORT_MGR);
	}

	@SuppressWarnings("unchecked")
	public List<SJmoExdSubsystemInfoMgr> getSubsystemMgr() {
		return (List<SJmoExdSubsystemInfoMgr>) confirmData.get(KEY_SUBSYSTEM_MGR);
	}

	@SuppressWarnings("unchecked")
	public List<SJmoExdProfileInfoMgr> getProfileMgr() {
		return (List<SJmoExdProfileInfoMgr>) confirmData.get(KEY_PROFILE_MGR);
	}

	/**
	 * When no list was set, a fresh empty list is returned but not stored, so adding to it leaves
	 * this object unchanged.
	 */
	@SuppressWarnings("unchecked")
	public List<SJmoPortIscsiTargetPathInfo> getiSCSITargetPathInfo() {
		List<SJmoPortIscsiTargetPathInfo> retList = (List<SJmoPortIscsiTargetPathInfo>) confirmData.get(KEY_IT_PATH);
		if(retList == null) {
			retList = new ArrayList<SJmoPortIscsiTargetPathInfo>();
		}
		return retList;
	}

	public void setExtVolumeInfo(List<SJmoExdVolumeInfo> list) {
		confirmData.put(KEY_TARGET_EXTVOL,list);
	}

	public void setExdPgInfo(List<SJmoExDPgInfo> list) {
		confirmData.put(KEY_TARGET_EXDPG, list);
	}

	public void setPathInfo(List<SJctrExdPathGroupPhysicalPathInfoTableKey> list) {
		confirmData.put(KEY_SELECT_PATH, list);
	}

	public void setPortDtlInfo(List<SJmoPortDetail> list) {
		confirmData.put(KEY_PORT_DETAIL, list);
	}

	public void setTargetPortMgr(List<SJmoExdTargetPortInfoMgr> list) {
		confirmData.put(KEY_TARGETPORT_MGR, list);
	}

	public void setSubsystemMgr(List<SJmoExdSubsystemInfoMgr> list) {
		confirmData.put(KEY_SUBSYSTEM_MGR, list);
	}

	public void setProfileMgr(List<SJmoExdProfileInfoMgr> list) {
		confirmData.put(KEY_PROFILE_MGR, list);
	}

	public void setiSCSITargetPathInfo(List<SJmoPortIscsiTargetPathInfo> list) {
		confirmData.put(KEY_IT_PATH, list);
	}
}

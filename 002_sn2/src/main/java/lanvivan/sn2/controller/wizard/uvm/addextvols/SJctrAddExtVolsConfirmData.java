/*
 * Keeps the lists a wizard for adding external volumes needs on its confirm step, all in one map
 * keyed by string constants. Each typed setter stores a list reference under its key, and the
 * matching getter casts that entry back to its element type. Only the iSCSI target path getter
 * turns a missing entry into an empty list; the others return null until their setter has run. The
 * table model in this package reads the instance as the first entry of the
 * "ADD_EXT_VOLS_CONFIRMDATA" cache, so producers must fill it before that model loads.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

public class SJctrAddExtVolsConfirmData implements Serializable {

    /**
     * Fixed stream identifier, so changing it stops earlier serialized instances from being read
     * back. Serializing the holder also needs every stored list and its elements to be
     * serializable, because the map is written with them.
     */
    private static final long serialVersionUID = 3780513024852788097L;

    /**
     * Single store behind every getter and setter. It is final, so the same map lives for the
     * whole object, and its values are typed only as List<?>, which is why each getter needs an
     * unchecked cast.
     */
    private final Map<String, List<?>> confirmData = new HashMap<String, List<?>>();

    /**
     * Keys for what was chosen in earlier steps, the selected paths and the selected external
     * volumes, kept apart from the thirteen COM_ prefixed keys below.
     */
    public final static String KEY_SELECT_PATH = "SELECT_PATH";
    public final static String KEY_SELECT_EXTVOL = "SELECT_EXTVOL";

    /**
     * Each key owns one map slot. Two constants with the same text would make their setters
     * overwrite each other's list.
     */
    public final static String KEY_CLPR_INFO = "COM_CLPR_INFO";
    public final static String KEY_PORT_DETAIL = "COM_PORT_DETAIL";
    public final static String KEY_TARGETPORT_MGR = "COM_TARGETPORT_MGR";
    public final static String KEY_SUBSYSTEM_MGR = "COM_SUBSYSTEM_MGR";
    public final static String KEY_PROFILE_MGR = "COM_PROFILE_MGR";
    public final static String KEY_VPG_INFO = "COM_VPG_INFO";
    public final static String KEY_SSID_DETAIL = "COM_SSID_DETAIL";
    public final static String KEY_MAPPING_LDEV = "COM_MAPPING_LDEV";
    public final static String KEY_LDEV_NAME = "COM_LDEV_NAME";
    public final static String KEY_ALL_RSG = "COM_ALL_RSG";
    public final static String KEY_HUVM_VDKC = "COM_HUVM_VDKC";
    public final static String KEY_HUVM_VLDEV = "COM_HUVM_VLDEV";
    public final static String KEY_IT_PATH = "COM_IT_PATH";

    /**
     * Starts with an empty map, so every getter except getiSCSITargetPathInfo returns null until
     * its own setter is called.
     */
    public SJctrAddExtVolsConfirmData() {
        super();
    }

    /**
     *
     * @return confirmData.
     */
    public Map<String, List<?>> getConfirmData() {
        // Returns the live map, not a copy, so a caller's put or remove changes what the typed
        // getters see.
        return confirmData;
    }

    /**
     *
     * @return confirmData by List#SJctrExdPathGroupPhysicalPathInfoTableKey.
     */
    @SuppressWarnings("unchecked")
    public List<SJctrExdPathGroupPhysicalPathInfoTableKey> getPathInfo() {
        // The cast is not checked against the elements. A list of another type stored under
        // KEY_SELECT_PATH through getConfirmData only fails with ClassCastException when a caller
        // reads an element.
        return (List<SJctrExdPathGroupPhysicalPathInfoTableKey>)confirmData.get(KEY_SELECT_PATH);
    }

    /**
     *
     * @return confirmData by List#SJmoExdVolumeInfo.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoExdVolumeInfo> getExdVolInfo() {
        return (List<SJmoExdVolumeInfo>)confirmData.get(KEY_SELECT_EXTVOL);
    }

    /**
     *
     * @return confirmData by List#SJmoClprInfo.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoClprInfo> getClprInfo() {
        return (List<SJmoClprInfo>)confirmData.get(KEY_CLPR_INFO);
    }

    /**
     *
     * @return confirmData by List#SJmoPortDetail.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoPortDetail> getPortDtlInfo() {
        return (List<SJmoPortDetail>)confirmData.get(KEY_PORT_DETAIL);
    }

    /**
     *
     * @return confirmData by List#SJmoExdTargetPortInfoMgr.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoExdTargetPortInfoMgr> getTargetPortMgr() {
        return (List<SJmoExdTargetPortInfoMgr>)confirmData.get(KEY_TARGETPORT_MGR);
    }

    /**
     *
     * @return confirmData by List#SJmoExdSubsystemInfoMgr.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoExdSubsystemInfoMgr> getSubsystemMgr() {
        return (List<SJmoExdSubsystemInfoMgr>)confirmData.get(KEY_SUBSYSTEM_MGR);
    }

    /**
     *
     * @return confirmData by List#SJmoExdProfileInfoMgr.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoExdProfileInfoMgr> getProfileMgr() {
        return (List<SJmoExdProfileInfoMgr>)confirmData.get(KEY_PROFILE_MGR);
    }

    /**
     *
     * @return confirmData by List#SJmoExDVirtualPgInfo.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoExDVirtualPgInfo> getVpgInfo() {
        return (List<SJmoExDVirtualPgInfo>)confirmData.get(KEY_VPG_INFO);
    }

    /**
     *
     * @return confirmData by List#SJmoSsidDetail.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoSsidDetail> getSsidDetail() {
        return (List<SJmoSsidDetail>)confirmData.get(KEY_SSID_DETAIL);
    }

    /**
     *
     * @return confirmData by List#Map<String,List<EXDLDEVInfoDetail>>.
     */
    @SuppressWarnings("unchecked")
    public List<Map<String, List<EXDLDEVInfoDetail>>> getMappingLdevInfo() {
        // Unlike the other entries, this one holds a list of maps, and each map sends a string key
        // to its own list of EXDLDEVInfoDetail.
        return (List<Map<String, List<EXDLDEVInfoDetail>>>)confirmData.get(KEY_MAPPING_LDEV);
    }

    /**
     *
     * @return confirmData by List#SJmoLdevNicknameInfo.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
        return (List<SJmoLdevNicknameInfo>)confirmData.get(KEY_LDEV_NAME);
    }

    /**
     * get all Resource Group information
     * @return List of instance
     */
    @SuppressWarnings("unchecked")
    public List<SJmoRSGgetAllRsgs> getAllRsgInfo() {
        return (List<SJmoRSGgetAllRsgs>)confirmData.get(KEY_ALL_RSG);
    }

    /**
     * Get HUVM Virtual DKC information
     * @return List of HUVM Virtual DKC information
     */
    @SuppressWarnings("unchecked")
    public List<SJmoHUVMVirtualDkc> getHuvmVDKCInfo() {
        return (List<SJmoHUVMVirtualDkc>)confirmData.get(KEY_HUVM_VDKC);
    }

    /**
     * Get HUVM virtual LDEV information
     * @return List of HUVM virtual LDEV information
     */
    @SuppressWarnings("unchecked")
    public List<SJmoHUVMVirtualLdev> getHuvmVldevInfo() {
        return (List<SJmoHUVMVirtualLdev>)confirmData.get(KEY_HUVM_VLDEV);
    }

    /**
     *
     * @return confirmData by List#SJmoPortIscsiTargetPathInfo, or an empty list if none is set.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoPortIscsiTargetPathInfo> getiSCSITargetPathInfo() {
        // Same unchecked cast as the other getters, followed by a null check.
        List<SJmoPortIscsiTargetPathInfo> retList = (List<SJmoPortIscsiTargetPathInfo>)confirmData.get(KEY_IT_PATH);
        // No list is stored, or null was stored: callers get an empty list and can loop over the
        // result without a null check.
        if (retList == null) {
            // The new list is not put back into the map, so adding to it changes nothing stored,
            // and each call with no entry returns a fresh list.
            retList = new ArrayList<SJmoPortIscsiTargetPathInfo>();
        }
        return retList;
    }


    /**
     *
     * @param list for update.
     */
    public void setPathInfo(final List<SJctrExdPathGroupPhysicalPathInfoTableKey> list) {
        // Stores the reference and replaces any earlier list under the key. Passing null keeps the
        // key but maps it to null, so getPathInfo returns null again.
        confirmData.put(KEY_SELECT_PATH, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setExdVolInfo(final List<SJmoExdVolumeInfo> list) {
        confirmData.put(KEY_SELECT_EXTVOL, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setClprInfo(final List<SJmoClprInfo> list) {
        confirmData.put(KEY_CLPR_INFO, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setPortDtlInfo(final List<SJmoPortDetail> list) {
        confirmData.put(KEY_PORT_DETAIL, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setTargetPortMgr(final List<SJmoExdTargetPortInfoMgr> list) {
        confirmData.put(KEY_TARGETPORT_MGR, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setSubsystemMgr(final List<SJmoExdSubsystemInfoMgr> list) {
        confirmData.put(KEY_SUBSYSTEM_MGR, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setProfileMgr(final List<SJmoExdProfileInfoMgr> list) {
        confirmData.put(KEY_PROFILE_MGR, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setVpgInfo(final List<SJmoExDVirtualPgInfo> list) {
        confirmData.put(KEY_VPG_INFO, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setSsidDetail(final List<SJmoSsidDetail> list) {
        confirmData.put(KEY_SSID_DETAIL, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setMappingLdevInfo(final List<Map<String, List<EXDLDEVInfoDetail>>> list) {
        confirmData.put(KEY_MAPPING_LDEV, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setLdevNameInfo(final List<SJmoLdevNicknameInfo> list) {
        confirmData.put(KEY_LDEV_NAME, list);
    }

    /**
     * set all Resource Group information
     * @param list all Resource Group information
     */
    public void setAllRsgInfo(final List<SJmoRSGgetAllRsgs> list) {
        confirmData.put(KEY_ALL_RSG, list);
    }

    /**
     * Set the Virtual DKC information
     * @param list the Virtual DKC information
     */
    public void setHuvmVDKCInfo(final List<SJmoHUVMVirtualDkc> list) {
        confirmData.put(KEY_HUVM_VDKC, list);
    }

    /**
     * Set HUVM Virtual LDEV information
     * @param list HUVM Virtual LDEV information
     */
    public void setHuvmVldevInfo(final List<SJmoHUVMVirtualLdev> list) {
        confirmData.put(KEY_HUVM_VLDEV, list);
    }

    /**
     *
     * @param list for update.
     */
    public void setiSCSITargetPathInfo(final List<SJmoPortIscsiTargetPathInfo> list) {
        // After a null is stored here, getiSCSITargetPathInfo falls back to its empty list, while
        // the other getters just return null.
        confirmData.put(KEY_IT_PATH, list);
    }

}

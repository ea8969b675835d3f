/*
 * Holds, in one serializable map, the lists the Thin Image pair wizard gathers for its
 * confirmation step. These are the pairs to create, the secondary volumes to unmap, and storage
 * model data such as LDEV, port, pool and pair-manager information. Each setter stores a list
 * under a fixed string key, wrapping a single object in a one-element list. Each getter casts the
 * stored list back, and most give a fresh empty list when nothing was stored. getModelInfoMap then
 * re-keys most of these lists by the connector class that fetches each kind of data.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * ThinImagePairウィザードの確認データクラス
 */
public class SJctrCreateTIPairConfirmData implements Serializable {
    private static final long serialVersionUID = 720946705847240527L;

    /**
     * Map keys, one per kind of stored list; a getter and its setter must use the same key.
     */
    private final String KEY_CREATE_PAIR = "CREATE_PAIR";
    private final String KEY_UNMAP_SVOL = "UNMAP_SVOL";
    private final String KEY_UNMAP_SVOL_LDEV = "UNMAP_SVOL_LDEV";
    private final String KEY_LDEV_DETAIL = "LDEV_DETAIL";
    private final String KEY_LDEV_NAME = "LDEV_NAME";
    private final String KEY_CLPR_INFO = "CLPR_INFO";
    private final String KEY_PORT_DETAIL = "PORT_DETAIL";
    private final String KEY_PORT_HG = "PORT_HG";
    private final String KEY_PORT_IT = "PORT_IT";
    private final String KEY_PAIR_MGR = "PAIR_MGR";
    private final String KEY_SSGRP_MGR = "SSGRP_MGR";
    private final String KEY_POOL_DETAIL = "POOL_DETAIL";
    private final String KEY_POOL_NAME = "POOL_NAME";
    private final String KEY_LDEV_LUPATH = "LDEV_LUPATH";
    private final String KEY_REPLACE_INFO = "REPLACE_INFO";
    private final String KEY_ROOT_LDEV = "ROOT_LDEV";
    private final String KEY_HDP_RELATION = "HDP_RELATION";

    // 確認情報を保持するMap
    private Map<String, List<?>> confirmData= Collections.emptyMap();

    /**
     * デフォルトコンストラクタ
     */
    public SJctrCreateTIPairConfirmData() {
        // Replaces the immutable empty map from the field initializer, so that the setters' put
        // calls have a mutable map to write to.
        confirmData = new HashMap<String, List<?>>();
    }

    /**
     * 確認情報取得共通メソッド
     * <p>
     * 確認データがnullの場合は空のListを返す。
     *
     * @param key Mapのキー
     * @return 取得したデータのList
     */
    private List<?> getConfirmData(String key) {
        // A missing key gives a new empty list that is not stored, so adding to the returned list
        // does not change the confirmation data.
        List<?> getValue = confirmData.get(key);
        if (getValue == null) {
            getValue = new ArrayList<Object>();
        }

        return getValue;
    }

    /**
     * 作成ペア情報群を取得する。
     *
     * @return 作成ペア情報群
     */
    @SuppressWarnings("unchecked")
    public List<SJctrCreateTIPairInfo> getCreatePairList() {
        // SJctrCreateTIPairConfirmDC matches these entries by position with the first error list,
        // so the order stored here is the row order of the result table.
        return (List<SJctrCreateTIPairInfo>)getConfirmData(KEY_CREATE_PAIR);
    }

    /**
     * 作成ペア情報群を設定する。
     *
     * @param createPairList 作成ペア情報群
     */
    public void setCreatePairList(List<SJctrCreateTIPairInfo> createPairList) {
        // Stores the caller's list itself, not a copy, so later changes to that list show in the
        // confirmation data.
        confirmData.put(KEY_CREATE_PAIR, createPairList);
    }

    /**
     * 不要SVOL群を取得する。
     *
     * @return 不要SVOL群
     */
    @SuppressWarnings("unchecked")
    public List<SJmoPortLunDetail> getUnMapSVolList() {
        // Holds the LU path entries of the unneeded secondary volumes; the LDEV view of the same
        // volumes is kept separately under KEY_UNMAP_SVOL_LDEV.
        return (List<SJmoPortLunDetail>)getConfirmData(KEY_UNMAP_SVOL);
    }

    /**
     * 不要SVOL群を設定する。
     *
     * @param sVolList 不要SVOL群
     */
    public void setUnMapSVolList(List<SJmoPortLunDetail> sVolList) {
        confirmData.put(KEY_UNMAP_SVOL, sVolList);
    }

    /**
     * 不要SVOLのLDEV群を取得する。
     *
     * @return 不要SVOLのLDEV群
     */
    @SuppressWarnings("unchecked")
    public List<SJmoLdevDetail> getUnMapSVolLdevList() {
        // SJctrCreateTIPairConfirmDC walks this list, minus the volumes in the replace set, in
        // step with the second error list.
        return (List<SJmoLdevDetail>)getConfirmData(KEY_UNMAP_SVOL_LDEV);
    }

    /**
     * 不要SVOLのLDEV群を設定する。
     *
     * @param sVolList 不要SVOLのLDEV群
     */
    public void setUnMapSVolLdevList(List<SJmoLdevDetail> sVolList) {
        confirmData.put(KEY_UNMAP_SVOL_LDEV, sVolList);
    }

    /**
     * LDEV詳細情報群取得
     * @return LDEV詳細情報群
     */
    @SuppressWarnings("unchecked")
    public List<SJmoLdevDetail> getLdevDtlList() {
        return (List<SJmoLdevDetail>)getConfirmData(KEY_LDEV_DETAIL);
    }

    /**
     * LDEV詳細情報群設定
     *
     * @param ldevDtlList LDEV詳細情報群
     */
    public void setLdevDtlList(List<SJmoLdevDetail> ldevDtlList) {
        confirmData.put(KEY_LDEV_DETAIL, ldevDtlList);
    }

    /**
     * LDEVニックネーム情報群取得
     *
     * @return LDEVニックネーム情報群
     */
    @SuppressWarnings("unchecked")
    public List<SJmoLdevNicknameInfo> getLdevNameList() {
        return (List<SJmoLdevNicknameInfo>)getConfirmData(KEY_LDEV_NAME);
    }

    /**
     * LDEVニックネーム情報群設定
     *
     * @param ldevNameList LDEVニックネーム情報群
     */
    public void setLdevNameList(List<SJmoLdevNicknameInfo> ldevNameList) {
        confirmData.put(KEY_LDEV_NAME, ldevNameList);
    }

    /**
     * Same pattern as the getters above: an empty list when unset, and the caller's list stored as
     * is by the setter.
     */
    @SuppressWarnings("unchecked")
    public List<SJmoClprInfo> getClprInfo() {
        return (List<SJmoClprInfo>)getConfirmData(KEY_CLPR_INFO);
    }

    public void setClprInfo(List<SJmoClprInfo> clprInfo) {
        confirmData.put(KEY_CLPR_INFO, clprInfo);
    }

    @SuppressWarnings("unchecked")
    public List<SJmoPortDetail> getPortDetailInfo() {
        return (List<SJmoPortDetail>)getConfirmData(KEY_PORT_DETAIL);
    }

    public void setPortDetailInfo(List<SJmoPortDetail> portDetail) {
        confirmData.put(KEY_PORT_DETAIL, portDetail);
    }

    @SuppressWarnings("unchecked")
    public List<SJmoPortHostGroupInfo> getPortHGInfo() {
        return (List<SJmoPortHostGroupInfo>)getConfirmData(KEY_PORT_HG);
    }

    public void setPortHGInfo(List<SJmoPortHostGroupInfo> portHGInfo) {
        confirmData.put(KEY_PORT_HG, portHGInfo);
    }

    @SuppressWarnings("unchecked")
    public List<SJmoPortIscsiTargetInfo> getPortITInfo() {
        return (List<SJmoPortIscsiTargetInfo>)getConfirmData(KEY_PORT_IT);
    }

    public void setPortITInfo(List<SJmoPortIscsiTargetInfo> portITInfo) {
        confirmData.put(KEY_PORT_IT, portITInfo);
    }

    /**
     * ペア情報管理情報を取得する。
     *
     * @return ペア情報管理情報のList
     */
    @SuppressWarnings("unchecked")
    public List<SJmoLocalReplicationPairVolInfoMgr> getPairInfoMgr() {
        // Holds at most the one manager wrapped by setPairInfoMgr; an empty list means none was
        // set.
        return (List<SJmoLocalReplicationPairVolInfoMgr>)getConfirmData(KEY_PAIR_MGR);
    }

    /**
     * ペア情報管理情報を設定する。
     *
     * @param pairInfoMgr ペア情報管理情報
     */
    public void setPairInfoMgr(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr) {
        // Wrapped in a one-element list because the map holds only lists; a null argument still
        // yields a list of size one.
        List<SJmoLocalReplicationPairVolInfoMgr> list = new ArrayList<SJmoLocalReplicationPairVolInfoMgr>();
        list.add(pairInfoMgr);

        confirmData.put(KEY_PAIR_MGR, list);
    }

    /**
     * SSグループ情報管理情報を取得する。
     *
     * @return スナップショットグループ情報管理情報のList
     */
    @SuppressWarnings("unchecked")
    public List<SJmoSnapshotSetInfoMgr> getSSGrpInfoMgr() {
        return (List<SJmoSnapshotSetInfoMgr>)getConfirmData(KEY_SSGRP_MGR);
    }

    /**
     * SSグループ情報管理情報を設定する。
     *
     * @param ssGrpInfoMgr スナップショットグループ情報管理情報
     */
    public void setSSGrpInfoMgr(SJmoSnapshotSetInfoMgr ssGrpInfoMgr) {
        // Same one-element wrapping as setPairInfoMgr.
        List<SJmoSnapshotSetInfoMgr> list = new ArrayList<SJmoSnapshotSetInfoMgr>();
        list.add(ssGrpInfoMgr);

        confirmData.put(KEY_SSGRP_MGR, list);
    }

    /**
     * プール詳細情報群を取得する。
     *
     * @return プール詳細情報群
     */
    @SuppressWarnings("unchecked")
    public List<SJmoPoolDetail> getPoolDetail() {
        return (List<SJmoPoolDetail>)getConfirmData(KEY_POOL_DETAIL);
    }

    /**
     * Pool lists follow the same rule: an empty list when unset, and the reference stored as
     * given.
     */
    public void setPoolDetail(List<SJmoPoolDetail> poolDtlList) {
        confirmData.put(KEY_POOL_DETAIL, poolDtlList);
    }

    @SuppressWarnings("unchecked")
    public List<SJmoPoolNameInfo> getPoolNameList() {
        return (List<SJmoPoolNameInfo>)getConfirmData(KEY_POOL_NAME);
    }

    public void setPoolNameList(List<SJmoPoolNameInfo> poolNameList) {
        confirmData.put(KEY_POOL_NAME, poolNameList);
    }

    /**
     * LDEVのLUPath情報群を取得する。
     *
     * @return LDEVのLUPath情報群のマップリスト
     */
    @SuppressWarnings("unchecked")
    public List<Map<Integer, List<SJmoPortLunDetail>>> getLdevLUPathInfo() {
        // Unlike the other getters, this reads the map directly, so it returns null rather than an
        // empty list when no LU path map was set.
        return (List<Map<Integer, List<SJmoPortLunDetail>>>)confirmData.get(KEY_LDEV_LUPATH);
    }

    /**
     * LDEVのLUPath情報群を設定する。
     * <p>
     * キー:ldevId, 値:ldevのLUPath情報群
     *
     * @param ldevLUPathInfo LDEVのLUPath情報群のマップ
     */
    public void setLdevLUPathInfo(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfo) {
        // The map, keyed by LDEV ID, is stored as the only element of a list.
        List<Map<Integer, List<SJmoPortLunDetail>>> list = new ArrayList<Map<Integer, List<SJmoPortLunDetail>>>();
        list.add(ldevLUPathInfo);

        confirmData.put(KEY_LDEV_LUPATH, list);
    }

    /**
     * 移行対象のボリュームリストを取得する。
     *
     * @return 移行対象のボリュームリスト
     */
    @SuppressWarnings("unchecked")
    public Set<Integer> getReplaceSVolSet() {
        // Collections.emptySet is immutable, so callers must not add to the set returned when
        // nothing was stored.
        Set<Integer> replaceSVolSet = Collections.emptySet();

        List<?> getList = getConfirmData(KEY_REPLACE_INFO);

        // If setReplaceSVolSet was called with null, the list is non-empty and null is returned
        // instead of the empty set.
        if (!getList.isEmpty()) {
            // The stored set itself is returned, not a copy.
            replaceSVolSet = (Set<Integer>)getList.get(0);
        }

        return replaceSVolSet;
    }

    /**
     * 移行対象のボリュームリストを設定する。
     *
     * @param replaceInfo 移行対象のボリュームリスト
     */
    public void setReplaceSVolSet(Set<Integer> replaceInfo) {
        List<Set<Integer>> list = new ArrayList<Set<Integer>>();
        list.add(replaceInfo);

        confirmData.put(KEY_REPLACE_INFO, list);
    }

    /**
     * TIペアのPVOL情報群を取得する。
     *
     * @return TIペアのPVOL情報群のList
     */
    @SuppressWarnings("unchecked")
    public List<SJmoTiPvolStatus> getTiPvolStatus() {
        return (List<SJmoTiPvolStatus>)getConfirmData(KEY_ROOT_LDEV);
    }

    /**
     * TIペアのPVOL情報群を設定する。
     *
     * @param rootInfo TIペアのPVOL情報群
     */
    public void setTiPvolStatus(SJmoTiPvolStatus rootInfo) {
        // A single status object becomes a one-element list, stored under KEY_ROOT_LDEV.
        List<SJmoTiPvolStatus> list = new ArrayList<SJmoTiPvolStatus>();
        list.add(rootInfo);

        confirmData.put(KEY_ROOT_LDEV, list);
    }

    /**
     * HDP関連情報群を取得する。
     *
     * @return HDP関連情報群
     */
    @SuppressWarnings("unchecked")
    private List<SJmoHDPRelation> getHDPRelationList() {
        // Private: the HDP relation list is read only through getModelInfoMap.
        return (List<SJmoHDPRelation>)getConfirmData(KEY_HDP_RELATION);
    }

    /**
     * HDP関連情報群を設定する。
     *
     * @param hdpRelationList HDP関連情報群
     */
    public void setHDPRelationList(List<SJmoHDPRelation> hdpRelationList) {
        confirmData.put(KEY_HDP_RELATION, hdpRelationList);
    }

    /**
     * 全てのモデル情報のマップを返却する。
     *
     * @return モデル情報のマップ
     */
    public Map<Class<?>, List<?>> getModelInfoMap() {
        // Each entry is keyed by the class that fetches that kind of data; the create-pair and
        // unmap-SVOL lists are not included. Capacity is sized from the stored key count only as a
        // hint.
        Map<Class<?>, List<?>> modelInfoMap = new HashMap<Class<?>, List<?>>(confirmData.size());

        // LDEV詳細情報群
        modelInfoMap.put(SJmoGetLdevDetail.class, getLdevDtlList());

        // LDEVニックネーム情報群
        modelInfoMap.put(SJmoGetLdevNicknameInfo.class, getLdevNameList());

        // CLPR情報群
        modelInfoMap.put(SJmoGetClprInfo.class, getClprInfo());

        // Port詳細情報群
        modelInfoMap.put(SJmoGetPortDetail.class, getPortDetailInfo());

        // Portホストグループ情報群
        modelInfoMap.put(SJmoGetPortHostGroupInfo.class, getPortHGInfo());

        // PortiSCSIターゲット情報群
        modelInfoMap.put(SJmoGetPortIscsiTargetInfo.class, getPortITInfo());

        // ペア情報管理情報
        modelInfoMap.put(SJmoGetLocalReplicationPairVolInfoMgr.class, getPairInfoMgr());

        // Thin ImageペアのPVOL情報群
        modelInfoMap.put(SJmoGetTiPvolStatus.class, getTiPvolStatus());

        // スナップショットグループ情報管理情報
        modelInfoMap.put(SJmoGetSnapshotSetInfoMgr.class, getSSGrpInfoMgr());

        // プール詳細情報群
        modelInfoMap.put(SJmoGetPoolDetail.class, getPoolDetail());

        // プールニックネーム情報群
        modelInfoMap.put(SJmoGetPoolNameInfo.class, getPoolNameList());

        // LDEVのLU Path情報群
        modelInfoMap.put(SJctrGetLDEVLUPathInfo.class, getLdevLUPathInfo());

        // 移行対象のボリューム
        List<Set<Integer>> replaceSVolSetList = new ArrayList<Set<Integer>>();
        // getReplaceSVolSet returns a set, so it is wrapped in a new one-element list; this entry
        // therefore always has exactly one element, an empty set when nothing was stored.
        replaceSVolSetList.add(getReplaceSVolSet());
        modelInfoMap.put(SJctrGetReplaceSVOLInfo.class, replaceSVolSetList);

        // HDP関連情報群
        modelInfoMap.put(SJmoGetHDPRelation.class, getHDPRelationList());

        // Entries for unset keys hold empty lists, except the LU path entry, which is null when no
        // map was set.
        return modelInfoMap;
    }
}

package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * ペア作成ウィザードで使用する共通データ格納用クラス。
 *
 */
public class SJctrCreatePairConfirmData implements Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = 8718165049962703318L;

	/** 作成ペア情報を key name */
	public static final String KEY_CREATE_PAIR = "CREATE_PAIR";
	/** ペア設定情報を key name */
	public static final String KEY_PAIR_CONFIG = "PAIR_CONFIG";
	/** ボリューム詳細情報を key name */
	public static final String KEY_LDEV_DETAIL = "LDEV_DETAIL";
	/** ボリュームニックネーム情報を key name */
	public static final String KEY_LDEV_NAME = "LDEV_NAME";
	/** プール名情報を key name */
	public static final String KEY_POOL_NAME = "POOL_NAME";
	/** CLPR値情報を key name */
	public static final String KEY_CLPR_INFO = "CLPR_INFO";
	/** 正ボリュームパス情報を格納するマップのキー値 */
	public static final String KEY_LDEV_LUPATH = "LDEV_LUPATH";
	/** 正ボリューム割り当てポート詳細情報を key name */
	public static final String KEY_PORT_DETAIL = "PORT_DETAIL";
	/** 正ボリューム ポートHG情報を格納するマップのキー値 */
	public static final String KEY_PORT_HG = "LDEV_PORT_HG";
	/** 正ボリューム ポートISCSIターゲット情報を key name */
	public static final String KEY_PORT_ISCSI_TARGET = "LDEV_PORT_ISCSI_TARGET";
	/** 作成したペアのSNAPSHOTSET情報を格納するマップのキー値 */
	public static final String KEY_SNAPSHOT_SET = "SNAPSHOT_SET";
	/** 作成したペアのHDPRelation情報を格納するマップのキー値 */
	public static final String KEY_HDP_RELATION = "HDP_RELATION";

	/**
	 * 各種情報を保持するコレクション<br/>
	 * 各 key name に対応する情報のListを格納する。
	 */
	private final Map<String, List<?>> confirmData = new HashMap<String, List<?>>();

	/**
	 * @return the createPairInfo
	 */
	public List<SJctrCreatePairInfo> getCreatePairInfo() {
		// This cast is unchecked, so the stored list must hold the type named by the key or a
		// ClassCastException occurs later.
		return (List<SJctrCreatePairInfo>) this.confirmData.get(KEY_CREATE_PAIR);
	}

	/**
	 * @param createPairInfo セットする createPairInfo
	 */
	public void setCreatePairInfo(List<SJctrCreatePairInfo> createPairInfo) {
		this.confirmData.put(KEY_CREATE_PAIR, createPairInfo);
	}

	/**
	 * @return the pairConfigInfo
	 */
	public List<SJctrPairConfigInfo> getPairConfigInfo() {
		// This list holds pair settings. Callers may use only its first entry.
		return (List<SJctrPairConfigInfo>) this.confirmData.get(KEY_PAIR_CONFIG);
	}

	/**
	 * @param pairConfig セットする pairConfigInfo
	 */
	public void setPairConfigInfo(List<SJctrPairConfigInfo> pairConfig) {
		this.confirmData.put(KEY_PAIR_CONFIG, pairConfig);
	}

	/**
	 * @return the LdevDetailInfo
	 */
	public List<SJmoLdevDetail> getLdevDetailInfo() {
		return (List<SJmoLdevDetail>) this.confirmData.get(KEY_LDEV_DETAIL);
	}

	/**
	 * @param ldevDetail セットする LdevDetailInfo
	 */
	public void setLdevDetailInfo(List<SJmoLdevDetail> ldevDetail) {
		this.confirmData.put(KEY_LDEV_DETAIL, ldevDetail);
	}

	/**
	 * @return the LdevNameInfo
	 */
	public List<SJmoLdevNicknameInfo> getLdevNameInfo() {
		return (List<SJmoLdevNicknameInfo>) this.confirmData.get(KEY_LDEV_NAME);
	}

	/**
	 * @param ldevName セットする LdevNameInfo
	 */
	public void setLdevNameInfo(List<SJmoLdevNicknameInfo> ldevName) {
		this.confirmData.put(KEY_LDEV_NAME, ldevName);
	}

	/**
	 * @return the PoolNameInfo
	 */
	public List<SJmoPoolNameInfo> getPoolNameInfo() {
		return (List<SJmoPoolNameInfo>) this.confirmData.get(KEY_POOL_NAME);
	}

	/**
	 * @param poolName セットする PoolNameInfo
	 */
	public void setPoolNameInfo(List<SJmoPoolNameInfo> poolName) {
		this.confirmData.put(KEY_POOL_NAME, poolName);
	}

	/**
	 * @return the Clpr Info
	 */
	public List<SJmoClprInfo> getClprInfo() {
		return (List<SJmoClprInfo>) this.confirmData.get(KEY_CLPR_INFO);
	}

	/**
	 * @param clprInfo set Clpr Info
	 */
	public void setClprInfo(List<SJmoClprInfo> clprInfo) {
		this.confirmData.put(KEY_CLPR_INFO, clprInfo);
	}
	/**
	 * @return the ldevLUPathInfo
	 */
	public List<Map<Integer, List<SJmoPortLunDetail>>> getLdevLUPathInfo() {
		// Each list element is a map whose Integer key selects a list of LU path details.
		return (List<Map<Integer, List<SJmoPortLunDetail>>>) this.confirmData.get(KEY_LDEV_LUPATH);
	}

	/**
	 * @param ldevLUPathInfo セットする ldevLUPathInfo
	 */
	public void setLdevLUPathInfo(List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathInfo) {
		this.confirmData.put(KEY_LDEV_LUPATH, ldevLUPathInfo);
	}

	/**
	 * @return the portDetailInfo
	 */
	public List<SJmoPortDetail> getPortDetailInfo() {
		return (List<SJmoPortDetail>) this.confirmData.get(KEY_PORT_DETAIL);
	}

	/**
	 * @param portDetail セットする portDetailInfo
	 */
	public void setPortDetailInfo(List<SJmoPortDetail> portDetail) {
		this.confirmData.put(KEY_PORT_DETAIL, portDetail);
	}

	/**
	 * @return the PortHGInfo
	 */
	public List<SJmoPortHostGroupInfo> getPortHGInfo() {
		return (List<SJmoPortHostGroupInfo>) this.confirmData.get(KEY_PORT_HG);
	}

	/**
	 * @param portHGInfo セットする PortHGInfo
	 */
	public void setPortHGInfo(List<SJmoPortHostGroupInfo> portHGInfo) {
		this.confirmData.put(KEY_PORT_HG, portHGInfo);
	}

	/**
	 * @return the PortIscsiTargetInfo
	 */
	public List<SJmoPortIscsiTargetInfo> getPortIscsiTargetInfo() {
		return (List<SJmoPortIscsiTargetInfo>) this.confirmData.get(KEY_PORT_ISCSI_TARGET);
	}

	/**
	 * @param portIscsiTargetInfo セットする PortIscsiTargetInfo
	 */
	public void setPortIscsiTargetInfo(List<SJmoPortIscsiTargetInfo> portIscsiTargetInfo) {
		this.confirmData.put(KEY_PORT_ISCSI_TARGET, portIscsiTargetInfo);
	}

	/**
	 * @return SnapshotSetInfo
	 */
	public List<SJmoSnapshotSetInfo> getSnapshotSetInfo() {
		return (List<SJmoSnapshotSetInfo>) this.confirmData.get(KEY_SNAPSHOT_SET);
	}

	/**
	 * @param snapshotSetInfo SNAPSHOTSET情報を設定
	 */
	public void setSnapshotSetInfo(List<SJmoSnapshotSetInfo> snapshotSetInfo) {
		this.confirmData.put(KEY_SNAPSHOT_SET, snapshotSetInfo);
	}

	/**
	 * @return HDPRelationInfo
	 */
	public List<SJmoHDPRelation> getHDPRelationInfo() {
		return (List<SJmoHDPRelation>) this.confirmData.get(KEY_HDP_RELATION);
	}

	/**
	 * @param hdpRelationInfo HDPRelation情報を設定
	 */
	public void setHDPRelationInfo(List<SJmoHDPRelation> hdpRelationInfo) {
		this.confirmData.put(KEY_HDP_RELATION, hdpRelationInfo);
	}

}

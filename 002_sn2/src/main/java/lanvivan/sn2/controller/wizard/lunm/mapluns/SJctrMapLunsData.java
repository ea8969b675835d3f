/*
 * Holds the data gathered for the LUN mapping wizard in one map from string keys to lists. Most
 * keys are the class names of the matching connector kinds, and two are fixed strings. Each typed
 * getter casts the list stored under its key and each setter replaces it, so a getter returns null
 * until its setter, or a direct put through getConfirmData, has run. The two derived getters read
 * the host group/iSCSI key list and split it by isFibre into fibre channel host group info and
 * iSCSI target info, keeping one entry per port and sorting the result. The map is handed out by
 * reference, so callers that change it change this object's state.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LUN Mapping Wizard用 Data 格納クラス
 */
public class SJctrMapLunsData implements Serializable {
	/** シリアルバージョン */
	private static final long		serialVersionUID	= -9133475995023755161L;

	/** キー: ボリューム詳細情報*/
	public static final String KEY_LDEV_DETAIL			= SJmoGetLdevDetail.class.getName();
	/** キー: ボリューム使用情報 */
	public static final String KEY_LUSE_INFO			= SJmoGetLdevLuseInfo.class.getName();
	/** キー: ポート情報*/
	public static final String KEY_PORT_DETAIL			= SJmoGetPortDetail.class.getName();
	/** キー: HG/iSCSI 情報*/
	public static final String KEY_TARGET_HG_INFO		= "KEY_TARGET_HG_INFO";
	/** Lun 情報一覧(SJmoGetPortLunInfo) */
	public static final String KEY_LUN_INFO				= SJmoGetPortLunInfo.class.getName();
	/** キー: ボリュームNickname情報*/
	public static final String KEY_LDEV_NICKNAME		= SJmoGetLdevNicknameInfo.class.getName();
	/** キー: 変更後のボリュームNickname情報*/
	public static final String KEY_UPD_LDEV_NICKNAME	= "KEY_UPDATE_LDEV_NICKNAME_INFO";
	/** キー： Pool Name情報 */
	public static final String KEY_POOL_NAME			= SJmoGetPoolNameInfo.class.getName();
	/** キー: HDP Relation情報*/
	public static final String KEY_HDPR					= SJmoGetHDPRelation.class.getName();
	/** キー: Poolに紐づく対応QSボリューム情報 */
	public static final String KEY_POOL_QS				= SJmoGetSnapshotVvolRelation.class.getName();
	/** Port Host Group 情報 */
	public static final String KEY_PORT_HOST_GROUP_INFO = SJmoGetPortHostGroupInfo.class.getName();
	/** KEY：Port - LUN キー 情報(SJctrPortLunTableKey) */
	public static final String KEY_PORT_LUN_INFO 		= SJctrPortLunTableKey.class.getName();

	/**
	 * <p>キー、データコンテナ対応Map
	**/
	private final Map<String,List<?>> confirmData = new HashMap<String,List<?>>();

	/**
	 * Data保持Map取得
	 */
	public Map<String, List<?>> getConfirmData() {
		// Returns the live map, not a copy, so a put made through it is seen by every typed getter
		// in this class.
		return confirmData;
	}

	/**
	* ボリューム詳細情報取得
	*/
	public List<SJmoLdevDetail> getLdevDetail(){
		// Unchecked cast, because the map holds List<?>: a list of another element type stored
		// under this key fails only when its elements are read as SJmoLdevDetail. Returns null
		// when nothing is stored.
		return(List<SJmoLdevDetail>)confirmData.get(KEY_LDEV_DETAIL);
	}
	/**
	* ボリューム使用情報取得
	*/
	public List<SJmoLdevLuseInfo> getLdevLuseInfo(){
		return(List<SJmoLdevLuseInfo>)confirmData.get(KEY_LUSE_INFO);
	}
	/**
	* ポート情報取得
	*/
	public List<SJmoPortDetail> getPortDetail(){
		return(List<SJmoPortDetail>)confirmData.get(KEY_PORT_DETAIL);
	}
	
	/**
	 * HG/iSCSI 情報一覧取得
	 * @return HG/iSCSI 情報一覧(SJctrPortHostGroupTableKey)
	 */
	public List<SJctrPortHostGroupTableKey> getPortHostGroup() {
		// KEY_TARGET_HG_INFO is a fixed string, not a class name, so it is filled only through
		// setPortHostGroup or a direct put with that same string.
		return((List<SJctrPortHostGroupTableKey>)confirmData.get(KEY_TARGET_HG_INFO));
	}

	/**
	 * Lun 情報一覧取得
	 * @return Lun 情報一覧(SJmoGetPortLunInfo)
	 */
	public List<SJmoPortLunInfo> getPortLunInfo() {
		return((List<SJmoPortLunInfo>)confirmData.get(KEY_LUN_INFO));
	}

	/**
	* ボリュームNickname情報取得
	*/
	public List<SJmoLdevNicknameInfo> getLdevNicknameInfo(){
		return(List<SJmoLdevNicknameInfo>)confirmData.get(KEY_LDEV_NICKNAME);
	}
	
	/**
	 * 変更後のボリュームNickname情報取得
	*/
	public List<SJmoLdevNicknameInfo> getUpdLdevNicknameInfo(){
		// The edited nicknames sit under their own key, apart from KEY_LDEV_NICKNAME, so the read
		// and the changed lists can be held side by side.
		return(List<SJmoLdevNicknameInfo>)confirmData.get(KEY_UPD_LDEV_NICKNAME);
	}

	/**
	 * Pool Name 情報取得
	*/
	public List<SJmoPoolNameInfo> getPoolNameInfo(){
		return((List<SJmoPoolNameInfo>)confirmData.get(KEY_POOL_NAME));
	}

	/**
	* HDP Relation情報取得
	*/
	public List<SJmoHDPRelation> getHdprInfo(){
		return((List<SJmoHDPRelation>)confirmData.get(KEY_HDPR));
	}
	
	/**
	 * Poolに紐づく対応QSボリューム情報取得
	 * @return Poolに紐づく対応QSボリューム情報
	 */
	public List<SJmoLocalReplicationPairVolInfo> getPoolQsInfo() {
		return((List<SJmoLocalReplicationPairVolInfo>)confirmData.get(KEY_POOL_QS));
	}

	/**
	 * 対象ポートのファイバチャネル軸ポート(HG用)情報を取得
	 * @return ファイバチャネル軸ポート(HG用)情報
	 */
	public List<SJmoPortHostGroupInfo> getPortHostGroupInfo() {
		// Precondition: setPortHostGroup must have stored a list first, otherwise keyList is null
		// and keyList.size() throws NullPointerException.
		List<SJctrPortHostGroupTableKey> keyList = getPortHostGroup();
		List<SJmoPortHostGroupInfo> infoList = new ArrayList<SJmoPortHostGroupInfo>(keyList.size());
		// Records the ports already taken; the port is boxed to Short, so the HashSet compares
		// port numbers by value.
		Set<Short> portSet = new HashSet<Short>(keyList.size());
		
		for (SJctrPortHostGroupTableKey key : keyList) {
			if (key.isFibre()) {
				SJmoPortHostGroupInfo hgInfo = key.getPortHostGroupInfo();
				// Set.add returns false for a port already seen, so only the first fibre key per
				// port is kept. For example, keys for port 3 with host groups 0 and 1 yield only
				// the info from the first key.
				if (portSet.add(hgInfo.getSPort())) {
					infoList.add(hgInfo);
				}
			}
		}
		// Sorts by the natural ordering of SJmoPortHostGroupInfo, so the output order does not
		// follow the order of the key list.
		Collections.sort(infoList);
		
		return infoList;
	}
	
	/**
	 * 対象ポートのiSCSIターゲット軸ポート情報を取得
	 * @return 対象ポートのiSCSIターゲット軸ポート情報リスト
	 */
	public List<SJmoPortIscsiTargetInfo> getPortiTInfo() {
		List<SJctrPortHostGroupTableKey> keyList = getPortHostGroup();
		List<SJmoPortIscsiTargetInfo> infoList = new ArrayList<SJmoPortIscsiTargetInfo>(keyList.size());
		Set<Short> portSet = new HashSet<Short>(keyList.size());
		
		for (SJctrPortHostGroupTableKey key : keyList) {
			// Mirrors getPortHostGroupInfo for the keys that are not fibre. It keeps the first
			// iSCSI target info seen for each port and then sorts the list.
			if (!key.isFibre()) {
				SJmoPortIscsiTargetInfo itInfo = key.getPortIscsiTargetInfo();
				if (portSet.add(itInfo.getSPort())) {
					infoList.add(itInfo);
				}
			}
		}
		Collections.sort(infoList);
		
		return infoList;
	}

	/**
	 * ボリューム詳細情報設定
	*/
	public void setLdevDetail(List<SJmoLdevDetail> list){
		// Replaces any list already under the key. Passing null stores null, so the getter then
		// returns null just as if nothing had been set.
		confirmData.put(KEY_LDEV_DETAIL, list);
	}
	/**
	 * ボリューム使用情報設定
	*/
	public void setLdevLuseInfo(List<SJmoLdevLuseInfo> list){
		confirmData.put(KEY_LUSE_INFO, list);
	}
	/**
	* ポート情報設定
	*/
	public void setPortDetail(List<SJmoPortDetail> list){
		confirmData.put(KEY_PORT_DETAIL, list);
	}
	
	/**
	 * HG/iSCSI 情報一覧設定
	 */
	public void setPortHostGroup(List<SJctrPortHostGroupTableKey> list) {
		// This list is the one both derived getters read, so it must be set before either of them
		// is called.
		confirmData.put(KEY_TARGET_HG_INFO, list);
	}

	/**
	 * Lun 情報一覧設定
	 */
	public void setPortLunInfo(List<SJmoPortLunInfo> list) {
		confirmData.put(KEY_LUN_INFO, list);
	}


	/**
	* ボリュームNickname情報設定
	*/
	public void setLdevNicknameInfo(List<SJmoLdevNicknameInfo> list){
		confirmData.put(KEY_LDEV_NICKNAME, list);
	}

	/**
	* 変更後のボリュームNickname情報設定
	*/
	public void setUpdLdevNicknameInfo(List<SJmoLdevNicknameInfo> list){
		// Stored apart from setLdevNicknameInfo's list, so setting one never overwrites the other.
		confirmData.put(KEY_UPD_LDEV_NICKNAME, list);
	}

	/**
	* Pool Name 情報設定
	*/
	public void setPoolNameInfo(List<SJmoPoolNameInfo> list){
		confirmData.put(KEY_POOL_NAME, list);
	}

	/**
	* HDP Relation情報設定.
	*/
	public void setHdprInfo(List<SJmoHDPRelation> list) {
		confirmData.put(KEY_HDPR, list);
	}

	/**
	 * Poolに紐づく対応QSボリューム情報設定
	 * @param list : Poolに紐づく対応QSボリューム情報
	 */
	public void setPoolQsInfo(List<SJmoLocalReplicationPairVolInfo> list) {
		// Stored under the class name of SJmoGetSnapshotVvolRelation, although the element type is
		// SJmoLocalReplicationPairVolInfo.
		confirmData.put(KEY_POOL_QS, list);
	}
	
}

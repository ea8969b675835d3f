/*
 * Keeps physical paths for the wizard in two stores: configured paths come from the model manager
 * delivered through getModelDirect and divideModelData, and newly discovered, not yet configured
 * paths sit in a local map under negative IDs. getPhysicalPathInfo picks the store by the sign of
 * the ID. createDiscoveryPhysicalPathInfo adds a discovered path only when no entry in either
 * store has the same initiator and target port IDs, so one pair is not recorded twice. Queries
 * against the model return empty lists or null until divideModelData has supplied the manager.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * 画面項目管理(UVM)クラス.
 * 接続経路一覧情報(UVM)に関する業務を担うクラスです.<br>
 *
 */
public class SJctrPhysicalPathManager extends SJctrDefaultUvmManager
					implements SJctrUvmManager{

	// ************************************************
	// フィールド
	// ************************************************
	// Model(連携先)
	// SJmoExdPhysicalPathInfo
	private SJmoExdPhysicalPathInfoMgr exdPhysicalPathManager;
	// 新規検出物理パス(ID→物理パス)
	private Map<Integer, SJmoExdPhysicalPathInfo> discoveryPhysicalPathMap;

	// ************************************************
	// 構築
	// ************************************************
	/**
	 * デフォルトコンストラクタ.
	 */
	public SJctrPhysicalPathManager() {
		super();
		initField();
	}

	/**
	 * フィールド初期化.
	 */
	private void initField() {
		this.exdPhysicalPathManager = null;
		// Keys are the negative IDs assigned in createDiscoveryPhysicalPathInfo.
		this.discoveryPhysicalPathMap =
					new HashMap<Integer, SJmoExdPhysicalPathInfo>();
	}

	// ************************************************
	// フィールドアクセサ
	// ************************************************
	/**
	 * 動的装置物理パス管理サービス参照.
	 * @return SJmoExdPhysicalPathInfoMgr
	 */
	private SJmoExdPhysicalPathInfoMgr getExdPhysicalPathManager() {
		return this.exdPhysicalPathManager;
	}

	// ************************************************
	// オーバライド
	// ************************************************
	/**
	 * モデルに対する参照情報の取得.
	 * @return モデル参照情報List
	 */
	@Override
	public List<SJctrGetDirectWrapper> getModelDirect() {
		ArrayList<SJctrGetDirectWrapper> retList =
					new ArrayList<SJctrGetDirectWrapper>();

		SJmoGetKind_IF kind = new SJmoGetExdPhysicalPathInfoMgr();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct =
					new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper =
					new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);

		return retList;
	}

	/**
	 * モデル別のデータ分の配置処理.
	 * @param models Key=モデル名 Value=データ
	 */
	@Override
	public void divideModelData(Map<String, List<?>> models) {
		String nullKey = null;
		List<?> valueList = null;

		// Get(SJmoExdPhysicalPathInfoMgr)
		nullKey = SJmoGetExdPhysicalPathInfoMgr.class.getName();
		// Only the first delivered element is used; a missing or empty list leaves the manager
		// null and every configured-path query empty.
		valueList = models.get(nullKey);
		if ((valueList != null) && (valueList.size() > 0)) {
			this.exdPhysicalPathManager =
						(SJmoExdPhysicalPathInfoMgr)valueList.get(0);
		}
		return;
	}

	/**
	 * 関連Manager情報の取得.
	 * @return 関連Manager情報List
	 */
	@Override
	public List<Class<? extends SJctrUvmManager>> getRelatedManager() {
		return Collections.emptyList();
	}

	/**
	 * Manager初期化.
	 * @throws SJcException 初期化に失敗した例外
	 */
	@Override
	public void initialize() throws SJcException{
		return;
	}

	// ************************************************
	// 管理系処理
	// ************************************************
	// --------------------
	// サービスGet
	// --------------------
	/**
	 * 接続経路情報取得.
	 * @param physicalPathId 接続経路ID
	 * @return 接続経路情報<br>
	 * 		取得できなかった場合はnullを返す<br>
	 */
	public SJmoExdPhysicalPathInfo getPhysicalPathInfo(int physicalPathId){
		SJmoExdPhysicalPathInfo retInfo = null;
		// Non-negative IDs belong to configured paths; negative IDs are only assigned locally to
		// discovered paths, so those are looked up in the map instead.
		if(physicalPathId >= 0){
			SJmoExdPhysicalPathInfoMgr physicalPathManager =
						getExdPhysicalPathManager();
			if (physicalPathManager != null) {
				retInfo =
					physicalPathManager.getExdPhysicalPathInfo(physicalPathId);
			}
		}else{
			retInfo =
				discoveryPhysicalPathMap.get(physicalPathId);
		}
		return retInfo;
	}

	/**
	 * 接続経路情報一覧をInitiator基準で取得.
	 * @param portId InitiatorポートID
	 * @return 接続経路情報一覧<br>
	 */
	public List<SJmoExdPhysicalPathInfo> getPhysicalPathListOfInitiatorPortId(
				int portId){
		List<SJmoExdPhysicalPathInfo> retList = Collections.emptyList();
		// Returns an immutable empty list when no manager has been delivered.
		SJmoExdPhysicalPathInfoMgr physicalPathManager =
					getExdPhysicalPathManager();
		if (physicalPathManager != null) {
			retList =
				physicalPathManager.getAlPhysicalPathInfoOfInitiatorPortId(
							portId);
		}
		return retList;
	}

	/**
	 * 接続経路情報一覧をTarget基準で取得.
	 * @param wwnId TargetポートID
	 * @return 接続経路情報一覧<br>
	 */
	public List<SJmoExdPhysicalPathInfo> getPhysicalPathListOfTargetPortId(
				int wwnId){
		List<SJmoExdPhysicalPathInfo> retList = Collections.emptyList();
		SJmoExdPhysicalPathInfoMgr physicalPathManager =
					getExdPhysicalPathManager();
		if (physicalPathManager != null) {
			retList =
				physicalPathManager.getAlPhysicalPathInfoOfTargetPortId(
							wwnId);
		}
		return retList;
	}

	/**
	 * 接続経路情報一覧取得.
	 * @return 接続経路情報一覧<br>
	 */
	public List<SJmoExdPhysicalPathInfo> getPhysicalPathList(){
		List<SJmoExdPhysicalPathInfo> retList = Collections.emptyList();
		SJmoExdPhysicalPathInfoMgr physicalPathManager =
					getExdPhysicalPathManager();
		if (physicalPathManager != null) {
			retList =
					physicalPathManager.getAlExdPhysicalPathInfo();
		}
		return retList;
	}

	/**
	 * 新規検出接続経路情報一覧取得.
	 * @return 接続経路情報一覧<br>
	 */
	public List<SJmoExdPhysicalPathInfo> getUnmapPhysicalPathList(){
		// Copies the map values into a new list, so callers may change it without touching the
		// map; the order follows HashMap iteration, not ID order.
		List<SJmoExdPhysicalPathInfo> retList =
					new ArrayList<SJmoExdPhysicalPathInfo>(
								discoveryPhysicalPathMap.values());
		return retList;
	}

	/**
	 * 対象のターゲットポートの新規検出接続経路一覧取得.
	 * @param wwnId TargetポートID
	 * @return 接続経路情報一覧<br>
	 */
	public List<SJmoExdPhysicalPathInfo> getUnmapPhysicalPathListOfTargetPortId(
				int wwnId){
		List<SJmoExdPhysicalPathInfo> retList =
					new ArrayList<SJmoExdPhysicalPathInfo>(
							discoveryPhysicalPathMap.size());
		for(SJmoExdPhysicalPathInfo physicalpath
					: discoveryPhysicalPathMap.values()){
			// Only the target port ID is compared here; the initiator side is ignored.
			if(physicalpath.getRmiExdPhysicalPathInfo()
						.referTargetPortId() == wwnId){
				retList.add(physicalpath);
			}
		}

		return retList;
	}

	// --------------------
	// サービスCreate
	// --------------------
	/**
	 * 検出した物理パスを作成.
	 * @param exdPhysicalPath 登録する物理パス
	 * @return 登録された物理パス情報<br>
	 * 		未登録、登録に失敗した場合はnull<br>
	 */
	public SJmoExdPhysicalPathInfo createDiscoveryPhysicalPathInfo
				(EXDPhysicalPath exdPhysicalPath){
		SJmoExdPhysicalPathInfo ret = null;
		// 構成定義前の場合
		if(exdPhysicalPath.isConfigured() == false){
			// An unconfigured path whose port pair matches an earlier discovery returns that
			// earlier entry instead of a new one.
			for(SJmoExdPhysicalPathInfo info :
						this.discoveryPhysicalPathMap.values()){
				if(equalsEXDPhysicalPath(
							exdPhysicalPath,
							info.getRmiExdPhysicalPathInfo())){
					ret = info;
					break;
				}
			}
			if(ret == null){
				// A discovered path whose port pair already matches a configured path is not
				// recorded, and null is returned.
				List<SJmoExdPhysicalPathInfo> configerList =
							getPhysicalPathList();
				for(SJmoExdPhysicalPathInfo configer : configerList){
					if(equalsEXDPhysicalPath(
								exdPhysicalPath,
								configer.getRmiExdPhysicalPathInfo())){
						return ret;
					}
				}
				// IDs count down from -2: the first discovered path gets -2, the second -3, and so
				// on; nothing in this class removes map entries, so each size yields a fresh ID,
				// and -1 is never assigned.
				int id = -2 - this.discoveryPhysicalPathMap.size();
				// The caller's object is changed in place to carry the local ID before it is
				// wrapped and stored.
				exdPhysicalPath.setId(id);
				ret = new SJmoExdPhysicalPathInfo(
							exdPhysicalPath);
				this.discoveryPhysicalPathMap.put(id, ret);
			}
			return ret;
		}
		// 構成定義後の場合
		int id = exdPhysicalPath.getId();
		SJmoExdPhysicalPathInfo physicalPath =
					getPhysicalPathInfo(id);
		if((physicalPath != null) &&
			(equalsEXDPhysicalPath(
						exdPhysicalPath,
						physicalPath.getRmiExdPhysicalPathInfo()))){
			ret = physicalPath;
		}
		return ret;
	}

	/**
	 * Initiator/TargetポートIDが一致するか判定.
	 * @param o1 比較元物理パス
	 * @param o2 比較先物理パス
	 * @return 一致する場合true<br>
	 */
	private boolean equalsEXDPhysicalPath(
				EXDPhysicalPath o1, EXDPhysicalPath o2){
		// Paths count as equal when both initiator and target port IDs match; no other field is
		// compared.
		if(o1.referInitiatorPortId() != o2.referInitiatorPortId()){
			return false;
		}
		if(o1.referTargetPortId() != o2.referTargetPortId()){
			return false;
		}
		return true;
	}


}

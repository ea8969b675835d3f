/*
 * Manages path group entries for a wizard screen, joining groups that already exist in the model
 * with groups created during this session. getModelDirect requests a path group manager and a
 * resource utility, and divideModelData keeps the first delivered element of each; both must
 * arrive before IDs are checked or groups are created. Session groups sit in createPathGroupList,
 * kept sorted by PATHGROUP_COMP so lookups can binary search it. checkPathGroupId decides whether
 * an ID is free, and newPathGroupId is the starting hint for the free-ID search, raised by
 * creation and lowered by removal.
 */
package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrPathGroupInfoComparator;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilExdPathGrp;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.modelrc.util.SJmoRscUtilExPathGrp;

/**
 * 画面項目管理(UVM)クラス.
 * パスグループ一覧情報(UVM)に関する業務を担うクラスです.<br>
 *
 */
public class SJctrPathGroupManager extends SJctrDefaultUvmManager
					implements SJctrUvmManager{

	// @formatter:off
	/** 既定のグループ名. */
	private static final String DEFAULT_NICKNAME = "";
	/** 既定のPathMode. */
	private static final byte DEFAULT_PATHMODE = 0;
	/**
	 * Compares entries with each other and also with a boxed Integer ID, since the binarySearch
	 * calls in this class pass either a whole entry or an int key; the searched lists must be
	 * ordered by this same comparator for the results to hold.
	 */
	private static final Comparator<Object> PATHGROUP_COMP =
				new SJctrPathGroupInfoComparator();
	// @formatter:on

	// ************************************************
	// フィールド
	// ************************************************
	// Model(連携先)
	// SJmoExdPathGroupInfoMgr
	private SJmoExdPathGroupInfoMgr exdPathGroupManager;
	// 新規登録パスグループ
	private List<SJmoExdPathGroupInfo> createPathGroupList;

	/**
	 * Set only by divideModelData; checkPathGroupId calls it without a null test, so the resource
	 * utility must be delivered before any ID check or creation.
	 */
	private SJmoRscUtilExPathGrp rscPathGrpUtil;

	/**
	 * Lowest ID from which free-ID searches begin; it is only a hint, and if that ID is already
	 * taken the search steps past it.
	 */
	private int newPathGroupId;

	// ************************************************
	// 構築
	// ************************************************
	/**
	 * デフォルトコンストラクタ.
	 */
	public SJctrPathGroupManager() {
		super();
		initField();
	}

	/**
	 * フィールド初期化.
	 */
	private void initField() {
		this.exdPathGroupManager = null;
		// Starts empty, which is trivially sorted, so binary searches and sorted inserts work from
		// the first call.
		this.createPathGroupList = new ArrayList<SJmoExdPathGroupInfo>();
		this.newPathGroupId = 0;
		this.rscPathGrpUtil = null;
	}

	// ************************************************
	// フィールドアクセサ
	// ************************************************
	/**
	 * パスグループ管理サービス参照.
	 * @return SJmoExdPathGroupInfoMgr
	 */
	private SJmoExdPathGroupInfoMgr getExdPathGroupManager() {
		return this.exdPathGroupManager;
	}

	/**
	 * 新規登録したパスグループ一覧情報の取得.
	 * @return 新規登録したパスグループ一覧情報<br>
	 */
	public List<SJmoExdPathGroupInfo> getCreatePathGroupList() {
		return this.createPathGroupList;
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

		SJmoGetKind_IF kind = new SJmoGetExdPathGroupInfoMgr();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = Collections.emptyList();
		SJmoGetDirect direct =
					new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper wrapper =
					new SJctrGetDirectWrapper(direct);
		retList.add(wrapper);

		kind = new SJmoGetRscUtilExdPathGrp();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		wrapper = new SJctrGetDirectWrapper(direct);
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

		// Get(SJmoExdPathGroupInfoMgr)
		nullKey = SJmoGetExdPathGroupInfoMgr.class.getName();
		// The key is the fully qualified name of the kind class requested in getModelDirect; a
		// missing or empty list leaves the previous value, which is null before the first
		// delivery.
		valueList = models.get(nullKey);
		if ((valueList != null) && (valueList.size() > 0)) {
			this.exdPathGroupManager =
						(SJmoExdPathGroupInfoMgr)valueList.get(0);
		}
		// RscUtilExPathGrp
		nullKey = SJmoGetRscUtilExdPathGrp.class.getName();
		valueList = models.get(nullKey);
		if((valueList != null) && (valueList.size() > 0)){
			this.rscPathGrpUtil =
						(SJmoRscUtilExPathGrp)valueList.get(0);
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
	public void initialize() throws SJcException {
		return;
	}

	// ************************************************
	// 管理系処理
	// ************************************************
	// --------------------
	// サービスGet
	// --------------------
	/**
	 * すべてのパスグループ一覧情報取得.
	 * @return すべてのパスグループ一覧情報<br>
	 * 		未取得の場合は空のList<br>
	 */
	public List<SJmoExdPathGroupInfo> getPathGroupList() {
		// Stays an immutable empty list when no manager has been delivered, so callers must not
		// add to the result.
		List<SJmoExdPathGroupInfo> retList = Collections.emptyList();
		SJmoExdPathGroupInfoMgr pathGroupManager =
					getExdPathGroupManager();
		if (pathGroupManager != null) {
			retList = pathGroupManager.getAlExdPathGroupInfo();
		}
		return retList;
	}

	/**
	 * サブシステムIDに紐づくすべてのパスグループ一覧情報取得.
	 * @param subsystemId サブシステムID
	 * @return すべてのパスグループ一覧情報<br>
	 * 		未取得の場合は空のList<br>
	 */
	public List<SJmoExdPathGroupInfo> getPathGroupListOfSubsystemId(
				int subsystemId) {
		List<SJmoExdPathGroupInfo> retList = Collections.emptyList();
		SJmoExdPathGroupInfoMgr pathGroupManager =
					getExdPathGroupManager();
		if (pathGroupManager != null) {
			retList = pathGroupManager.getAlPathGroupInfoOfSubsystemId(
						subsystemId);
		}
		return retList;
	}

	/**
	 * パスグループ一覧情報取得.
	 * @param pathGroupId パスグループID
	 * @return 対象のパスグループ一覧情報<br>
	 * 		未取得の場合はnull<br>
	 */
	public SJmoExdPathGroupInfo getPathGroupInfo(
				int pathGroupId) {
		SJmoExdPathGroupInfo retInfo = null;
		SJmoExdPathGroupInfoMgr pathGroupManager =
					getExdPathGroupManager();
		if (pathGroupManager != null) {
			retInfo = pathGroupManager.getExdPathGroupInfo(pathGroupId);
		}
		// Falls back to session-created groups, so an ID created here but not yet in the model is
		// still found.
		if(retInfo == null){
			retInfo = getCreatePathGroupInfo(pathGroupId);
		}
		return retInfo;
	}

	/**
	 * 新規登録したパスグループ一覧情報を取得.
	 * @param pathGroupId パスグループID
	 * @return 対象のパスグループ一覧情報<br>
	 * 		未取得の場合はnull<br>
	 */
	private SJmoExdPathGroupInfo getCreatePathGroupInfo(int pathGroupId){
		SJmoExdPathGroupInfo retInfo = null;
		List<SJmoExdPathGroupInfo> list = getCreatePathGroupList();
		int index =
				Collections.binarySearch(list, pathGroupId, PATHGROUP_COMP);
		if(index >= 0){
			retInfo = list.get(index);
		}
		return retInfo;
	}

	// --------------------
	// サービスCreate
	// --------------------
	/**
	 * 新規登録パスグループIDの取得.
	 * @return 新規登録する使用してないパスグループID<br>
	 */
	public int getNewPathGroupId(){
		int pathGroupId = getNewPathGroupId(this.newPathGroupId);
		return pathGroupId;
	}

	/**
	 * 使用されていないパスグループID取得.
	 * @param startId 開始ID
	 * @return 使用してないパスグループID<br>
	 * 		存在しない場合は-1<br>
	 */
	public int getNewPathGroupId(int startId){
		int newId = startId;
		// Scans upward one ID at a time; for example, with start 3 and IDs 3 and 4 taken, 5 is
		// returned. A start above PATHGROUPID_MAX returns -1 at once, and a negative start fails
		// the check and steps up until it reaches 0.
		while((newId <= SJctrExtUtility.PATHGROUPID_MAX)
			&& (checkPathGroupId(newId) == false)){
			newId++;
		}
		if(newId > SJctrExtUtility.PATHGROUPID_MAX){
			newId = -1;
		}
		return newId;
	}

	/**
	 * 新規生成パスグループ一覧情報の生成.
	 * @param subsystemId 所属サブシステムID
	 * @return 生成したパスグループ一覧情報<br>
	 */
	public SJmoExdPathGroupInfo createPathGroupInfo(
				int subsystemId){
		// If no ID is free this gets -1, which fails the range check in the next call, so null is
		// returned.
		int pathGroupId = getNewPathGroupId();
		return createPathGroupInfo(subsystemId, pathGroupId);
	}

	/**
	 * 新規生成パスグループ一覧情報の生成.
	 * @param subsystemId 所属サブシステムID
	 * @param pathGroupId パスグループID
	 * @return 生成したパスグループ一覧情報<br>
	 */
	public SJmoExdPathGroupInfo createPathGroupInfo(
				int subsystemId,
				int pathGroupId){
		// The requested ID must itself be free; otherwise nothing is created and null is returned.
		if(checkPathGroupId(pathGroupId) == false){
			return null;
		}
		// Because pathGroupId already passed the free check, this search stops at pathGroupId
		// itself, so newId equals the requested ID.
		int newId = getNewPathGroupId(pathGroupId);
		// Advances the hint only when the new ID is the lowest free one; with hint 0 and 0 free, a
		// request for 0 moves it to 1, while a request for 7 with 2 still free leaves it at 2.
		if(newId == getNewPathGroupId()){
			this.newPathGroupId = newId + 1;
		}
		EXDPathGroup rmiPathGroup =
					new EXDPathGroup(
							newId,// int pathGroupID
							DEFAULT_NICKNAME,// String nickName
							subsystemId,// int subsystemID
							DEFAULT_PATHMODE);// byte pathMode
		SJmoExdPathGroupInfo newPathGroup =
					new SJmoExdPathGroupInfo(rmiPathGroup);
		setResource(newPathGroup);
		addCreatePathGroupInfo(newPathGroup);

		return newPathGroup;
	}

	/**
	 * 既存パスグループ一覧情報の登録.
	 * @param pathGroup 登録するパスグループ情報
	 * @return 生成したパスグループ一覧情報<br>
	 */
	public SJmoExdPathGroupInfo createPathGroupInfo(
				SJmoExdPathGroupInfo pathGroup){
		// Registers an entry built elsewhere under its own ID, with the same free check and hint
		// update as the ID-based overload.
		int pathGroupId = pathGroup.getRmiExdPathGroupInfo().getPathGroupID();
		if(checkPathGroupId(pathGroupId) == false){
			return null;
		}
		if(pathGroupId == getNewPathGroupId()){
			this.newPathGroupId = pathGroupId + 1;
		}
		addCreatePathGroupInfo(pathGroup);
		return pathGroup;
	}

	/**
	 * 新規登録したパスグループ追加.
	 * @param pathGroup 登録するパスグループ一覧
	 */
	private void addCreatePathGroupInfo(SJmoExdPathGroupInfo pathGroup){
		// When the entry is absent, binarySearch returns -(insertion point) - 1; with IDs [1, 4],
		// adding 3 gives -2, which becomes insert index 1 and keeps the list sorted.
		int index =
				Collections.binarySearch(this.createPathGroupList,
							pathGroup, PATHGROUP_COMP);
		int insertIndex;
		if(index < 0){
			insertIndex = -(index + 1);
		}else{
			insertIndex = index;
		}
		this.createPathGroupList.add(insertIndex, pathGroup);
		return;
	}

	/**
	 * 使用されていないパスグループIDチェック.
	 * @param id パスグループID
	 * @return 使用してないパスグループIDの場合true<br>
	 */
	public boolean checkPathGroupId(int id){
		// IDs outside 0 to PATHGROUPID_MAX are never free.
		if((id < 0) ||
			(SJctrExtUtility.PATHGROUPID_MAX < id)){
			return false;
		}

		List<SJmoExdPathGroupInfo> modelList =
					getPathGroupList();
		int index =
				Collections.binarySearch(modelList, id, PATHGROUP_COMP);
		// Taken by an existing model group.
		if(index >= 0){
			return false;
		}
		List<SJmoExdPathGroupInfo> createList =
					getCreatePathGroupList();
		int createIndex =
				Collections.binarySearch(createList, id, PATHGROUP_COMP);
		// Taken by a group created in this session.
		if(createIndex >= 0){
			return false;
		}

		// Any nonzero result from the resource utility marks the ID as unusable.
		if(this.rscPathGrpUtil.chkExPathGrpID(id) != 0){
			return false;
		}

		return true;
	}

	/**
	 * パスグループ情報の削除.
	 * @param pathGroup パスグループ一覧情報
	 * @return 削除したインデックス<br>
	 */
	public int removePathGroupInfo(SJmoExdPathGroupInfo pathGroup){
		// Only session-created groups can be removed; a group that exists only in the model is
		// left alone, and the negative binarySearch value is returned.
		int index =
				Collections.binarySearch(this.createPathGroupList,
							pathGroup, PATHGROUP_COMP);
		if(index >= 0){
			this.createPathGroupList.remove(index);
			setResource(pathGroup);
			int removeId =
						pathGroup.getRmiExdPathGroupInfo().getPathGroupID();
			// Lowers the hint to the freed ID so the next search can reuse it; with hint 5,
			// removing 2 sets it to 2.
			if(this.newPathGroupId > removeId){
				this.newPathGroupId = removeId;
			}
		}
		return index;
	}

	// --------------------
	// その他
	// --------------------
	/**
	 * パスグループ情報へのリソース設定(現在は処理なし).
	 * @param pathGroup 設定するパスグループ情報
	 */
	private void setResource(SJmoExdPathGroupInfo pathGroup){
		return;
	}

}

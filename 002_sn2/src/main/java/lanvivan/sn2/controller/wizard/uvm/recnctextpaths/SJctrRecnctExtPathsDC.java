/*
 * Backs the wizard screen that reconnects external physical paths. checkStartData first confirms
 * that the cached selection list is non-empty and holds only SJmoExdPhysicalPathInfo objects.
 * checkConstructData then calls checkModelData, which loads the manager caches requested through
 * getModelDirect into the fields and builds the sorted RSG lists. It then checks that each
 * selected path and its target port still exist, that the paths do not mix iSCSI and other port
 * kinds, and that no resource group blocks them. On finish, checkEndData widens the selection to
 * every path sharing an initiator port or a target WWN, repeats the RSG checks and caches the
 * confirmation data, so the construct-time checks must run before it.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrByTargetDataModel;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathStatusInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Each check failure is reported by throwing an SJcException built from an SJctrError, not by
 * returning false. The error codes used are the public int constants below.
 */
public class SJctrRecnctExtPathsDC extends SJctrUvmWizardDataController {
	/** ディスプレイＩＤ */
	private static final int DISP_ID = 17829905;
	/**
	 * Key under which initDataModel registers byTargetDataModel, the model that holds the user's
	 * choice between reconnecting by port and by WWN.
	 */
	protected final static String KEY_RECONNECTINFO = "COM_RECONNECTINFO";
	/**
	 * Looked up on the parent screen's data controller, not on this one; that table model is
	 * handed to the error dialog in checkConstructData.
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	/** タイトル */
	public static final String TITLE = "DISP_DI101S_TITLE";

	// 外部物理パス情報
	List<SJmoExdPhysicalPathInfo> exdPhysicalPathList = null;
	// 外部物理パス情報マネージャ
	List<SJmoExdPhysicalPathInfoMgr> exdPhysicalPathMgrList = null;
	// 外部ターゲットポート情報マネージャ
	List<SJmoExdTargetPortInfoMgr> exdTargetPortMgrList = null;
	// 外部パスグループ情報マネージャ
	List<SJmoExdPathGroupInfoMgr> exdPathGrpMgrList = null;
	// 外部サブシステム情報マネージャ
	List<SJmoExdSubsystemInfoMgr> exdSubsystemMgrList = null;
	// 外部プロファイル情報マネージャ
	List<SJmoExdProfileInfoMgr> exdProfileMgrList = null;
	// ポートマネージャ
	List<SJmoPortDetail> portDetailList = null;
	// 外部パスステータス情報マネージャ
	List<SJmoExdPathStatusInfoMgr> exdPathStatusMgrList = null;
	// 外部ボリュームマネージャ
	SJmoExdVolumeInfoMgr exdVolMgr = null;
	// RSGユーティリティクラス
	SJctrResourceGroupUtility rsgUtil = null;

	/**再接続不可なポートリスト**/
	protected List<SJmoPortIndex> unUsablePortList = Collections.emptyList();
	/**再接続不可なボリュームリスト**/
	protected List<SJmoPgIndex> unUsablePgList = Collections.emptyList();
	
	/** パス再設定画面データモデル **/
	private SJctrByTargetDataModel byTargetDataModel = null;
	
	/**
	 * Zero means no error. checkStartData compares against it, and the SJctrError objects used by
	 * the RSG checks start with it until setError replaces it.
	 */
	public static int RESULT_NORMAL = 0;
	/**パラメータなし(DI100S系上位からのチェック用) **/
	public static int RECNCTEXTPATHS_NOT_FOUND_PARAM = 107001;
	/**モデルデータなし(DI100S系上位からのチェック用) **/
	public static int RECNCTEXTPATHS_NOT_FOUND_MODEL = 107018;
	/**外部パスなし(DI133S用のチェック)**/
	public static int RECNCTEXTPATHS_NOT_EQUIP_PATH = 106526;
	/**外部ターゲットなし(DI133S用のチェック)**/
	public static int RECNCTEXTPATHS_NOT_EQUIP_TARGET = 106528;
	/**使用不可なRSGポート(選択単位:path)**/
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT = 105267;
	/**使用不可なRSGのPG(選択単位:path)**/
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPG = 105275;
	/**使用不可なRSGポート(選択単位:WWN)**/
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2 = 105273;
	/**使用不可なRSGのPG(選択単位:WWN)**/
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPG_WWN2 = 105274;
	/**1つのイニシエータポートに使用不可なRSGポートが含まれる(選択単位:path)**/
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2 = 105276;
	/**1つの外部LUに使用不可なRSGのPGが含まれる(選択単位:path)**/
	public static int RECNCTEXTPATHS_UNUSABLE_RSGPG_PATH2 = 105277;
	/** 再接続選択時にISCSIなパスとそれ以外のパスをまたがって選択**/
	public static int RECNCTEXTPATHS_SELECT_PORT_KIND_MIX = 205149;
	
	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrRecnctExtPathsDC() throws SJcException {
		// Delegates so that both constructors share the registration of data models and the
		// manager.
		this(DISP_ID);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param dispId
	 *            ディスプレイID
	 * @throws SJcException
	 */
	public SJctrRecnctExtPathsDC(int dispId) throws SJcException {
		super(dispId);
		// Data models are registered before the manager. Both run inside the constructor, after
		// super(dispId).
		initDataModel();
		initManager();
	}

	/**
	 * ディスプレイ名を取得します。
	 * 
	 * @return ディスプレイ名
	 */
	@Override
	public String getDispName() {
		// The title text comes from the guidance lookup under "UVM" with the TITLE key, not from a
		// literal.
		return this.getComUtility().getGuidance("UVM",
				TITLE);
	}

	/**
	 * データモデルの初期化を行います。
	 */
	protected void initDataModel() {
		// The reference is kept in a field because getTargetPhysicalPathList reads the selection
		// mode from it at finish time.
		byTargetDataModel = new SJctrByTargetDataModel();
		addDataObjectModel(KEY_RECONNECTINFO, byTargetDataModel);

		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * データオブジェクトモデルを作成します。（OVERRIDE）
	 * <p>
	 * データーモデル生成、追加時に使用します。
	 * 
	 */
	@Override
	public void makeDataModel() {
		// The superclass runs first, so the cast below relies on the "COM_FOOTER" model added in
		// initDataModel already being present.
		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Turns off the change check on the FINISH footer button only; the other footer buttons
		// are left as the superclass set them.
		finishButton.setChangeCheck(false);
		
	}
	
	/**
	 * コンストラクト後チェック(各データオブジェクトコントローラーで実装)
	 * 
	 * @return true:成功 false:失敗
	 * 
	 * @throws SJcException
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		int errorCode = RESULT_NORMAL;
		//上位画面からのダイナミックキャッシュの引き継ぎチェック
		List<?> targetList = (List<?>)this.getCache(SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA);
		// A null or empty cache entry counts as a missing parameter, the same as a list holding
		// the wrong element type.
		if(targetList != null && targetList.size() != 0) {
			for(Object targetObj : targetList) {
				// The loop does not stop at the first wrong element; any wrong element leaves
				// errorCode at NOT_FOUND_PARAM, which gives the same result.
				if(! (targetObj instanceof SJmoExdPhysicalPathInfo) ) {
					errorCode = RECNCTEXTPATHS_NOT_FOUND_PARAM;
				}
			}
		} else {
			errorCode = RECNCTEXTPATHS_NOT_FOUND_PARAM;
		}
		if(errorCode != RESULT_NORMAL) {
			// Any failure throws, so this method only ever returns true.
			SJctrError err = new SJctrError(6, 22, errorCode);
			SJcException exp = err.createException();
			throw exp;
		}
		return ret;
	}

	/**
	 * 画面起動後チェック（各データオブジェクトコントローラーで実装）
	 * 
	 * @return true:成功 false:失敗
	 * @throws SJcException
	 */
	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		List<?> dat = (List<?>)this.getCache(SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA);
		// The unchecked cast relies on checkStartData having already verified every element type
		// in the same cache entry.
		exdPhysicalPathList = (List<SJmoExdPhysicalPathInfo>)dat;
		//チェック用モデルデータ取得
		checkModelData();
		
		//親画面からのモデルデータ取得(チェック用)
		SJctrDataController parentDC = this.getWizardWindow().getParentDC();
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		//エラー情報
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(exdPhysicalPathList.size());
		
		//外部物理パスの存在チェック
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
		//接続ポートのISCSI判定結果の集合
		Set<Boolean> chkPortKindSet = new HashSet<Boolean>();
		//存在チェック対象の外部物理パスをループ
		for(SJmoExdPhysicalPathInfo exdPhysicalPath: exdPhysicalPathList) {
			//OK:true NG:false
			boolean result = true;
			//存在しない場合のチェック
			if(physicalPathMgr.getAlExdPhysicalPathInfo().size() == 0) {
				result = false;
			} else {
				//存在するかもしれない場合の追加チェック
				int exdPhysicalPathId = exdPhysicalPath.getRmiExdPhysicalPathInfo().getId();
				// The id of the cached selection is looked up in freshly fetched manager data;
				// null means the path has since disappeared.
				SJmoExdPhysicalPathInfo moExdPhysicalPath = physicalPathMgr.getExdPhysicalPathInfo(exdPhysicalPathId);
				if(moExdPhysicalPath == null) {
					result = false;
				}
			}
			//存在しない場合の処理
			if(result == false) {
				ret = false;
				// A missing path is recorded but does not stop the loop, which keeps collecting
				// errors and port kinds.
				SJctrError errInfo = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_EQUIP_PATH);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
				errList.add(errData);
			}
			//ポート種別判定用の接続ポートのISCSI判定
			SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(exdPhysicalPath, portDetailList);
			if(portDtl != null) {
				chkPortKindSet.add(SJctrPortUtility.isIscsiPort(portDtl));
			}
		}
		//パス種別が複合であった場合
		if(chkPortKindSet.size() != 1) {
			SJctrError errInfo = new SJctrError(6, 22, RECNCTEXTPATHS_SELECT_PORT_KIND_MIX);
			SJcException exp = errInfo.createException();
			throw exp;
		}
		
		//外部ターゲットポート(WWN)の存在チェック
		if(ret) {
			SJmoExdTargetPortInfoMgr targetPortMgr = exdTargetPortMgrList.get(0);
			//存在チェック対象の外部物理パスをループ
			for(SJmoExdPhysicalPathInfo exdPhysicalPath: exdPhysicalPathList) {
				//OK:true NG:false
				boolean result = true;
				//存在しない場合のチェック
				if(targetPortMgr.getAlExdTargetPortInfo().size() == 0) {
					result = false;
				} else {
					//存在するかもしれない場合の追加チェック
					int wwnId = exdPhysicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
					SJmoExdTargetPortInfo moExdTargetPortInfo = targetPortMgr.getExdTargetPortInfo(wwnId);
					if(moExdTargetPortInfo == null) {
						result = false;
					}
				}
				//存在しない場合の処理
				if(result == false) {
					ret = false;
					SJctrError errInfo = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_EQUIP_TARGET);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
					errList.add(errData);
				}
			}
		}

		//RSG関係チェック
		if(ret) {
			SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
			List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
			//各外部パスループ
			for(SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList) {
				// A fresh error object is made for each path because checkRsg writes its code into
				// it, and each row in the dialog keeps its own code.
				SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);
				if(!checkRsg(exdPhysicalPath, exdVolMgr, pathGrpList, rsgUtil, errInfo)) {
					ret = false;
					SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
					errList.add(errData);
				}
			}
		}
		
		//エラーあればダイアログ表示
		if(! ret) {
			// The error dialog controller gets the parent table together with the per-path errors.
			// The exception then carries the dialog through setErrDisp, so throwing it both
			// reports the representative error and opens the dialog.
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			SJctrError representErrorInfo = errDc.getRepresentativeError(errList, 5);
			SJcException exp = representErrorInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		
		
		// Reached only when every check passed, so the value is always true here.
		return ret;
	}

	/**
	 * 画面起動後チェック用モデルデータ取得
	 */
	protected void checkModelData() {
		boolean result = true;
		// These defaults are only placeholders; the nested checks below replace them or the method
		// throws before they are used.
		List<SJmoExdVolumeInfoMgr> exdVolMgrList = Collections.emptyList();
		List<?> rsgInfoList = Collections.emptyList();
		// 外部物理パスマネージャ
		exdPhysicalPathMgrList = (List<SJmoExdPhysicalPathInfoMgr>) getCache(SJmoGetExdPhysicalPathInfoMgr.class);
		// Each cache is read only when the previous one was present, so the first missing entry
		// logs one warning and skips the rest.
		if (exdPhysicalPathMgrList == null || exdPhysicalPathMgrList.isEmpty()) {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdPhysicalPathInfoMgr is null or Empty.");
			result = false;
		} else {
			// 外部ターゲットポートマネージャ
			exdTargetPortMgrList = (List<SJmoExdTargetPortInfoMgr>) getCache(SJmoGetExdTargetPortInfoMgr.class);
			if (exdTargetPortMgrList == null || exdTargetPortMgrList.isEmpty()) {
				SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdTargetPortInfoMgr is null or Empty.");
				result = false;
			} else {
				// 外部パスグループマネージャ
				exdPathGrpMgrList = (List<SJmoExdPathGroupInfoMgr>) getCache(SJmoGetExdPathGroupInfoMgr.class);
				if (exdPathGrpMgrList == null || exdPathGrpMgrList.isEmpty()) {
					SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdPathGroupInfoMgr is null or Empty.");
					result = false;
				} else {
					// 外部サブシステムマネージャ
					exdSubsystemMgrList = (List<SJmoExdSubsystemInfoMgr>) getCache(SJmoGetExdSubsystemInfoMgr.class);
					if (exdSubsystemMgrList == null || exdSubsystemMgrList.isEmpty()) {
						SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdSubsystemInfoMgr is null or Empty.");
						result = false;
					} else {
						// 外部プロファイルマネージャ
						exdProfileMgrList = (List<SJmoExdProfileInfoMgr>) getCache(SJmoGetExdProfileInfoMgr.class);
						if (exdProfileMgrList == null || exdProfileMgrList.isEmpty()) {
							SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdProfileInfoMgr is null or Empty.");
							result = false;
						} else {
							// ポートマネージャ
							portDetailList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
							// Only null is rejected here; unlike the manager lists, an empty port
							// detail list is accepted.
							if (portDetailList == null) {
								SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoPortDetail is null or Empty.");
								result = false;
							} else {
								// 外部パスステータスマネージャ
								exdPathStatusMgrList = (List<SJmoExdPathStatusInfoMgr>) getCache(SJmoGetExdPathStatusInfoMgr.class);
								if (exdPathStatusMgrList == null || exdPathStatusMgrList.isEmpty()) {
									SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdPathStatusInfoMgr is null or Empty.");
									result = false;
								} else {
									// 外部ボリュームマネージャ
									exdVolMgrList = (List<SJmoExdVolumeInfoMgr>) getCache(SJmoGetExdVolumeInfoMgr.class);
									if (exdVolMgrList == null || exdVolMgrList.size() == 0) {
										SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoExdVolumeInfoMgr is null or Empty.");
										result = false;
									} else {
										// RSGを取得
										rsgInfoList = this.getCache(SJmoGetRSGgetAllRsgs.class);
										if(rsgInfoList == null || rsgInfoList.size() == 0) {
											SJctrLogUty.warn(this.getClass().getSimpleName(), "checkModelData", "SJmoRSGgetAllRsgs is null or Empty.");
											result = false;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Whichever cache was missing, the same NOT_FOUND_MODEL error is thrown; the warning log
		// shows which one it was.
		if(!result) {
			SJctrError err = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_FOUND_MODEL);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first volume manager and the first RSG entry are used.
		exdVolMgr = exdVolMgrList.get(0);
		rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgInfoList.get(0));
		//RSGポートリスト(ソート済み)取得
		unUsablePortList = SJctrExtUtility.getImpossibleExdPortList(exdPhysicalPathMgrList.get(0), rsgUtil);
		
		//RSGのPGリスト(ソート済み)取得
		unUsablePgList = SJctrExtUtility.getImpossibleExdPgList(exdVolMgr, rsgUtil);
		
	}

	/**
	 * 完了時のチェック処理を行います。
	 * <p>
	 * 確認対象の変更があるか、入力に対してチェックを行います。
	 * 
	 * @return true クエリ実行、false 実行中止
	 */
	@Override
	public boolean checkEndData() {
		// The result is always true; any failure arrives as an exception from
		// getTargetPhysicalPathList.
		boolean ret = true;
		//選択状況からパスを取得
		List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = getTargetPhysicalPathList();
		//conformationScreenData作成
		createConfirmData(targetPhysicalPathInfoList);
		return ret;
	}
	
	/**
	 * 選択状況から再接続対象の外部パスを取得(さらにRSG検証を行う)
	 * 
	 * @return 再接続対象の外部パスのリスト
	 */
	protected List<SJmoExdPhysicalPathInfo> getTargetPhysicalPathList() {
		List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = Collections.emptyList();
		// The port choice is tested first, so if both flags were set, the WWN path would not be
		// taken.
		if (byTargetDataModel.isSelectPorts()) {
			//ポート選択時の対象パス取得
			targetPhysicalPathInfoList = getPhysicalPathInfoByPorts(exdPhysicalPathList);
		} else if (byTargetDataModel.isSelectWwns()) {
			//ターゲット選択時の対象パス取得
			targetPhysicalPathInfoList = getPhysicalPathInfoByWwns(exdPhysicalPathList);
		}
		else {
			// With neither choice made, the list is empty, the loop below does nothing, and an
			// empty list goes to the confirmation data.
			targetPhysicalPathInfoList = new ArrayList<SJmoExdPhysicalPathInfo>(0);
		}
		
		
		//RSG関係チェック
		SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
		List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
		// A single error object is reused because the first failing path throws at once, so only
		// one code is ever set on it.
		SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);
		//各外部パスループ
		for(SJmoExdPhysicalPathInfo physicalPath : targetPhysicalPathInfoList) {
			// For each path, the port check runs before the PG check. The error codes differ only
			// by selection mode: PATH2 codes for ports and WWN2 codes for targets.
			if (byTargetDataModel.isSelectPorts()) {
				if(!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
				if(!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)) {
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG_PATH2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
			} else {
				if(!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
				if(!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)) {
					errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG_WWN2);
					SJcException exp = errInfo.createException();
					throw exp;
				}
			}
		}

		return targetPhysicalPathInfoList;

	}

	/**
	 * 確認画面データ作成
	 * 
	 * @param targetPhysicalPathInfoList
	 */
	protected void createConfirmData(List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList) {
		// Bundles the target paths with the subsystem, profile and target port managers and the
		// port details loaded in checkModelData.
		SJctrMainteExtPathsConfirmData confirmData = new SJctrMainteExtPathsConfirmData();
		confirmData.setExdPhysicalPathInfo(targetPhysicalPathInfoList);
		confirmData.setExdSubsystemInfoMgr(exdSubsystemMgrList);
		confirmData.setExdProfileInfoMgr(exdProfileMgrList);
		confirmData.setExdTargetPortInfoMgr(exdTargetPortMgrList);
		confirmData.setPortDetail(portDetailList);
		List<SJctrMainteExtPathsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtPathsConfirmData>();
		confirmDataList.add(confirmData);
		// Stored as a one-element list under the confirmation data class key.
		putCache(SJctrMainteExtPathsConfirmData.class, confirmDataList);
	}
	
	/**
	 * 選択された外部パスのイニシエータポートにつながるパスを全て取得します。
	 * 
	 * @param physicalPathinfoList  List<SJmoExdPhysicalPathInfo>  DI101S画面の選択情報を保存しているリスト
	 * @return List<SJmoExdPhysicalPathInfo>  ポートを含むパスのリスト
	 */
	protected List<SJmoExdPhysicalPathInfo> getPhysicalPathInfoByPorts(List<SJmoExdPhysicalPathInfo> physicalPathinfoList ) {
		// Holds the initiator port ids already expanded, so that each port's paths are added only
		// once.
		HashSet<Integer> port = new HashSet<Integer>(physicalPathinfoList.size());
		List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();
		
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
		for(SJmoExdPhysicalPathInfo pathInfo :physicalPathinfoList) {
			
			int portId = pathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			//ポートにつながるパス全て取得
			List<SJmoExdPhysicalPathInfo> getList = physicalPathMgr.getAlPhysicalPathInfoOfInitiatorPortId(portId);
			
			//リストにないponrtIdがあればDisp画面表示用リストへ追加
			//リスト内にすでにあるPortIdを持つものがあれば何もしない。
			if(!port.contains(portId)) {
				// Example: selected paths on ports 3, 3 and 5 add all paths of port 3 once, then
				// all paths of port 5. The result keeps the order in which each port first
				// appears.
				retList.addAll(getList);
			}
			port.add(portId);
		}
		return retList;
	}
	
	/**
	 * 選択された外部パスのターゲット(WWN)につながるパスを全て取得します。
	 * 
	 * @param physicalPathinfoList  List<SJmoExdPhysicalPathInfo>  DI101S画面の選択情報を保存しているリスト
	 * @return List<SJmoExdPhysicalPathInfo>  ターゲット(WWN)を含むパスのリスト
	 */
	private List<SJmoExdPhysicalPathInfo> getPhysicalPathInfoByWwns(List<SJmoExdPhysicalPathInfo> physicalPathinfoList ) {
		// Works like getPhysicalPathInfoByPorts, but groups by target port id, so each WWN's paths
		// are added at most once.
		HashSet<Integer> wwn = new HashSet<Integer>(physicalPathinfoList.size());
		List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();
		
		SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
		for(SJmoExdPhysicalPathInfo pathInfo :physicalPathinfoList) {
			
			int wwnId = pathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
			//WWNにつながるパス全て取得
			List<SJmoExdPhysicalPathInfo> getList = physicalPathMgr.getAlPhysicalPathInfoOfTargetPortId(wwnId);
			
			//リスト内にすでにあるWWNIdを持つものがあれば何もしない。
			if(!wwn.contains(wwnId)) {
				// Only the first selected path with a given target port id contributes that WWN's
				// paths.
				retList.addAll(getList);
			}
			wwn.add(wwnId);
		}
		return retList;
	}
	
	/**
	 * マネージャの初期化を行います。
	 */
	private void initManager() {
		// Registers the physical path manager class with the superclass by class reference.
		addManager(SJctrPhysicalPathManager.class);

	}
	
	/**
	 * モデルダイレクトのセットを得ます
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Starts from the superclass set and adds one request per model kind. The manager kinds
		// are the same classes that checkModelData uses as cache keys.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		
		// ポートマネージャ
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		// Every request below is built the same way, with a null range and an empty filter list,
		// so no range or search term narrows the fetch.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));
		
		// 外部ターゲットポートマネージャ
		SJmoGetKind_IF kind1 = new SJmoGetExdTargetPortInfoMgr();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1= new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1= new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));
		
		// 外部パスマネージャ
		SJmoGetKind_IF kind2 = new SJmoGetExdPhysicalPathInfoMgr();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));
		
		// 外部パスグループマネージャ
		SJmoGetKind_IF kind3 = new SJmoGetExdPathGroupInfoMgr();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));
		
		// 外部サブシステムマネージャ
		SJmoGetKind_IF kind4 = new SJmoGetExdSubsystemInfoMgr();
		SJmoGetRange_IF range4 = null;
		ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));
		
		// 外部プロファイルマネージャ
		SJmoGetKind_IF kind5 = new SJmoGetExdProfileInfoMgr();
		SJmoGetRange_IF range5 = null;
		ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
		set.add(new SJctrGetDirectWrapper(direct5));
		
		// 外部ボリュームマネージャ
		SJmoGetKind_IF kind6 = new SJmoGetExdVolumeInfoMgr();
		SJmoGetRange_IF range6 = null;
		ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
		set.add(new SJctrGetDirectWrapper(direct6));
		
		// The RSG kind feeds rsgInfoList in checkModelData, from which the
		// SJctrResourceGroupUtility is built.
		SJmoGetKind_IF kind7 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range7 = null;
		ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct7 = new SJmoGetDirect(kind7,range7, filterList7);
		set.add( new SJctrGetDirectWrapper(direct7));

		// LDEV details are requested in the same way, with no range or filter.
		SJmoGetKind_IF kind8 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range8 = null;
		ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct8 = new SJmoGetDirect(kind8,range8, filterList8);
		set.add( new SJctrGetDirectWrapper(direct8));
		
		// 外部パスステータスマネージャ
		SJmoGetKind_IF kind9 = new SJmoGetExdPathStatusInfoMgr();
		SJmoGetRange_IF range9 = null;
		ArrayList<SJmoSearchTerm_IF> filterList9 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct9 = new SJmoGetDirect(kind9, range9, filterList9);
		set.add(new SJctrGetDirectWrapper(direct9));
		
		// The returned set is the superclass set with these ten requests added.
		return set;
	}
	
	/**
	 * RSGをチェックします。
	 * 
	 * @param physicalPath 外部パス情報
	 * @param exdVolMgr 外部ボリューム情報マネージャ
	 * @param pathGrpList 外部パスグループ情報リスト
	 * @param rsgUtil RSGユーティリティクラス
	 * @param errInfo エラー情報クラス
	 * @return true:再接続可能 false:再接続不可能
	 */
	private boolean checkRsg(SJmoExdPhysicalPathInfo physicalPath, SJmoExdVolumeInfoMgr exdVolMgr,
			List<SJmoExdPathGroupInfo> pathGrpList, SJctrResourceGroupUtility rsgUtil, SJctrError errInfo) {
		// The port is checked first; the PG check runs only if the port passed, so errInfo ends
		// with at most one code. Example: a path whose port is usable but whose external LU sits
		// on a blocked PG gets RECNCTEXTPATHS_UNUSABLE_RSGPG.
		boolean result = true;
		if(!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)){
			result = false;
			//外部パスで使用されている内部ポートは使用不可のである場合
			errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT);
		}else if(!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)){
			//外部パスに紐づいている外部LUで使用されているPGが使用不可のである場合
			result = false;
			errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG);
		}
		return result;
	}

	/**
	 * 外部パスで使用されている内部ポートが使用不可かをチェックします。
	 * 
	 * @param physicalPath 外部パス情報
	 * @param rsgUtil RSGユーティリティクラス
	 * @return true:使用可能 false:使用不可能である。
	 */
	boolean isUsablePhysicalPathAtPort(SJmoExdPhysicalPathInfo physicalPath, SJctrResourceGroupUtility rsgUtil){
		boolean result = true;
		// An empty list skips the search, so every path passes when no port is blocked.
		if(!unUsablePortList.isEmpty()){
			SJmoPortIndex portIndex = new SJmoPortIndex();
			// The probe carries only the initiator port id, narrowed to short, so the search
			// depends on how SJmoPortIndex compares that field.
			portIndex.setSPort((short)physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId());
			// A non-negative index from binarySearch means the port is in the blocked list. This
			// is correct only while unUsablePortList is sorted by SJmoPortIndex's natural
			// ordering.
			if(Collections.binarySearch(unUsablePortList,portIndex) >= 0){
				//外部パスで使用されている内部ポートは使用不可のである場合
				result = false;
			}
		}
		return result;
	}

	/**
	 * 外部パスで使用されている外部LUのPGが使用不可かをチェックします。
	 * 
	 * @param physicalPath 外部パス情報
	 * @param exdVolMgr 外部ボリューム情報マネージャ
	 * @param pathGrpList 外部パスグループ情報リスト
	 * @param rsgUtil RSGユーティリティクラス
	 * @return true:使用可能 false:使用不可能である。
	 */
	boolean isUsablePhysicalPathAtExtVol(SJmoExdPhysicalPathInfo physicalPath, SJmoExdVolumeInfoMgr exdVolMgr, 
			List<SJmoExdPathGroupInfo> pathGrpList, SJctrResourceGroupUtility rsgUtil) {
		boolean result = true;
		// Skipped when no PG is blocked, so the method then returns true without reading path
		// group or volume data.
		if(!unUsablePgList.isEmpty()){
			SJctrExtUtility extUtil = this.getComUtility().getExtUtility();
			//外部パスグループ情報リストの取得を行う。
			int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();
			// Picks the path groups that contain this physical path's id, since a path can reach
			// external LUs only through its groups.
			List<SJmoExdPathGroupInfo> pathGrpphysicalPathList = extUtil.getPathGroupListPhysicalPath(pathGrpList, physicalPathId);
			//外部パスグループ情報リストループ
			for(SJmoExdPathGroupInfo pathgrp: pathGrpphysicalPathList){
				//外部パスグループ情報から外部パスグループIDを取得する。
				int pathGrpId = pathgrp.getRmiExdPathGroupInfo().getPathGroupID();
				//外部ボリューム情報マネージャから外部パスグループIDを元に外部ボリューム情報を取得する。
				SJmoExdVolumeInfoOnPathGroup exdVolonPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
				List<SJmoExdVolumeInfo> exdVolInfoList = exdVolonPathGrp.getAlExdVolumeInfo();
				//外部ボリューム情報リストループ
				for(SJmoExdVolumeInfo exdVol :exdVolInfoList){
					//外部ボリューム情報からFB4,PGを取得する。
					int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
					int pg = exdVol.getRmiExdVolumeInfo().getIPG();
					//２分探索してヒットすれば最終的に fasleとする。
					SJmoPgIndex pgIndex = new SJmoPgIndex();
					pgIndex.setFB4(fb4);
					// The probe carries FB4 and PG, the pair that SJmoPgIndex is compared on in
					// the sorted unUsablePgList.
					pgIndex.setPG(pg);
					// Example: if a volume's FB4/PG pair appears in the blocked list, binarySearch
					// returns an index of 0 or more and the path is unusable.
					if(Collections.binarySearch(unUsablePgList, pgIndex) >= 0 ){
						result = false;
						// This leaves only the inner volume loop; the outer loop goes on to the
						// next path group, but result stays false, so the method's answer does not
						// change.
						break;
					}
					if(!result){
						break;
					}
				}
			}
		}
		return result;
	}
}

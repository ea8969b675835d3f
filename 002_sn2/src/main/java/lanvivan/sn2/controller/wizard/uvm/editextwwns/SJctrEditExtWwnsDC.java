/*
 * Backs a wizard dialog that edits Queue Depth, I/O TOV and Path blocked Watch on the external
 * target ports reached through a list of selected physical paths. getModelDirect names the model
 * data to fetch. checkStartData verifies that the cached selection holds only physical path
 * objects. checkConstructData copies the fetched managers from the cache into fields, rejects
 * paths on iSCSI ports or outside the user's resource groups, and fills the three text boxes.
 * checkEndData range-checks the input, applies it to clones of the target ports and caches the
 * result for the confirmation step; it and initTextBox read fields that checkConstructData sets,
 * so that method must run first.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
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
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Edit External WWNs情報ダイアログのデータコントローラです。
 */
public class SJctrEditExtWwnsDC extends SJctrUvmWizardDataController {
	/**
	 * Display id handed to the superclass by the no-argument constructor.
	 */
	private static final int DISP_ID = 17827473;
	/** Queue Depthの情報のデータモデル */
	private static final String KEY_QDEPTHINF = "COM_QDEPTHINF";
	/** I/O TOVの情報のデータモデル */
	private static final String KEY_IOTOVINF = "COM_IOTOVINF";
	/** Path blocked Watch Modeの情報のデーターモデル*/
	private static final String KEY_PATHBLKSECINF = "COM_PATHBLKSECINF";
	/** 親画面テーブルのデータモデル */
	private static final String KEY_TABLE = "COM_TABLE";
	/** ダイアログのタイトルのメッセージID */
	private final String TITLE = "DISP_DI69S_TITLE";

	/** リソースグループユーリティ */
	private SJctrResourceGroupUtility rsgUtil = null;
	/** Physical Pathリスト */
	List<SJmoExdPhysicalPathInfo> exdPhysicalPathList = null;
	/** Physical Pathマネージャリスト */
	List<SJmoExdPhysicalPathInfoMgr> exdPhysicalPathMgrList = null;
	/** Target Portマネージャリスト */
	List<SJmoExdTargetPortInfoMgr> exdTargetPortMgrList = null;
	/** Path Gorupリスト */
	List<SJmoExdPathGroupInfo> exdPathGroupList = null;
	/** Port Detailリスト */
	List<SJmoPortDetail> portDetailList = null;
	/** Volumeマネージャ*/
	SJmoExdVolumeInfoMgr exdVolMgr = null;
	/** Queue Depthのデータモデル */
	SJctrQdepthDataModel qdepthModeDataModel = null;
	/** I/O TOVのデータモデル */
	SJctrIoTovDataModel iotovDataModel = null;
	/** Path blocked Watchのデータモデル */
	SJctrPathBlkWatchDataModel pathBlkWatchDataModel = null;

	/** short型の初期値 */
	private static final short INIT_SHORT = 0;
	/** String型の初期値 */
	private static final String INIT_STRING = "";
	/** 入力値関連の最小値(QueueDepth) */
	private static final short QDEPTH_MIN = 2;
	/** 入力値関連の最大値(QueueDepth) */
	private static final short QDEPTH_MAX = 128;
	/** 入力値関連の最小値(I/O TOV) */
	private static final short IOTOV_MIN = 5;
	/** 入力値関連の最大値(I/O TOV) */
	private static final short IOTOV_MAX = 240;
	/** 入力値関連の最小値(Path blocked Watch) */
	private static final short PATHWATCH_MIN = 5;
	/** 入力値関連の最大値(Path blocked Watch) */
	private static final short PATHWATCH_MAX = 180;

	/** 正常の場合、返す値 */
	public static int RESULT_NORMAL = 0;
	/** 画面を構築するのに必要なデータが存在しない場合のエラーコード */
	public static int EDITEXTWWNS_NOT_FOUND_PARAM 	   = 107001;
	/** 画面を構築するのに必要な情報が存在しない場合のエラーコード */
	public static int EDITEXTWWNS_NOT_FOUND_MODEL	   = 107018;
	/** PhysicalPathが未設定の場合のエラーコード */
	public static int EDITEXTWWNS_NOT_EQUIP_PHYSICALPATH   = 106526;
	/** TargetPortが未設定の場合のエラーコード */
	public static int EDITEXTWWNS_NOT_EQUIP_TARGETPORT     = 106528;
	/** PortDetailが未設定の場合のエラーコード */
	public static int EDITEXTWWNS_NOT_EQUIP_PORTDETAIL     = 106528;
	/** 入力データが不正な場合のエラーコード */
	public static int EDITEXTWWNS_INPUT_INVALID_DATA 	   = 105084;
	/** リソースグループ使用外PortのPhysical Pathを含む場合 */
	public static int EDITEXTWWNS_UNUSABLE_RSGPORT = 105271;
	/** リソースグループ使用外Path GroupのPhysical Pathを含む場合 */
	public static int EDITEXTWWNS_UNUSABLE_RSGPG   = 105272;
	/** ポートタイプがiSCSIの場合 */
	public static int EDITEXTWWNS_PTTYPE_ISCSI     = 205150;

	/**
	 * コンストラクタ。
	 */
	public SJctrEditExtWwnsDC() throws SJcException {
		// Delegates so that both constructors register the same data models and manager.
		this(DISP_ID);
	}

	/**
	 * コンストラクタ。
	 */
	public SJctrEditExtWwnsDC(int dispId)  throws SJcException {
		// The superclass must be set up first, because the registration calls below store their
		// objects in it.
		super(dispId);

		// Models are registered here, before any check method runs, because checkConstructData and
		// checkEndData look them up by key and cast them without a null check.
		initDataModel();
		initManager();
	}

	/**
	 * ダイアログのタイトルを返す
	 */
	@Override
	public String getDispName() {
		// Resolves the TITLE message id through the common utility's guidance lookup, with "UVM"
		// as the first argument.
		return getComUtility().getGuidance("UVM", TITLE);
	}

	/**
	 * データモデルを初期化する。
	 */
	private void initDataModel() {
		// Each model is stored under a key constant, and checkConstructData reads it back under
		// the same key, so a key changed here must change there too.
		addDataObjectModel(KEY_QDEPTHINF, new SJctrQdepthDataModel());
		addDataObjectModel(KEY_IOTOVINF, new SJctrIoTovDataModel());
		addDataObjectModel(KEY_PATHBLKSECINF, new SJctrPathBlkWatchDataModel());

		// The footer model is registered under a literal key, which makeDataModel reads back to
		// reach the Finish button.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	/**
	 * データモデルを作成する。
	 * SJctrDataController#makeDataModel()をオーバーライド。
	 */
	@Override
	public void makeDataModel() {
		// The superclass builds the models first, so the footer button object exists before its
		// change check is turned off.
		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");

		SJctrButtonDataModel button = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Turns off the change check on the Finish button; checkEndData does its own test that at
		// least one of the three check boxes is selected.
		button.setChangeCheck(false);
	}

	/**
	 * ダイアログ起動条件をチェックする。
	 * 渡しデータがあるかを確認する。
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		// The selection list is read from the cache under the sub wizard's EDIT_EXT_WWNS_DATA key;
		// a null or empty list fails with EDITEXTWWNS_NOT_FOUND_PARAM.
		List<?> targetList =
			(List<?>)this.getCache(SJctrEditExtWwnsSubWizard.EDIT_EXT_WWNS_DATA);

		if(targetList == null ||
				targetList.size() == 0) {
			errorCode = EDITEXTWWNS_NOT_FOUND_PARAM;
		} else {

			// Every element must be an SJmoExdPhysicalPathInfo, because checkConstructData and
			// checkEndData later treat the whole list as that type; one element of another type is
			// enough to fail.
			for(Object targetObj : targetList) {
				if(!(targetObj instanceof SJmoExdPhysicalPathInfo)) {
					errorCode = EDITEXTWWNS_NOT_FOUND_PARAM;
				}
			}
		}

		if(errorCode != RESULT_NORMAL) {
			// Failure is reported only by throwing, so this method never returns false.
			SJctrError err = new SJctrError(6, 22,
					errorCode);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * 画面構築条件をチェックする。
	 * 必須データが存在するかを確認する。
	 */
	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		//各種データモデルからデータを取得しておく
		qdepthModeDataModel = (SJctrQdepthDataModel)getDataObjectModel(KEY_QDEPTHINF);
        // The three models are kept in fields because initTextBox and checkEndData use them after
        // this method returns.
        iotovDataModel = (SJctrIoTovDataModel)getDataObjectModel(KEY_IOTOVINF);
        pathBlkWatchDataModel = (SJctrPathBlkWatchDataModel)getDataObjectModel(KEY_PATHBLKSECINF);

		//SubWizard prevに入る時に自身がcacheに保管したデータの取得
	    List<?> dat = (List<?>)this.getCache(SJctrEditExtWwnsSubWizard.EDIT_EXT_WWNS_DATA);
	    // Unchecked cast of the selection list, which relies on checkStartData having verified
	    // each element's type.
	    exdPhysicalPathList =(List<SJmoExdPhysicalPathInfo>)dat;

	  //各種マネージャを取得
        exdPhysicalPathMgrList = (List<SJmoExdPhysicalPathInfoMgr>)getCache(SJmoGetExdPhysicalPathInfoMgr.class);
        // The manager lists are fetched in turn, and each later step runs only while errorCode is
        // still RESULT_NORMAL, so the first missing piece decides the reported code.
        if(exdPhysicalPathMgrList == null ||
                exdPhysicalPathMgrList.size() == 0) {
            errorCode = EDITEXTWWNS_NOT_FOUND_MODEL;
        }

        //ターゲットポート情報を取得
        if(errorCode == RESULT_NORMAL) {
            exdTargetPortMgrList = (List<SJmoExdTargetPortInfoMgr>)getCache(SJmoGetExdTargetPortInfoMgr.class);
            if(exdTargetPortMgrList == null ||
                    exdTargetPortMgrList.size() == 0) {
                errorCode = EDITEXTWWNS_NOT_FOUND_MODEL;
            } else {
            	// Only the first manager of each list is used, here and in initTextBox and
            	// checkEndData; a manager with no target ports fails with
            	// EDITEXTWWNS_NOT_EQUIP_TARGETPORT rather than the missing-model code.
            	SJmoExdTargetPortInfoMgr exdTargetPortMgr = exdTargetPortMgrList.get(0);
            	if (exdTargetPortMgr.getAlExdTargetPortInfo().size() == 0) {
            		errorCode = EDITEXTWWNS_NOT_EQUIP_TARGETPORT;
            	}
            }
        }

        //Port Detail情報を取得
        if(errorCode == RESULT_NORMAL) {
            portDetailList = (List<SJmoPortDetail>)getCache(SJmoGetPortDetail.class);
            // A null list is reported as missing model data, while an empty one is reported with
            // EDITEXTWWNS_NOT_EQUIP_PORTDETAIL.
            if(portDetailList == null) {
                errorCode = EDITEXTWWNS_NOT_FOUND_MODEL;
            } else if (portDetailList.size() == 0) {
                errorCode = EDITEXTWWNS_NOT_EQUIP_PORTDETAIL;
            }
        }

        if (errorCode == RESULT_NORMAL) {
        	List<SJmoExdPathGroupInfoMgr> exdPathGroupMgrList = (List<SJmoExdPathGroupInfoMgr>)getCache(SJmoGetExdPathGroupInfoMgr.class);
            if(exdPathGroupMgrList == null ||
                    exdPathGroupMgrList.size() == 0) {
                errorCode = EDITEXTWWNS_NOT_FOUND_MODEL;
            } else {
                SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGroupMgrList.get(0);
                // The path group list is kept for isUsablePhysicalPathAtExtVol, which picks out
                // the groups that contain each physical path.
                exdPathGroupList = pathGrpMgr.getAlExdPathGroupInfo();
            }
        }

        if (errorCode == RESULT_NORMAL) {
        	List<SJmoExdVolumeInfoMgr> exdVolMgrList = (List<SJmoExdVolumeInfoMgr>)getCache(SJmoGetExdVolumeInfoMgr.class);
        	if (exdVolMgrList == null ||
        			exdVolMgrList.size() == 0) {
                errorCode = EDITEXTWWNS_NOT_FOUND_MODEL;
            } else {
                // The volume manager is kept for isUsablePhysicalPathAtExtVol, which looks up the
                // volumes on each of those path groups.
                exdVolMgr = exdVolMgrList.get(0);
            }
        }

        // リソースグループ情報を取得
        if (errorCode == RESULT_NORMAL) {
            SJctrUserController uc = getOwner();

            List<?> rsgInfoList =
            	(List<?>)this.getCache(SJmoGetRSGgetAllRsgs.class);
            if((rsgInfoList == null) ||
                    (rsgInfoList.size() == 0)) {
                errorCode = EDITEXTWWNS_NOT_FOUND_MODEL;
            } else {
            	SJmoRSGgetAllRsgs rsgInfo =
            		(SJmoRSGgetAllRsgs)rsgInfoList.get(0);

            	// Built from the owner and the first resource group entry; both per-path usability
            	// checks below ask this utility which ports and Pg indexes cannot be used.
            	rsgUtil = new SJctrResourceGroupUtility(uc, rsgInfo);
            }
        }

	    // Every missing-data case ends here with one exception before any per-path check runs, so
	    // the loop below may rely on all fields being set.
	    if(errorCode != RESULT_NORMAL) {
	        SJctrError err = new SJctrError(6, 22,
	        		errorCode);
	        SJcException exp = err.createException();
	        throw exp;
	    }

	    // 選択行をチェックする
        SJctrDataController parentDC = getWizardWindow().getParentDC();
        // The parent screen's table model is later passed to the error dialog along with the
        // failed rows.
        SJctrTableDataModel parentTbl =
        	(SJctrTableDataModel) parentDC.getDataObjectModel(
        								KEY_TABLE);
        // エラー行のリスト
        List<SJctrErrorColumnData> errList =
        	new ArrayList<SJctrErrorColumnData>(exdPhysicalPathList.size());

        // The first physical path manager serves as the lookup for all selected paths; if it holds
        // no paths, every selected row fails with EDITEXTWWNS_NOT_EQUIP_PHYSICALPATH.
        SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
        this.getComUtility().getExtUtility();
        for (SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList) {
            boolean result = true;
            // Each row gets a fresh error holder starting at RESULT_NORMAL; the first failing
            // check sets its code, and the later checks are skipped through result.
            SJctrError errInfo = new SJctrError(6, 22,RESULT_NORMAL);
            // Physical Pathが存在するかを確認する
            if (physicalPathMgr.getAlExdPhysicalPathInfo().size() == 0) {
                result = false;
                errInfo.setError(EDITEXTWWNS_NOT_EQUIP_PHYSICALPATH);
            }

            if (result) {
                //ポート設定確認
                SJmoPortDetail portDtl = SJctrExtUtility.getPortDtlFromPhysicalPathInfo(exdPhysicalPath, portDetailList);
                // A path whose port detail cannot be found aborts the whole dialog at once,
                // instead of being listed as an error row.
                if (portDtl != null) {
                	// checkPortType returns a nonzero code for an iSCSI port, and that code
                	// becomes the row's error.
                	errorCode = checkPortType(portDtl);
	                if(errorCode != RESULT_NORMAL) {
	                    result = false;
	                    errInfo.setError(errorCode);
	                }

                } else {
                	SJctrError err = new SJctrError(6, 22,EDITEXTWWNS_NOT_FOUND_MODEL);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }

            //同じWWNを使う物理パスがリソースグループで使用可能かを確認する
            if(result) {
	        	// Every physical path that uses this path's target port id is checked, not only
	        	// the selected one, because the settings edited here belong to that target port.
	        	int wwnId = exdPhysicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
	        	List<SJmoExdPhysicalPathInfo> physicalPathListWwn = physicalPathMgr.getAlPhysicalPathInfoOfTargetPortId(wwnId);
	        	for(SJmoExdPhysicalPathInfo physicalPath : physicalPathListWwn) {
	        		// The port check runs before the external volume check; the first failure sets
	        		// its code and ends the loop, so at most one code is recorded per row.
	        		if(!isUsablePhysicalPathAtPort	(physicalPath, rsgUtil)) {
	        			 result = false;
	   	                errInfo.setError(EDITEXTWWNS_UNUSABLE_RSGPORT);
	   	                break;
	        		} else if(!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, this.exdPathGroupList, rsgUtil)) {
	        			result = false;
		                errInfo.setError(EDITEXTWWNS_UNUSABLE_RSGPG);
		                break;
	        		}
	        	}
            }

            //エラー行を追加
            if(!result) {
                // ret turns false when any row fails, but the loop goes on so that every bad row
                // is collected; for example, three selected paths where only the second is on an
                // iSCSI port give one error row with EDITEXTWWNS_PTTYPE_ISCSI.
                ret = false;
                SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
                errList.add(errData);
            }
        }

        //テキストボックス初期化処理
        initTextBox();

	    // エラーダイアログに選択エラー行を渡して表示する
	    if(!ret) {
	        // By this point initTextBox has already filled the boxes, even when rows failed; the
	        // error dialog is created and handed the parent table together with the error rows.
	        SJctrRelatedDispDataObject rel =
	        	this.createDialog(SJctrErrorDataController.class, null);
	        SJctrErrorDataController errDc =
	            (SJctrErrorDataController)getOwner().getDataController(rel);
	        errDc.setParameter(parentTbl, errList);

	        // エラーリストの代表値を取得する
	        SJctrError representErrorInfo =
	            errDc.getRepresentativeError(errList,
	                    5);
	        // The representative error that getRepresentativeError picks from the list becomes the
	        // thrown exception, which carries the error dialog through setErrDisp.
	        SJcException exp = representErrorInfo.createException();
	        exp.setErrDisp(rel);
	        throw exp;
	    }

		// Reaching this line means every row passed, so ret is still true.
		return ret;
	}

	/**
	 * ポートタイプを確認する
	 * @param portDtl 対象Port
	 * @return RESULT_NORMAL : 正常、その他：エラーコード
	 */
	protected int checkPortType(SJmoPortDetail portDtl) {
		int errorCode = RESULT_NORMAL;

		// Only iSCSI ports are rejected; any other port type returns RESULT_NORMAL.
		if(SJctrPortUtility.isIscsiPort(portDtl)) {
            errorCode = EDITEXTWWNS_PTTYPE_ISCSI;
        }
		return errorCode;
	}

	/**
	 * テキストボックス内を設定する
	 */
	private void initTextBox() {
		// Needs the lists set by checkConstructData; get(0) on the selection list depends on
		// checkStartData having rejected an empty list.
		SJmoExdTargetPortInfoMgr exdTargetPortMgr = exdTargetPortMgrList.get(0);
		short qdepth = INIT_SHORT;
		short iotov = INIT_SHORT;
		short pathwatch = INIT_SHORT;
		String qdepthValue = INIT_STRING;
		String iotovValue = INIT_STRING;
		String pathwatchValue = INIT_STRING;

		//１つ目を選択情報とする
		SJmoExdPhysicalPathInfo physicalPath = exdPhysicalPathList.get(0);
		// The first selected path's target port supplies the candidate values; the cast to
		// EXDTargetPort_Fiber throws ClassCastException for any other target port type.
		int wwnId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
		SJmoExdTargetPortInfo targetPort = exdTargetPortMgr.getExdTargetPortInfo(wwnId);
		EXDTargetPort_Fiber port = (EXDTargetPort_Fiber) targetPort.getRmiExdTargetPortInfo();
		qdepth = port.getQdepth();
		qdepthValue = Short.toString(qdepth);
		iotov = port.getIoTov();
		iotovValue = Short.toString(iotov);
		pathwatch = port.getPathWatch();
		// Each candidate is kept as a short for comparison and as text for display, and the text
		// stays unless a later path differs.
		pathwatchValue = Short.toString(pathwatch);

		//選択情報の判定
		//異なる場合、初期値にする
		//同じ場合、初期表示している値のまま出力する
		for(Object selectData : exdPhysicalPathList) {
			// Each selected path, the first included, is compared with the candidates, and any
			// difference blanks only that box; for example, ports with Queue Depth 8 and 16 but
			// I/O TOV 15 on both show an empty Queue Depth box and 15 for I/O TOV.
			SJmoExdPhysicalPathInfo selectedPath = (SJmoExdPhysicalPathInfo)selectData;
			int	selectedWwnId = selectedPath.getRmiExdPhysicalPathInfo().referTargetPortId();
			SJmoExdTargetPortInfo selectedTargetPort = exdTargetPortMgr.getExdTargetPortInfo(selectedWwnId);
			EXDTargetPort_Fiber selectedPort = (EXDTargetPort_Fiber) selectedTargetPort.getRmiExdTargetPortInfo();

			if(qdepth != selectedPort.getQdepth()) {
				qdepthValue = INIT_STRING;
			}
			if(iotov != selectedPort.getIoTov()) {
				iotovValue = INIT_STRING;
			}
			if(pathwatch != selectedPort.getPathWatch()) {
				pathwatchValue = INIT_STRING;
			}
		}

		// An empty string shows that the value differs across the selection.
		qdepthModeDataModel.setDisplayQepth(qdepthValue);
		iotovDataModel.setDisplayIoTov(iotovValue);
		pathBlkWatchDataModel.setDisplayPathBlkWatch(pathwatchValue);
	}


	/**
	 * ダイアログ終了時の処理。
	 * OKボタンが押された場合の処理
	 */
	@Override
	public boolean checkEndData() {
		// Returns false without throwing or caching anything when none of the three check boxes is
		// selected.
		boolean ret = true;

		//いずれのチェックボックスも選択されていない場合
		if (!qdepthModeDataModel.isSelectCheckBox() &&
				!iotovDataModel.isSelectCheckBox() &&
				!pathBlkWatchDataModel.isSelectCheckBox()) {
			ret = false;
			return ret;
		}
		//入力値の範囲チェック
		int errorCode = checkTextBoxData();
		// Range errors are thrown before any target port is cloned, so invalid input leaves the
		// confirmation cache untouched.
		if (errorCode != RESULT_NORMAL) {
			SJctrError err = new SJctrError(6, 22, errorCode);
			throw err.createException();
		}

		//ターゲットポート設定の実行

        SJmoExdTargetPortInfoMgr exdTargetPortMgr = exdTargetPortMgrList.get(0);
        ArrayList<SJmoExdTargetPortInfo> createTargetPortList = new ArrayList<SJmoExdTargetPortInfo>();
        for(Object selectData : exdPhysicalPathList) {
            SJmoExdPhysicalPathInfo physicalPath = (SJmoExdPhysicalPathInfo)selectData;
            int	wwnId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
            // Target ports are looked up per selected path with no de-duplication, so a port
            // shared by several selected paths is cloned once for each of them.
            SJmoExdTargetPortInfo targetPort = exdTargetPortMgr.getExdTargetPortInfo(wwnId);

            SJmoExdTargetPortInfo createTargetPort = null;
            try {
            	// Edits go to the object returned by clone; a clone failure is logged and that
            	// path is skipped instead of ending the dialog.
            	createTargetPort = (SJmoExdTargetPortInfo)targetPort.clone();
            } catch(CloneNotSupportedException e) {
                getLogUty().putlog("selectPhysicalPath", "TargetPortInfo clone fail", e, 0x9C40);
                continue;
            }

	        EXDTargetPort_Fiber updatePort = (EXDTargetPort_Fiber)createTargetPort.getRmiExdTargetPortInfo();

	        // QueueDepthを設定
	        if (qdepthModeDataModel.isSelectCheckBox()) {
	        	// Only fields whose check box is selected are overwritten; the others keep the
	        	// values that were cloned.
	        	updatePort.setQdepth(qdepthModeDataModel.getQepth());
	        } // end if

	        // I/O TOVを設定
	        if (iotovDataModel.isSelectCheckBox()) {
	        	updatePort.setIoTov(iotovDataModel.getIoTov());
	        } // end if

	        // Path Blocked Watchを設定
	        if (pathBlkWatchDataModel.isSelectCheckBox()) {
	        	updatePort.setPathWatch(pathBlkWatchDataModel.getPathBlkWatch());
	        } // end if

            // The edited copy is collected in selection order.
            createTargetPortList.add(createTargetPort);
        }

        //ターゲットポート情報列を設定
        SJmoExdTargetPortInfoMgr createTargetPortMgr = new SJmoExdTargetPortInfoMgr(createTargetPortList);
        List<SJmoExdTargetPortInfoMgr> createTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
        createTargetPortMgrList.add(createTargetPortMgr);

        //実行した情報を作成(ターゲットポート情報以外は変更されないため再設定)
        SJctrEditExtWwnsConfirmData confirmData = new SJctrEditExtWwnsConfirmData();
        // The physical paths and port details are passed on as they are; only the target port data
        // carries the edits.
        confirmData.setExdPhysicalPathInfo(exdPhysicalPathList);
        confirmData.setExdTargetPortInfoMgr(createTargetPortMgrList);
        confirmData.setPortDetail(portDetailList);

        //確認画面用に、作成した情報を記録
        List<SJctrEditExtWwnsConfirmData> confirmDataList = new ArrayList<SJctrEditExtWwnsConfirmData>();
        confirmDataList.add(confirmData);
        // The confirmation data is cached as a one-element list under its own class.
        putCache(SJctrEditExtWwnsConfirmData.class, confirmDataList);

		return ret;
	}

	/**
	 * 値の範囲チェック
	 * @return 0 : 正常、その他：エラーコード
	 */
	private int checkTextBoxData() {
		// Each selected value must lie in its inclusive range: Queue Depth 2 to 128, I/O TOV 5 to
		// 240, Path blocked Watch 5 to 180. For example, I/O TOV 241 returns
		// EDITEXTWWNS_INPUT_INVALID_DATA, while unselected fields are not checked at all.
		int result = 0;

		//Qeueue Depth
		if (qdepthModeDataModel.isSelectCheckBox() && (qdepthModeDataModel.getQepth() < QDEPTH_MIN
				|| QDEPTH_MAX < qdepthModeDataModel.getQepth())) {
			// The first out-of-range field returns at once, so a single code covers any number of
			// bad fields.
			return EDITEXTWWNS_INPUT_INVALID_DATA;
		}

		//I/O TOV
		if (iotovDataModel.isSelectCheckBox() && (iotovDataModel.getIoTov() < IOTOV_MIN
				|| IOTOV_MAX < iotovDataModel.getIoTov())) {
			return EDITEXTWWNS_INPUT_INVALID_DATA;
		}

		//Path blocked Watch
		if (pathBlkWatchDataModel.isSelectCheckBox() && (pathBlkWatchDataModel.getPathBlkWatch() < PATHWATCH_MIN
				|| PATHWATCH_MAX < pathBlkWatchDataModel.getPathBlkWatch())) {
			return EDITEXTWWNS_INPUT_INVALID_DATA;
		}

		return result;
	}

	/**
	 * 本クラスで使用するマネージャを登録します。
	 */
	private void initManager() {
		// Registers SJctrTargetPortManager with this controller during construction.
		addManager(SJctrTargetPortManager.class);
	}

    /**
     * 本画面に必要なモデル変動機能指定情報を返します。
     * SJctrDataController#getModelDirect()をオーバーライド。
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds to the superclass's set one request per data kind that checkConstructData reads
        // from the cache, plus Ldev details; each request is built with a null range and an empty
        // filter list.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        //Port Detail
        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        //Physical Path
        SJmoGetKind_IF kind1 = new SJmoGetExdPhysicalPathInfoMgr();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));
        //Porst Target
        SJmoGetKind_IF kind2 = new SJmoGetExdTargetPortInfoMgr();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2,range2,filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));
        //Path Group
        SJmoGetKind_IF kind3 = new SJmoGetExdPathGroupInfoMgr();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3,range3,filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));
        //Volume
        SJmoGetKind_IF kind4 = new SJmoGetExdVolumeInfoMgr();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4,range4,filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));
        //resouces Group
        SJmoGetKind_IF kind5 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5,range5,filterList5);
        set.add(new SJctrGetDirectWrapper(direct5));
        //Ldev
        SJmoGetKind_IF kind6 = new SJmoGetLdevDetail();
        SJmoGetRange_IF range6 = null;
        ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct6 = new SJmoGetDirect(kind6,range6,filterList6);
        set.add(new SJctrGetDirectWrapper(direct6));

        return set;
    }


    /**
     * 物理パスのイニシエータポートがリソースグループで使用可能か確認
     * @param physicalPath	PhysicalPath
	 * @param rsgUtil				RSG情報を抽出したユーティリティ
     * @return	true : 使用可能　false : 使用不可能
     */
	boolean isUsablePhysicalPathAtPort(SJmoExdPhysicalPathInfo physicalPath,
			SJctrResourceGroupUtility rsgUtil) {
		boolean result = true;
		// The physical path's initiator port id is cast to short to fill a one-entry port index
		// list.
		SJmoPortIndex portIndex = new SJmoPortIndex();
		//チェック対象のポートインデックスをセット
        portIndex.setSPort((short)physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId());
    	List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>();
    	//PortListに設定
    	portList.add(portIndex);
    	//リソースグループ操作可能でない場合、操作不可能と判定
    	if (rsgUtil.extractImpossiblePort(portList).size() > 0) {
    		// The path counts as usable only when extractImpossiblePort returns an empty list for
    		// that single port.
    		result = false;
    	}
		return result;
	}

    /**
     * 物理パスに紐づく外部ボリュームがリソースグループで使用可能か確認
     * @param physicalPath	PhysicalPath
     * @param exdVolMgr				ボリューム一覧
     * @param pathGrpList			パスグループ一覧
     * @param rsgUtil				RSG情報を抽出したユーティリティ
     * @return true : 使用可能　false : 使用不可能
     */
    boolean isUsablePhysicalPathAtExtVol(
    		SJmoExdPhysicalPathInfo physicalPath,
    		SJmoExdVolumeInfoMgr exdVolMgr,
    		List<SJmoExdPathGroupInfo> pathGrpList,
			SJctrResourceGroupUtility rsgUtil) {
		// Collects the FB4 and PG values of every external volume on every path group that
		// contains this physical path, then asks the resource group utility which of them are
		// unusable; a single unusable volume makes the path unusable, and a path in no path group
		// gives an empty list.
		boolean result = true;
        SJctrExtUtility extUtil =
            getComUtility().getExtUtility();
        //物理パスに紐づくパスグループを抽出する
        List<SJmoExdPathGroupInfo> pathGrpphysicalPathList =
                        extUtil.getPathGroupListPhysicalPath(pathGrpList, physicalPath.getRmiExdPhysicalPathInfo().getId());
        // SUBSYSTEM_MAPVOL_MAX only sets the starting capacity; the ArrayList grows beyond it when
        // needed.
        List<SJmoPgIndex> pgList =
                new ArrayList<SJmoPgIndex>(SJctrExtUtility.SUBSYSTEM_MAPVOL_MAX);
        new ArrayList<>(SJmoDataMacro_IF.MAX_LDEV_LDKC);
        //パスグループの数だけpgListに入れていく
        for (SJmoExdPathGroupInfo pathgrp : pathGrpphysicalPathList) {
            //パスグループに紐づくボリューム情報取得
            int pathGrpId =
                pathgrp.getRmiExdPathGroupInfo().getPathGroupID();
            SJmoExdVolumeInfoOnPathGroup exdVolonPathGrp =
                    exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
            //ボリュームの数分ループする
            List<SJmoExdVolumeInfo> exdVolInfoList =
                            exdVolonPathGrp.getAlExdVolumeInfo();
            for (SJmoExdVolumeInfo exdVol : exdVolInfoList) {
                //ボリューム情報をpgListへ格納
                int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
                int pg  = exdVol.getRmiExdVolumeInfo().getIPG();
                // Each volume gets its own index object, filled with its FB4 and PG values.
                SJmoPgIndex pgIndex = new SJmoPgIndex();
                pgIndex.setFB4(fb4);
                pgIndex.setPG(pg);
                pgList.add(pgIndex);
            }
        }
        //リソースグループ操作可能でない場合、操作不可能と判定
    	if (rsgUtil.extractImpossiblePg(pgList).size() > 0) {
    		result = false;
    	}

		return result;
    }
}

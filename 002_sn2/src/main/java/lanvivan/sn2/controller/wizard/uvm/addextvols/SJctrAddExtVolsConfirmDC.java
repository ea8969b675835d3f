/*
 * Drives the confirmation screen of the External Volume Add wizard: it checks the cached
 * confirmation data, fills three read-only tables from it and opens an external LDEV properties
 * dialog for the selected volumes. The constructor registers the path group, path and volume table
 * models and a detail button under fixed keys. checkStartData must accept the cached data before
 * getConfirmWithStatus runs, because that method and detailAction read the cache entry's first
 * element without checking it again. getConfirmWithStatus then builds each table, matches volume
 * errors to rows, and re-registers each key with an error model wrapping the original table.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDLDEVInfoDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties.SJctrExternalLDEVPropertiesDC;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilExPathGrp;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLdev;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilSsid;

/**
 * <p>
 * タイトル: External Volume Addウィザード
 * </p>
 * <p>
 * 説明: External Volume Addウィザードの確認画面の処理をハンドリングするクラス
 * </p>
 */
public class SJctrAddExtVolsConfirmDC extends SJctrConfirmDataController {

	/** 当画面のDISP ID */
	private final static int DISP_ID = 0x0100410F;

	/** 外部Path Groupテーブルモデルのキー */
	private final static String KEY_EXTPATHGRPS_TABLE = "COM_EXTPATHGRP_TBL";

	/** 外部Pathテーブルモデルのキー */
	private final static String KEY_EXTPATHS_TABLE = "COM_EXTPATHS_TBL";

	/** External Volumesテーブルモデルのキー */
	private final static String KEY_EXTVOLS_TABLE = "COM_EXTVOL_TBL";

	/** 詳細ボタンのキー */
	private final static String KEY_DETAIL_BTN = "COM_DETAIL_BTN";

	/** Constructor */
	public SJctrAddExtVolsConfirmDC() throws SJcException {
		// The screen id goes to the parent first; initDataModel runs afterwards because it
		// registers models through the parent's addDataObjectModel.
		super(DISP_ID);

		// Data Objectの初期化
		initDataModel();
	}

	/**
	 * 起動パラメータのチェック
	 * @return 画面の処理の可否を戻す
	 */
	@Override
	public boolean checkStartData() {
		// リスナーにTrueを戻して欲しい場合は、trueを返す
		// リスナーにFalseを戻して欲しい場合は、falseを返す
		boolean ret = true;

		// 確認データの取得
		List<?> confirmDataList = (List<?>) getCache("ADD_EXT_VOLS_CONFIRMDATA");

		// データの確認データチェック
		if ((confirmDataList == null) || (confirmDataList.size() != 1)) {
			// ログを出力
			logUty.putlog("checkStartData", "There is no ConfirmData.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// 確認データ(確認画面で表示されるデータ)
		Object obj = confirmDataList.get(0);

		// The cache list holds exactly one element, and it must be the wizard's confirmation data
		// object; anything else raises the same error as a missing list.
		if (!(obj instanceof SJctrAddExtVolsConfirmData)) {
			// 準備したデータが期待しているデータではない場合
			// ログを出力
			logUty.putlog("checkStartData",
					"Is not SJctrAddExtVolsConfirmData.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// This cast cannot fail, since the instanceof test above has already rejected every other
		// type.
		SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData) confirmDataList
				.get(0);

		// Path情報のリスト
		List<SJctrExdPathGroupPhysicalPathInfoTableKey> pathInfoList = confirmData
				.getPathInfo();

		// 確認データの精査

		// PathGroupIDの設定情報
		if ((pathInfoList != null) && (pathInfoList.size() > 0)) {
			// PathInfoが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no ExdPathGroupInfo.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// Each list below is checked in turn, and the first failing check throws; the checks share
		// one error code, so only the log message tells them apart.
		List<SJmoExdVolumeInfo> exdVolInfoList = confirmData.getExdVolInfo();
		// A null or empty volume list is rejected, because the volume table and the detail dialog
		// are both built from these entries.
		if ((exdVolInfoList != null) && (exdVolInfoList.size() > 0)) {
			// ExdVolInfoが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no ExdVolInfo.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// CLPRの情報
		List<SJmoClprInfo> clprInfoList = confirmData.getClprInfo();
		// CLPR information must hold at least one entry; an empty list is treated the same as
		// null.
		if ((clprInfoList != null) && (clprInfoList.size() > 0)) {
			// ClprInfoが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no ClprInfo.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// Port詳細情報
		List<SJmoPortDetail> portDtlInfoList = confirmData.getPortDtlInfo();
		// Port detail must hold at least one entry, or the screen is refused.
		if ((portDtlInfoList != null) && (portDtlInfoList.size() > 0)) {
			// PortDtlInfoが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no PortDetail.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// Target Port Managerの一覧
		List<SJmoExdTargetPortInfoMgr> targetPortMgrList = confirmData
				.getTargetPortMgr();
		// The target port manager list must be present and non-empty.
		if ((targetPortMgrList != null) && (targetPortMgrList.size() > 0)) {
			// TargetPortMgrが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no TargetPortManager.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// Subsystem Managerの一覧
		List<SJmoExdSubsystemInfoMgr> subsystemMgrList = confirmData
				.getSubsystemMgr();
		// The subsystem manager list must be present and non-empty.
		if ((subsystemMgrList != null) && (subsystemMgrList.size() > 0)) {
			// SubsystemMgrが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no SubsystemPortManager.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// 仮想PGの情報リスト
		List<SJmoExDVirtualPgInfo> vpgInfoList = confirmData.getVpgInfo();
		// The virtual parity group list must be present and non-empty.
		if ((vpgInfoList != null) && (vpgInfoList.size() > 0)) {
			// VpgInfoが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no VpgManager.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// SSID詳細の一覧
		// リストが生成されているかだけをみる
		List<SJmoSsidDetail> ssidDetailList = confirmData.getSsidDetail();
		// Unlike the lists above, only null is refused here; an empty SSID list passes, and
		// detailAction passes it on to the dialog as it is.
		if (ssidDetailList != null) {
			// 空でもOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no SsidManager.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// detailAction later reads only the first map in this list, so a non-empty list is what
		// lets that get(0) succeed.
		List<Map<String, List<EXDLDEVInfoDetail>>> mappingLdevList = confirmData
				.getMappingLdevInfo();
		// At least one mapping map is required; the map's own contents are not checked here.
		if ((mappingLdevList != null) && (mappingLdevList.size() > 0)) {
			// MappingLdevInfoが一つでも取得できればOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no MappingLdevInfo.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// The nickname list may be empty but not null, because detailAction places it directly in
		// the dialog parameter map.
		List<SJmoLdevNicknameInfo> ldevNameList = confirmData.getLdevNameInfo();
		// As with the SSID list, only null is refused.
		if (ldevNameList != null) {
			// 空でもOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no LdevNameInfo.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// The iSCSI target path list is checked for null only; an empty list is accepted.
		List<SJmoPortIscsiTargetPathInfo> iscsiTargetPathList = confirmData
				.getiSCSITargetPathInfo();
		// A null list is refused, while an empty one passes.
		if (iscsiTargetPathList != null) {
			// 空でもOK
		} else {
			// ログを出力
			logUty.putlog("checkStartData", "There is no PortiSCSITargetPathInfo.");

			// エラーを作る
			SJctrError err = new SJctrError(6, 22, 107001);
			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// Every failed check throws instead of returning, so the method returns true on each path
		// that reaches this point.
		return ret;
	}

	/**
	 * Data Objectの初期化
	 */
	private void initDataModel() {
		// 外部Path Groupテーブルのデータオブジェクトの生成
		SJctrAddExtPathGrpsConfirmTableModel pathGrpModel = new SJctrAddExtPathGrpsConfirmTableModel();
		// Paging is turned off so that every row is kept in a single page on the confirmation
		// screen.
		pathGrpModel.setPaging(false);
		// Data Objectのリスト追加
		addDataObjectModel(KEY_EXTPATHGRPS_TABLE, pathGrpModel);

		// 外部Pathテーブルのデータオブジェクトの生成
		SJctrAddExtPathsConfirmTableModel pathModel = new SJctrAddExtPathsConfirmTableModel();
		// The path table is unpaged as well, like the path group table.
		pathModel.setPaging(false);
		// Data Objectのリスト追加
		addDataObjectModel(KEY_EXTPATHS_TABLE, pathModel);

		// 外部ボリュームテーブルのデータオブジェクトの生成
		SJctrAddExtVolsConfirmTableModel volModel = new SJctrAddExtVolsConfirmTableModel();
		// The volume table is unpaged too; the detail button reads its selected rows.
		volModel.setPaging(false);
		// Data Objectのリスト追加
		addDataObjectModel(KEY_EXTVOLS_TABLE, volModel);

		// 詳細ボタンの生成
		SJctrButtonDataModel btn = new SJctrButtonDataModel();
		// Data Objectのリスト追加
		addDataObjectModel(KEY_DETAIL_BTN, btn);

		// 受信モードのみで作る
		btn.setReceiveOnly();

		// イベントリスナの作成
		btn.addItemSelectListener(new SJctrItemSelectListener() {
			// When the detail button is selected, the rows chosen in the volume table, in their
			// display order, are handed to detailAction, which rejects an empty selection.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// 外部ボリュームテーブルの取得
				SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_EXTVOLS_TABLE);

				// 選択行のListの取得
				List<Object> selectList = table.getSelectedRowDataOrder();

				// 詳細ボタン処理
				detailAction(selectList);
			}

		});

	}

	/**
	 * 確認データの取得
	 * @return 確認画面のデータが入ったMap
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// データの戻り用のMapの生成
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		// 確認データ(確認画面で表示されるデータ)
		retMap.put("ADD_EXT_VOLS_CONFIRMDATA", (List<?>) getCache("ADD_EXT_VOLS_CONFIRMDATA"));

		// The returned map has a single entry, holding the cached confirmation list under the same
		// key it was cached under.
		return retMap;
	}

	/**
	 * サブ確認情報の取得メソッド
	 * 各テーブルのデータモデルを作成し、エラーテーブルモデルを設定する
	 * @param destErrorList
	 *            表示するエラーのリスト
	 * @exception SJcException
	 *                発生したエラーを例外化したもの
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		// One comparator serves both to sort the volume rows and to binary-search them, and
		// binarySearch needs that pairing to give valid indexes.
		SJctrPgIndexComparator pgCmp = new SJctrPgIndexComparator();

		// 確認データ(確認画面で表示されるデータ)
		SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData) ((List<?>) getCache("ADD_EXT_VOLS_CONFIRMDATA"))
				.get(0);


		// 外部Path Groupテーブルモデルの取得
		SJctrAddExtPathGrpsConfirmTableModel extPathGrpTable =
			(SJctrAddExtPathGrpsConfirmTableModel) getDataObjectModel(KEY_EXTPATHGRPS_TABLE);

		// 外部Pathテーブルモデルの取得
		SJctrAddExtPathsConfirmTableModel extPathTable =
			(SJctrAddExtPathsConfirmTableModel) getDataObjectModel(KEY_EXTPATHS_TABLE);

		// 外部ボリュームテーブルモデルの取得
		SJctrAddExtVolsConfirmTableModel extVolTable =
			(SJctrAddExtVolsConfirmTableModel) getDataObjectModel(KEY_EXTVOLS_TABLE);


		// 外部Path Groupテーブルの確認データ設定
		extPathGrpTable.setConfirmData(confirmData);
		// 外部Pathテーブルの確認データ設定
		extPathTable.setConfirmData(confirmData);
		// 外部ボリュームテーブルの確認データ設定
		extVolTable.setConfirmData(confirmData);

		// 外部Path Groupテーブルのデータモデルの作成
		extPathGrpTable.makeDataModel();
		// 外部Pathテーブルのデータモデルの作成
		extPathTable.makeDataModel();
		// 外部ボリュームテーブルのデータモデルの作成
		extVolTable.makeDataModel();

		// 確認画面のエラーのリスト
		@SuppressWarnings("unchecked")
		List<List<SJctrAddExtVolError>> tempList = (List<List<SJctrAddExtVolError>>) destErrorList.get(0);
		// 外部ボリュームテーブルのエラー情報のリスト
		List<SJctrAddExtVolError> errorList = tempList.get(0);

		// エラーデータのリスト作成
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		// 外部ボリュームテーブルの情報を取得
		@SuppressWarnings("rawtypes")
		List rowData = extVolTable.getAllRowData();

		// The rows are sorted in place by parity group index, so that each error key can be found
		// by binary search below.
		Collections.sort(rowData, pgCmp);

		// The errors come from the first inner list of destErrorList's first element; that nested
		// shape is assumed by the casts above.
		for (SJctrAddExtVolError errInfo : errorList) {
			// The error's key object is compared with the row objects by the same comparator, so
			// it must be comparable to a volume row.
			int index = Collections.binarySearch(rowData,
					errInfo.getKeyObj(), pgCmp);
			// A negative result means no row matches the key; for instance, with three rows and a
			// key past the last one, binarySearch returns -4.
			if (index < 0) {
				// An error with no matching volume row is dropped and is not shown in the error
				// table.
				continue;
			}

			// キーインデックスの取得
			SJmoExdVolumeInfo volInfo = (SJmoExdVolumeInfo) rowData.get(index);

			// エラーのテーブルにデータを合わせる
			SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
					volInfo, errInfo);

			// Each kept error is paired with the row it belongs to, so the error table can show
			// row data next to the error.
			errList.add(errColumn);
		}

		// 外部Path Groupテーブルのエラーモデルの作成
		SJctrErrorTableModel extPathGrpErrTable = new SJctrErrorTableModel();
		// The key now maps to the error model, which wraps the table model built above; later
		// lookups by this key get the wrapper.
		addDataObjectModel(KEY_EXTPATHGRPS_TABLE, extPathGrpErrTable);
		// The path group table has no error rows and no comparator, so null is passed for both.
		extPathGrpErrTable.initialize(extPathGrpTable, null, null);

		// 外部Pathテーブルのエラーモデルの作成
		SJctrErrorTableModel extPathErrTable = new SJctrErrorTableModel();
		// The path table key is likewise switched to an error wrapper.
		addDataObjectModel(KEY_EXTPATHS_TABLE, extPathErrTable);
		// No errors are matched to path rows, so the error list and comparator are null.
		extPathErrTable.initialize(extPathTable, null, null);

		// 外部ボリュームテーブルのエラーモデルの作成
		SJctrErrorTableModel extVolErrTable = new SJctrErrorTableModel();
		// Only the volume table receives the matched errors.
		addDataObjectModel(KEY_EXTVOLS_TABLE, extVolErrTable);
		// The matched errors are handed over with their own comparator so the error model can
		// order them.
		extVolErrTable.initialize(extVolTable, errList,
				new SJctrErrorColumnDataComparator());
	}

	/**
	 * 各ユーティリティデータ
	 * @return 各ユーティリティデータのリスト
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil() {
		// The capacity of four matches the four utility objects added below, in path group, LDEV,
		// parity group, SSID order.
		List<SJmoRscUtil> rscUtilList = new ArrayList<SJmoRscUtil>(4);

		// 外部Path Groupユーティリティデータの取得
		SJmoRscUtilExPathGrp pathGrpRscUtil = (SJmoRscUtilExPathGrp) ((List<?>)getCache(SJctrAddExtVolsSubWizard.KEY_PATHGRP_UTIL_DATA)).get(0);
		// Each cache entry is a list whose first element is the utility object, so the list must
		// be non-empty.
		rscUtilList.add(pathGrpRscUtil);

		// Ldevユーティリティデータの取得
		SJmoRscUtilLdev ldevRscUtil = (SJmoRscUtilLdev) ((List<?>)getCache(SJctrAddExtVolsSubWizard.KEY_LDEV_UTIL_DATA)).get(0);
		// The LDEV utility is read the same way, from the first element of its cache list.
		rscUtilList.add(ldevRscUtil);

		// Pgユーティリティデータの取得
		SJmoRscUtilPg pgRscUtil = (SJmoRscUtilPg) ((List<?>)getCache(SJctrAddExtVolsSubWizard.KEY_PG_UTIL_DATA)).get(0);
		// The parity group utility is likewise taken as the first element of its cache list.
		rscUtilList.add(pgRscUtil);

		// Ssidユーティリティデータの取得
		SJmoRscUtilSsid ssidRscUtil = (SJmoRscUtilSsid) ((List<?>)getCache(SJctrAddExtVolsSubWizard.KEY_SSID_UTIL_DATA)).get(0);
		// The SSID utility comes last, from the first element of its cache list.
		rscUtilList.add(ssidRscUtil);

		// The caller receives the list in the order the utilities were added.
		return rscUtilList;
	}

	/**
	 * 詳細ボタン処理
	 * @param selectList
	 *            選択されているリスト
	 */
	private void detailAction(List<Object> selectList) {
		// The CVS utility converts each volume's emulation type code into a name and then into a
		// volume flag.
		SJctrComCVSUtility cvsUtil = getComUtility().getCVSUtility();
		// Error 105235 is thrown before the cache is read, so nothing is built for an empty or
		// null selection.
		if (selectList == null || selectList.size() == 0) {
			// 発生したエラーを作る
			SJctrError err = new SJctrError(6, 22, 105235);

			// 例外化
			SJcException exp = err.createException();

			// 例外を投げる
			throw exp;
		}

		// Cacheデータの取得
		List<?> confirmDataList = (List<?>) getCache("ADD_EXT_VOLS_CONFIRMDATA");

		// 確認データ(確認画面で表示されるデータ)
		SJctrAddExtVolsConfirmData confirmData = (SJctrAddExtVolsConfirmData) confirmDataList.get(0);

		// 外部ボリュームのLDEV、各種情報を取得
		// LDEVのマッピング情報
		List<Map<String, List<EXDLDEVInfoDetail>>> mappingLdevList = confirmData
				.getMappingLdevInfo();
		// Only the first mapping map is used; it is keyed by an external device's identity2 string
		// and lists that device's mapped LDEVs.
		Map<String, List<EXDLDEVInfoDetail>> mapLdev = mappingLdevList.get(0);

		// ldev情報用リスト
		ArrayList<SJmoLdevDetail> ldevDtllist = new ArrayList<SJmoLdevDetail>(
				mapLdev.size() * 2048);

		// The detail list was sized at 2048 slots per mapping key and is trimmed to its real size
		// after this loop.
		for (Object selObj : selectList) {
			// The selected rows are assumed to be volume info objects, as produced by the volume
			// table.
			SJmoExdVolumeInfo selectVol = (SJmoExdVolumeInfo) selObj;
			// The RMI data inside each row is cast to the extended external volume type, which
			// supplies the volume-level fields.
			EXDExternalVolumeEx exdVol = (EXDExternalVolumeEx) selectVol
					.getRmiExdVolumeInfo();

			// The external device's identity2 is the lookup key into the mapping map.
			EXDExternalDevice extDev = exdVol.getExternalDeviceInfo();

			// マッピングLDEVのリスト
			List<EXDLDEVInfoDetail> ldevList = mapLdev
					.get(extDev.getIdentity2());

			// A volume with no mapping entry adds no LDEVs to the dialog.
			if (ldevList == null) {
				// Such a volume is skipped, and the loop moves on to the next selected one.
				continue;
			}

			// Emulation Typeの取得 & Emulation Flagを求める
			int emutype = exdVol.getIBaseEmulationType();
			// The flag is worked out once per volume and shared by all of its LDEVs; the int
			// result is narrowed to a byte.
			byte emuflg = (byte) cvsUtil.getEmuFlg(cvsUtil
					.getEmulationTypeName(emutype));

			// Each mapped LDEV gives one detail entry; a volume with three mapped LDEVs yields
			// three entries that share the same volume-level fields.
			for (EXDLDEVInfoDetail ldev : ldevList) {

				// The LDKC, CU, LDEV number and LBA size come from the mapping entry, while the
				// remaining fields are copied from the volume.
				SJmoLdevDetail ldevDtl = new SJmoLdevDetail();

				// 外部ボリュームの情報を設定する
				// B4 Type設定
				ldevDtl.setIFB4(exdVol.getIFB4());
				// Parity Group Name設定
				ldevDtl.setIPG(exdVol.getIPG());
				// Physical LDKC Number設定
				ldevDtl.setSLdkc(ldev.getSLDKC());
				// Physical CU Number設定
				ldevDtl.setSCu(ldev.getSCU());
				// Physical LDev Number設定
				ldevDtl.setSLdev(ldev.getSLDEV());
				// LDEV LBA容量設定
				ldevDtl.setLLDEVLBASize(ldev.getLLDEVLBASize());

				// Emulation Type設定
				ldevDtl.setIEmulationType(emutype);
				// CacheMode設定
				ldevDtl.setbCacheMode(exdVol.getCacheMode());
				// Volume Flag設定
				ldevDtl.setByVolumeFlag(emuflg);
				// DM and pool-only are set together, and only for volumes with the DDM attribute;
				// otherwise they keep the detail object's defaults.
				if (exdVol.isDDMAttribute()) {
					// DM属性設定
					ldevDtl.setBDM(true);

					// Pool専用LDEV設定
					ldevDtl.setBPoolOnlyLDEV(true);
				}

				// MPBladeID設定
				ldevDtl.setByCurrentMPBladeID((byte) exdVol.getOwnership());

				// Entries keep selection order, and within a volume they keep mapping-list order.
				ldevDtllist.add(ldevDtl);
			}
		}

		// サイズの最適化
		ldevDtllist.trimToSize();

		// LDEV Nicknameリストの一覧
		List<SJmoLdevNicknameInfo> ldevNamelist = confirmData
				.getLdevNameInfo();

		// SsidDetailリストの一覧
		List<SJmoSsidDetail> ssidlist = confirmData.getSsidDetail();

		// RSGリスト
		List<SJmoRSGgetAllRsgs> rsglist = confirmData.getAllRsgInfo();

		// Null対応
		if (rsglist == null) {
			// A null RSG list becomes an empty one, so the dialog map never holds null under this
			// key.
			rsglist = new ArrayList<SJmoRSGgetAllRsgs>();
		}

		// Virtual DKCリスト
		List<SJmoHUVMVirtualDkc> vdkclist = confirmData.getHuvmVDKCInfo();

		// Null対応
		if (vdkclist == null) {
			// A null virtual DKC list is likewise replaced with an empty list.
			vdkclist = new ArrayList<SJmoHUVMVirtualDkc>();
		}

		// Virtual Ldevリスト
		List<SJmoHUVMVirtualLdev> vldevlist = confirmData.getHuvmVldevInfo();

		// Null対応
		if (vldevlist == null) {
			// A null virtual LDEV list is replaced with an empty list as well.
			vldevlist = new ArrayList<SJmoHUVMVirtualLdev>();
		}

		// These six keys form the parameter map read by the external LDEV properties dialog, which
		// is then opened through createDialog and addUpdateDisp.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// LDEVリスト
		map.put("KEY_P28_LDEV", ldevDtllist);
		// LDEV Nicknameリスト
		map.put("KEY_P28_MAPLDEVNAME", ldevNamelist);
		// SsidDetailリスト
		map.put("KEY_P28_SSID", ssidlist);
		// RSGリスト
		map.put("KEY_P28_RSG", rsglist);
		// VDKCリスト
		map.put("KEY_P28_VDKC", vdkclist);
		// VLDEVリスト
		map.put("KEY_P28_VLDEV", vldevlist);

		// 詳細ダイアログに引き継ぐ情報でダイアログを生成
		SJctrRelatedDispDataObject relatedObj = createDialog(
				SJctrExternalLDEVPropertiesDC.class, map);
		// 画面遷移
		addUpdateDisp(relatedObj);
	}
}

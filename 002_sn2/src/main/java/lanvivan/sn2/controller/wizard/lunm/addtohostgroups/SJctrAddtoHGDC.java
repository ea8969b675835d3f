/*
 * Lets the user pick the host groups that the WWNs chosen earlier will be added to, and builds the
 * data for that addition. checkStartData reads the chosen WWNs from the cache into selectWwnList.
 * checkConstructData, isAvailablePort and addtoHGData all read that field, so checkStartData must
 * succeed before any of them runs. getAvailableTableData fills the available table with host
 * groups whose port passes the kind, HNAS, capacity, duplicate and RSG filters. The Add and Remove
 * buttons move rows between the two tables and keep the sorted cache entry "KEY_TARGET_HG_INFO" in
 * step. checkEndData requires that list to be non-empty, and addtoHGData turns it into cloned host
 * groups with the new WWNs appended.
 */
package lanvivan.sn2.controller.wizard.lunm.addtohostgroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrPortHGTblKey_PortComparator;
import lanvivan.sn2.controller.com.comparator.SJctrWwnComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertySelectData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/*********************************************************************
 *
 *            プログラムID : SJctrAddtoHGDC
 *  プログラム名(日本語名) : ALT PATH追加(新H/G)
 *        プログラム概要   : 新WWNを追加するH/Gのリストを保持・表示・画面機能
 *
 ********************************************************************/
public class SJctrAddtoHGDC extends SJctrWizardDataController {

	// Dialogタイトル
	public static final String TITLE = "DISP_DI2S_TITLE";

	// 画面定義ID
	protected static final int DISP_ID = 17825825;

	/** 表示テーブルキー名：利用可能ポートテーブル */
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

	/** 表示テーブルキー名：選択済ポートテーブル */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/** Addボタン */
	public static final String KEY_ADD = "COM_ADD";

	/** Removeボタン */
	public static final String KEY_REMOVE = "COM_REMOVE";

	/** SJctrNotifyState名 */
	public enum SELECT_HG_MSG implements SJctrNotifyState {
		/**
		 * Notify states for this controller. initListener registers handlers for DETAIL_AVAILABLE
		 * and DETAIL_SELECTED, and each handler opens the host group property dialog for the
		 * selected row of one table.
		 */
		ADD,
		REMOVE,
		DETAIL_AVAILABLE,
		DETAIL_SELECTED
	};
	
	/** キャッシュのキー：選択WWN情報 */
	public final static Class<?> KEY_CLASS_SELECT_WWN
		= SJmoWwn.class;
	
	/** テーブル：コンポーネントID */
	public static final String KEY_TABLE
		= "COM_TABLE";

	/** メッセージ１ */
	public static int ADDTOHG_ERR1 = 107001;
	/** メッセージ２ */
	public static int ADDTOHG_ERR2 = 105070;
	/** メッセージ３ */
	public static int ADDTOHG_ERR3 = 105070;
	/** メッセージ４ */
	public static int ADDTOHG_ERR4 = 105071;
	/** メッセージ５ */
	public static int ADDTOHG_ERR5 = 105073;
	/** メッセージ６ */
	public static int ADDTOHG_ERR6 = 105072;
	
	/** WWN比較 */
	final static SJctrWwnComparator WWN_COMP
		= new SJctrWwnComparator();
	
	/** キーポート一致比較 */
	final static SJctrPortHGTblKey_PortComparator PTHGTBLKEY_PORT_COMP
		= new SJctrPortHGTblKey_PortComparator();

	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrAddtoHGDC() throws SJcException {
		// The data models are registered before the listeners, under the keys that the button
		// handlers and message listeners later use to look them up.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/** 追加WWN */
	List<SJmoWwn> selectWwnList = null;

	/**
	 * 入力チェック
	 *   ウィザード起動時
	 */
	@Override
	public boolean checkStartData() {
		// Every failing case throws an exception built from ADDTOHG_ERR1: a missing cache entry,
		// an empty list, or any element that is not an SJmoWwn. So when the method returns, it
		// returns true and selectWwnList has been set.
		boolean ret = true;
		
		// キャッシュから選択したWWN情報を取得
		List<?> targetList = getCache(KEY_CLASS_SELECT_WWN);
		if (targetList == null) {
			ret = false;
			SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// １行以上存在していること
		if (targetList.size() == 0) {
			ret = false;
			SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// SJmoWwnであること
		for (Object wwnObj : targetList) {
			// The scan stops at the first foreign element, and the single throw below reports it.
			if (!(wwnObj instanceof SJmoWwn)) {
				ret = false;
				break;
			}
		}
		if (!ret) {
			SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// チェックOK
		if (ret) {
			// This unchecked cast is sound only because the loop above checked the type of each
			// element.
			selectWwnList = (List<SJmoWwn>)targetList;
		}

		return ret;
	}

	/**
	 * 入力チェック
	 *   ウィザード構築時
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// Three checks run in order, and each one runs only if the earlier ones passed: duplicate
		// WWNs among the parent table's selected rows, then duplicate nicknames, then whether any
		// target-kind port exists. After that the target host group list in the cache is reset.
		boolean ret = true;
		SJctrError errInfo = null;

		// 親Dialogから選択WWNテーブルを取得
		SJctrDataController parentDC = getWizardWindow().getParentDC();
		// The parent controller must expose a table model under KEY_TABLE. Any selected row that
		// is not an SJctrPortHostGroupWwnTableKey is cast to SJctrPortWwnTableKey, so a row of
		// another type fails with a ClassCastException.
		SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = (List<Object>)parentTbl.getSelectedRowData();

		// 同一WWN選択時のチェック
		HashSet<String> wwnCheckList = new HashSet<String>(selectWwnList.size());
		// WWNチェックエラーリスト
		List<SJctrErrorColumnData> errList
			= new ArrayList<SJctrErrorColumnData>(selectWwnList.size());
		// A duplicate is detected when HashSet.add returns false for a display string already
		// seen. For rows with WWNs A, B and A, only the third row gets an error entry. errInfo
		// keeps the first error, and that error becomes the exception message.
		for (Object selectRow : selectedRowList) {
			SJmoWwn wwnInfo = null;
			if (selectRow instanceof lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey) {
				// 着脱H/G選択時
				lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey tblKey
					= (lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey)selectRow;
				wwnInfo = tblKey.getWwnInfo();
				String strWwn = SJctrComUtility.toWWNDisplay(wwnInfo);
				if (!wwnCheckList.add(strWwn)) {
					ret = false;
					SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR2);
					if (errInfo == null) {
						errInfo = err;
					}
					SJctrErrorColumnData errData
						= new SJctrErrorColumnData(tblKey, err);
					errList.add(errData);
					SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
								" Same WWN Selected. (WWN" + strWwn + ")");
				}
			} else {
				// 空きH/G選択時
				lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey tblKey
					= (lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey)selectRow;
				wwnInfo = tblKey.getWwnInfo();
				String strWwn = SJctrComUtility.toWWNDisplay(wwnInfo);
				if (!wwnCheckList.add(strWwn)) {
					ret = false;
					SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR2);
					if (errInfo == null) {
						errInfo = err;
					}
					SJctrErrorColumnData errData
						= new SJctrErrorColumnData(tblKey, err);
					errList.add(errData);
					SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
								" Same WWN Selected. (WWN" + strWwn + ")");
				}
			}
		}// for.selectedRowList

		// 同一Nickname選択時のチェック
		if (ret) {
			// This check is skipped if a WWN duplicate was found, so the error dialog never mixes
			// the two kinds of error.
			HashSet<String> nameCheckList = new HashSet<String>(selectWwnList.size());
			for (Object selectRow : selectedRowList) {
				SJmoWwn wwnInfo = null;
				if (selectRow instanceof lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey) {
					// 着脱H/G選択時
					lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey tblKey
						= (lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey)selectRow;
					wwnInfo = tblKey.getWwnInfo();
					String strName = wwnInfo.getStrWWNNickName();
					// Empty nicknames are left out, so several WWNs without a nickname never count
					// as duplicates of each other.
					if (strName.length() == 0) {
						continue;
					}
					if (!nameCheckList.add(strName)) {
						ret = false;
						SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR3);
						if (errInfo == null) {
							errInfo = err;
						}
						SJctrErrorColumnData errData
						= new SJctrErrorColumnData(tblKey, err);
						errList.add(errData);
						SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
									" Same WWNNickName Selected. (WWNNickName" + strName + ")");
					}
				} else {
					// 空きH/G選択時
					lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey tblKey
						= (lanvivan.sn2.controller.wizard.lunm.com.SJctrPortWwnTableKey)selectRow;
					wwnInfo = tblKey.getWwnInfo();
					String strName = wwnInfo.getStrWWNNickName();
					if (strName.length() == 0) {
						continue;
					}
					if (!nameCheckList.add(strName)) {
						ret = false;
						SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR3);
						if (errInfo == null) {
							errInfo = err;
							SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
									" Same WWNNickName Selected. (WWNNickName" + strName + ")");
						}
						SJctrErrorColumnData errData
						= new SJctrErrorColumnData(tblKey, err);
						errList.add(errData);
					}
				}
			} // for.selectedRowList
		}
		
		// 同一情報エラー発生時はエラーダイアログに遷移
		if (!ret) {
			// Opens an error dialog that receives the parent table and one error entry per
			// offending row. The exception is built from the first error and is linked to that
			// dialog through setErrDisp.
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}
		
		// ターゲットポートが１つも無い場合エラーとする
		if (ret) {
			// ret is reset to false and becomes true only if some cached port attribute has port
			// kind 3, 4 or 9. An empty attribute list therefore also throws with ADDTOHG_ERR4.
			ret = false;
			
			for (SJmoPortAttributeInfo portAttr : (List<SJmoPortAttributeInfo>)getCache(SJmoGetPortAttributeInfo.class)) {
				byte portKind = portAttr.getByPortKind();
				if ((portKind == 3) ||
					(portKind == 4) ||
					(portKind == 9)) {
					ret = true;
					break;
				}
			} // for.portAttributeList
			if (!ret) {
				getLogUty().putlog("checkConstructData", "no Target Port or RCU Target Port");
				SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR4);
				SJcException exp = err.createException();
				throw exp;
			}
		}

		// 展開H/G情報をクリア
		List<SJctrPortHostGroupTableKey> targetList = new ArrayList<SJctrPortHostGroupTableKey>();
		// The target list starts empty on each construction. The Add and Remove actions,
		// checkEndData and addtoHGData all work from this cache entry.
		putCache("KEY_TARGET_HG_INFO", targetList);

		return ret;
	}

	/**
	 * 入力チェック
	 *   ウィザード終了時
	 */
	@Override
	public boolean checkEndData() {
		// If the selection is empty, the method throws. Otherwise it passes the cached port
		// details, the selected host groups and this controller to checkPortSecurityMsg, ignores
		// any result of that call, and returns true.
		boolean ret = true;

		// 展開H/G未選択の場合はエラーとする
		List<?> selectedList = (List<?>)getCache("KEY_TARGET_HG_INFO");
		// A null entry is treated the same as an empty list, and both throw with ADDTOHG_ERR5.
		if ((selectedList == null) || (selectedList.size() == 0)) {
			ret = false;
			SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR5);
			SJcException exp = err.createException();
			throw exp;
		}

		// RSG権限チェック
		ret = true;
		// ポート詳細情報取得
		List portDetailList = (List) this.getCache(SJmoGetPortDetail.class);
		List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>) 
				this.getCache("KEY_TARGET_HG_INFO");
		SJctrComUtility comUtil = getComUtility();
		SJctrPortUtility portUtil = comUtil.getPortUtility();
		portUtil.checkPortSecurityMsg(portDetailList, targetHg, this);

		return ret;
	}

	/**
	 * Add to Host Group情報を作成する
	 * @return Add to Host Group確認情報
	 */
	public SJctrAddtoHGConfirmData addtoHGData(){
		// Each selected host group yields one new entry. The cached port detail and port attribute
		// lists are binary-searched with the group's port index, so both lists must be sorted in
		// an order consistent with SJmoPortIndex comparison. A port missing from either list just
		// leaves no entry in that list, and its host group is still added.
		List<?> selectedList = (List<?>)getCache("KEY_TARGET_HG_INFO");
		List portDtl = (List)getCache(SJmoGetPortDetail.class);
		List portAttr = (List)getCache(SJmoGetPortAttributeInfo.class);
		// 展開H/G情報格納リスト
		ArrayList<SJctrPortHostGroupTableKey> selectHGList
			= new ArrayList<SJctrPortHostGroupTableKey>(selectedList.size());
		// 展開H/Gのポート情報格納リスト
		ArrayList<SJmoPortDetail> selectPotDtlList
			= new ArrayList<SJmoPortDetail>(selectedList.size());
		ArrayList<SJmoPortAttributeInfo> selectPotAttrList
			= new ArrayList<SJmoPortAttributeInfo>(selectedList.size());
		
		for (Object selectData : selectedList) {
			SJctrPortHostGroupTableKey selectHG =
				(SJctrPortHostGroupTableKey) selectData;
			// addAction rejects two selected groups on the same port, so each port's detail and
			// attribute entry is normally added only once.
			SJmoPortIndex port = selectHG.getPortHostGroupInfo();
				
			// PortDetail情報を取得
			int dtlIndex = Collections.binarySearch(portDtl, port);
			if (dtlIndex >= 0) {
				SJmoPortDetail portDetail = (SJmoPortDetail)portDtl.get(dtlIndex);
				selectPotDtlList.add(portDetail);
			}			
			// PortAttribute情報を取得
			int attrIndex = Collections.binarySearch(portAttr, port);
			if (attrIndex >= 0) {
				SJmoPortAttributeInfo portAttribute = (SJmoPortAttributeInfo)portAttr.get(attrIndex);
				selectPotAttrList.add(portAttribute);
			}

			// Alt Path追加時のパス情報クローン
			SJctrPortHostGroupTableKey createPortHG = null;
			SJmoHostGroupInfo createHG = null;
			// The cached host group is cloned so the appended WWNs do not change the cached
			// object. If the clone fails, the error is logged and this group is left out of the
			// result.
			try {
				createHG = (SJmoHostGroupInfo)selectHG.getHostGroupInfo().clone();
			} catch (Exception e) {
				getLogUty().putlog("createAltPathsData", "SJmoLdevDetail clone fail", e, 20000);
				continue;
			}
			
			// Alt Path追加時のWWN情報リスト取得
			ArrayList orgWwnList = selectHG.getHostGroupInfo().getAlHostGroupWwn();
			// The new WWN list holds the group's existing WWNs followed by all the selected WWNs.
			// For example, 3 existing plus 2 selected gives 5 entries in that order, which fits
			// the exact capacity given.
			ArrayList wwnList = new ArrayList(orgWwnList.size() + selectWwnList.size());
			wwnList.addAll(orgWwnList);
			wwnList.addAll(selectWwnList);
			createHG.setAlHostGroupWwn(wwnList);
			// パス情報作成
			createPortHG = new SJctrPortHostGroupTableKey(selectHG.getPortHostGroupInfo(), createHG);

			//　パス追加リスト登録
			selectHGList.add(createPortHG);
		}
		
		// All three result lists are sorted by their natural order.
		Collections.sort(selectPotDtlList);
		Collections.sort(selectPotAttrList);
		Collections.sort(selectHGList);
		
		// Alt Path追加情報設定
		SJctrAddtoHGConfirmData confirmData = new SJctrAddtoHGConfirmData();
		confirmData.setPortHGList(selectHGList);
		confirmData.setWwnList(selectWwnList);
		confirmData.setPortDetailList(selectPotDtlList);
		confirmData.setPortAttributeList(selectPotAttrList);
		// The confirm data is cached as a one-element list under its own class, and it is also
		// returned to the caller.
		List<SJctrAddtoHGConfirmData> confirmDataList = new ArrayList<SJctrAddtoHGConfirmData>();
		confirmDataList.add(confirmData);
		// Alt Pathを実行するパス情報をキャッシュに登録
		putCache(SJctrAddtoHGConfirmData.class, confirmDataList);

		return confirmData;
	}
	
	/**
	 * 部品データモデル作成処理
	 */
	private void initDataModel() {

		// 利用可能ポートリストテーブルの作成
		addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableHGTableModel());

		// 選択済みポートHost Group リストテーブルの作成
		addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedHGTableModel());

		// フッター部作成
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

		// Addボタン
		SJctrButtonDataModel add = new SJctrButtonDataModel() {{
			// Both buttons are set to receive only and react through an item-select listener. Add
			// calls addAction, and Remove below calls removeAction.
			setReceiveOnly();
			addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					addAction();
				}
			});
		}};
		addDataObjectModel(KEY_ADD, add);

		// Removeボタン
		SJctrButtonDataModel remove = new SJctrButtonDataModel() {{
			setReceiveOnly();
			addItemSelectListener(new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					removeAction();
				}
			});
		}};
		addDataObjectModel(KEY_REMOVE, remove);
	}

	/**
	 * Addアクション
	 *   利用可能ポートリストテーブルの選択行を選択済ポート・Host Groupへ移動する
	 */
	@SuppressWarnings("unchecked")
	private void addAction() {

		// 入力チェック
		boolean result = true;
		// Both lists are sorted with the port comparator. The sort of selectList is required,
		// because the second check binary-searches it with that same comparator.
		SJctrError errInfo = null;
		// 選択待ちポートの情報リスト
		SJctrTableDataModel avaliableTable
			= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		SJctrTableDataModel selectedTable
			= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		List addList = avaliableTable.getSelectedRowData();
		List selectList = selectedTable.getTargetRowData();
		Collections.sort(addList, PTHGTBLKEY_PORT_COMP);
		Collections.sort(selectList, PTHGTBLKEY_PORT_COMP);
		// 同一ポート存在チェック用リスト
		List<SJctrErrorColumnData> errList
			= new ArrayList<SJctrErrorColumnData>(addList.size());
		// 新規選択リストに同一ポートが２個以上存在するかチェック
		for (Object addData :addList) {
			SJctrPortHostGroupTableKey addTblData =
				(SJctrPortHostGroupTableKey)addData;
			// Each row counts itself, so a count of 2 means another new row is on the same port.
			// For example, three rows on port X and one on port Y give three ADDTOHG_ERR6 entries,
			// one per row on X.
			int portCnt = 0;
			for (Object chechData :addList) {
				SJctrPortHostGroupTableKey checkTblData =
					(SJctrPortHostGroupTableKey)chechData;
				if (addTblData.getPortHostGroupInfo().getSPort()
						== checkTblData.getPortHostGroupInfo().getSPort()) {
					portCnt += 1;
				}
				if (portCnt >= 2) {
					result = false;
					SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR6);
					if (errInfo == null) {
						errInfo = err;
					}
					SJctrErrorColumnData errData
						= new SJctrErrorColumnData(addTblData, err);
					errList.add(errData);
					break;
				}
			}
		}
		// すでに存在する展開H/Gと同一ポートが存在するかチェック
		if (result) {
			// This check runs only if the first one passed. It rejects new rows whose port already
			// has a host group in the selected table, using ADDTOHG_ERR2.
			for (Object addData :addList) {
				SJctrPortHostGroupTableKey addTblData =
					(SJctrPortHostGroupTableKey)addData;
				int index = Collections.binarySearch(selectList, addTblData, PTHGTBLKEY_PORT_COMP);
				if (index >= 0) {
					result = false;
					SJctrError err = new SJctrError(10, 22, ADDTOHG_ERR2);
					if (errInfo == null) {
						errInfo = err;
					}
					SJctrErrorColumnData errData
						= new SJctrErrorColumnData(addTblData, err);
					errList.add(errData);
				}
			}
		}
		
		// The error dialog refers to the available table, so the errors point to the rows the user
		// tried to add.
		if (!result) {
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			errDc.setParameter(avaliableTable, errList);
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// 選択済みテーブルに追加
		List<?> list = avaliableTable.removeSelectedRowData();
		selectedTable.addRowDataTop(list);

		// 展開H/G情報にデータを追加
		List<SJctrPortHostGroupTableKey> okList = (List<SJctrPortHostGroupTableKey>)list;
		List<SJctrPortHostGroupTableKey> targetList = (List<SJctrPortHostGroupTableKey>)getCache("KEY_TARGET_HG_INFO");
		okList.addAll(targetList);
		Collections.sort(okList);
		putCache("KEY_TARGET_HG_INFO", okList);

		// フッター表示更新
		updateFooter();
	}

	/**
	 * Removeアクション
	 *   選択済ポート・Host Groupリストテーブルの選択行を
	 *   利用可能ポートリストテーブルへ移動する
	 */
	@SuppressWarnings("unchecked")
	private void removeAction() {

		// Removeリストテーブルからデータを削除
		SJctrTableDataModel selectedTable
			= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
		// 削除対象データをテーブルから取得
		List<?> list = selectedTable.removeSelectedRowData();

		// 利用可能ポートリストテーブルへ追加
		SJctrTableDataModel avaliableTable
			= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
		// The removed rows go back to the top of the available table before the cache is updated.
		avaliableTable.addRowDataTop(list);
		
		// 選択済みポートHost Groupリストからデータを削除
		List<SJctrPortHostGroupTableKey> delList = (List<SJctrPortHostGroupTableKey>)list;
		// A copy of the cached list is edited, and the copy replaces the cache entry once the loop
		// ends.
		List targetList =
			new ArrayList(((List<?>)getCache("KEY_TARGET_HG_INFO")));
		Collections.sort(delList);
		// Each removed key is found by binary search in the target list, which addAction keeps
		// sorted. A key that is not found is only logged, and the loop goes on.
		for (int i = delList.size() - 1; i >= 0; i--) {
			SJctrPortHostGroupTableKey key = delList.get(i);
			int index = Collections.binarySearch(targetList, key);
			if (index >= 0) {
				// キャッシュから削除される様に変更する
				targetList.remove(index);
			} else {
				logUty.putlog("REMOVE Action", "Not found from cache list: " + key);
			}
		}
		// キャッシュに保存
		putCache("KEY_TARGET_HG_INFO", targetList);

		// フッター表示更新
		updateFooter();
	}
	
	/**
	 * 更新対象を取得する
	 *   (ウィザードAPI)
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds four fetch requests to the base set, each with no range and no filters: port
		// detail, port attribute, port host group and all RSGs. The same kind classes are the
		// cache keys that the checks and getAvailableTableData read.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = new ArrayList<>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		SJmoGetKind_IF kind2 = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = new ArrayList<>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = Collections.emptyList();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		return set;
	}

	/**
	 * 利用可能Host Group情報取得
	 */
	@SuppressWarnings("unchecked")
	ArrayList<Object> getAvailableTableData() {
		// フィルタリング後のH/G情報リスト
		ArrayList<Object> retList = new ArrayList<Object>(256);
		// Port Host Group Info情報取得
		List<SJmoPortHostGroupInfo> portHGList
			= (List<SJmoPortHostGroupInfo>)getCache(SJmoGetPortHostGroupInfo.class);
		// RSG情報取得（RSG所属HG判定用）
		List<SJmoRSGgetAllRsgs> rsgDetailList= (List<SJmoRSGgetAllRsgs>)getCache(SJmoGetRSGgetAllRsgs.class);
		// Only the first RSG entry is used to build the resource group helper. An empty RSG list
		// would fail here with an IndexOutOfBoundsException.
		SJctrResourceGroupUtility rsgUtil
			= new SJctrResourceGroupUtility(getOwner(), rsgDetailList.get(0));
		// One index object is reused and overwritten for every host group tested below.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		List portAttrList = (List)getCache(SJmoGetPortAttributeInfo.class);
		List portDetailList = (List)getCache(SJmoGetPortDetail.class);
		// 使用可能H/G確認
		for (SJmoPortHostGroupInfo portHGInfo : portHGList) {
			
			// A port is kept only if it has an attribute entry of kind 3, 4 or 9 and a detail
			// entry, and is not an HNAS port. Every other outcome skips to the next port. Both
			// searches use SJmoPortHostGroupInfo as the key, so the cached lists must be sorted in
			// a compatible order.
			int attrIndex = Collections.binarySearch(portAttrList, portHGInfo);
			if(attrIndex >= 0) {
				SJmoPortAttributeInfo portAttr = (SJmoPortAttributeInfo)portAttrList.get(attrIndex);
				// 使用可能ポート（FCDM/ELUNポート）判定
				byte portKind = portAttr.getByPortKind();
				if((portKind == 3)
						|| (portKind == 4)
						|| (portKind == 9)){
					// HNAS用Portか判定
					int portIndex = Collections.binarySearch(portDetailList, portHGInfo);
					if(portIndex >= 0) {
						SJmoPortDetail Detail = (SJmoPortDetail)portDetailList.get(portIndex);
						if (SJctrPortUtility.isHnasPort(Detail)) 
						continue;
					} else {
						continue;
					}
				} else {
					continue;
				}
			} else {
				continue;
			}
			
			// A port that passes the capacity and duplicate test contributes each of its host
			// groups for which isRsgHostGroupIndex returns true, with each group wrapped in a
			// table key.
			if (isAvailablePort(portHGInfo)) {
				// FCDM/ELUNのRSG所属H/Gか判定
				ArrayList<SJmoHostGroupInfo> hgList = portHGInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo hgInfo : hgList) {
					hgIndex.setSPort(hgInfo.getSPort());
					hgIndex.setSHostGroup(hgInfo.getSHostGroup());
					boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);

					if (rsgFlg) {
						SJctrPortHostGroupTableKey tableKey
							= new SJctrPortHostGroupTableKey(portHGInfo, hgInfo);
						retList.add(tableKey);
					}
				}
			}
		} // for.portHGList
		
		retList.trimToSize();
		return retList;
	}

	/** 追加WWNを登録可能なポートか判定する */ 
	boolean isAvailablePort(SJmoPortHostGroupInfo portHG) {
		// The check covers the whole port, taking the WWNs and nicknames of every host group on it
		// together.
		boolean ret = true;
		
		ArrayList<SJmoWwn> allWwnList
			= new ArrayList<SJmoWwn>(SJctrPortUtility.PORT_WWN_MAX);
		ArrayList<String> nickNameList
			= new ArrayList<String>(SJctrPortUtility.PORT_WWN_MAX);
		
		ArrayList<SJmoHostGroupInfo> hgList = portHG.getAlPortHostGroup();
		for (SJmoHostGroupInfo hgInfo : hgList) {
			ArrayList<SJmoWwn> wwnList = hgInfo.getAlHostGroupWwn();
			for (SJmoWwn wwn : wwnList) {
				allWwnList.add(wwn);
				nickNameList.add(wwn.getStrWWNNickName());
			}
		}
		allWwnList.trimToSize();
		// The list is sorted with WWN_COMP, the same comparator that the binary search below
		// requires.
		Collections.sort(allWwnList, WWN_COMP);
		
		/*
		 * ポートに登録済みのWWN数と追加WWN数の合計が最大数を超える時は
		 * 選択可能ポートから除外する
		 */
		if ((allWwnList.size() + selectWwnList.size()) > SJctrPortUtility.PORT_WWN_MAX) {
			// The limit is inclusive. A port already holding PORT_WWN_MAX minus 2 WWNs accepts 2
			// selected WWNs, but rejects 3.
			ret = false;
		}
		
		/*
		 * ポートに登録済みのWWNと追加予定WWNが重複しているか判定
		 * もし、重複している場合は選択可能ポートから除外する
		 */
		if (ret) {
			for (SJmoWwn targetWwn : selectWwnList) {
				// WWN存在チェック
				int wwnIndex = Collections.binarySearch(allWwnList, targetWwn, WWN_COMP);
				if (wwnIndex >= 0) {
					ret = false;
					break;
				}
				// NickName存在チェック
				if (targetWwn.getStrWWNNickName().length() == 0) {
					continue;
				}
				if (nickNameList.contains(targetWwn.getStrWWNNickName())) {
					ret = false;
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Dialog にタイトルを持たせるため
	 */
	@Override
	public String getDispName() {
		// The dialog title comes from the "LUNM" guidance text for TITLE.
		String dispName = getComUtility().getGuidance("LUNM", TITLE);;
		return dispName;
	}
	
	/**
	 * メッセージ処理初期化
	 */
	private void initListener() {
		/*
		 * 使用可能ポートの詳細表示リストでメッセージを受け取った際に実行される処理
		 */
		addMessageEventListener(SELECT_HG_MSG.DETAIL_AVAILABLE
				, new SJctrMessageEventListener() {
			// Reads the selection of the available table and hands it to makeHGProperty.
			@Override
			public void doMessageAction(
					SJctrMessageEvent event
					, SJctrDataObjectModel<?> dstModel) {
				// ポート選択テーブルモデルを取得
				SJctrTableDataModel selectedTable
					= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
				// 選択行を取得
				List<Object> selectedRows = selectedTable.getSelectedRowData();
				
				// ポート属性設定ウィンドウの作成とキャッシュに保存
				makeHGProperty(selectedRows);
			}
		});


		/*
		 * 選択済ポートの詳細表示リストでメッセージを受け取った際に実行される処理
		 */
		addMessageEventListener(SELECT_HG_MSG.DETAIL_SELECTED
				, new SJctrMessageEventListener() {
			// Same as the handler above, but for the selection of the selected table.
			@Override
			public void doMessageAction(
					SJctrMessageEvent event
					, SJctrDataObjectModel<?> dstModel) {
				// ポート選択テーブルモデルを取得
				SJctrTableDataModel selectedTable
					= (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
				// 選択行を取得
				List<Object> selectedRows = selectedTable.getSelectedRowData();
				
				// ポート属性設定ウィンドウの作成とキャッシュに保存
				makeHGProperty(selectedRows);
			}
		});
	}
	
	/**
	 * ポート属性設定ウィンドウの作成とキャッシュに保存
	 * @param selectedRowList 選択されたポートが格納されたリスト
	 */
	private void makeHGProperty(List<Object> selectedRowList) {
		// 選択されていない場合は処理終了
		if (selectedRowList.size() == 0) {
			// No dialog opens unless exactly one row is selected. Zero rows or more than one row
			// are only logged at info level.
			SJctrLogUty.info(getClass().getSimpleName(), "initListener(DETAIL Message)",
					"Port isn't selected.");
			return;
		}
		if (selectedRowList.size() > 1) {
			SJctrLogUty.info(getClass().getSimpleName(), "initListener(DETAIL Message)",
					"too many Port is selected. Num = " + selectedRowList.size());
			return;
		}
		
		// 選択されたポートからパラメータ作成とキャッシュに登録
		SJctrHGPropertySelectData hgProperty = new SJctrHGPropertySelectData();
		SJctrPortHostGroupTableKey tblKeyData
			= (SJctrPortHostGroupTableKey)selectedRowList.get(0);
		// The port detail is null when the port is missing from the cached list, and it is passed
		// on as null.
		SJmoPortDetail portDtl
			= searchPortDtl(tblKeyData.getPortHostGroupInfo());
		hgProperty.setData(portDtl, tblKeyData.getHostGroupInfo());

		// ポート属性設定ウィンドウの作成とキャッシュに保存
		List dialogList = new ArrayList();
		dialogList.add(hgProperty);
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The select data reaches SJctrHGPropertyDC under the key "HG_PROPERTY_SELECT_DATA", and
		// the dialog is registered with addUpdateDisp.
		map.put("HG_PROPERTY_SELECT_DATA", dialogList);
		SJctrRelatedDispDataObject relatedObj
			= createDialog(SJctrHGPropertyDC.class, map);
		addUpdateDisp(relatedObj);
	}
	
	/**
	 * PortDetail情報を取得する
	 * @param port ターゲットポート
	 * @return PortDetail情報
	 */
	@SuppressWarnings("unchecked")
	SJmoPortDetail searchPortDtl(SJmoPortIndex port) {
		// Returns null when the binary search finds no matching port. The cached list must be
		// sorted in an order consistent with SJmoPortIndex comparison.
		SJmoPortDetail portDtl = null;
		List portDtlList = (List)this.getCache(SJmoGetPortDetail.class);
		int dtlIndex = Collections.binarySearch(portDtlList, port);
		if (dtlIndex >= 0) {
			portDtl = (SJmoPortDetail)portDtlList.get(dtlIndex);
		}
		return portDtl;
	}
}

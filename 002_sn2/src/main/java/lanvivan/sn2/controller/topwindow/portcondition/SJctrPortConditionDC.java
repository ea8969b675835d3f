/*
 * Builds and refreshes the data models for a port condition dialog that splits ports into a DKC 0
 * view and a DKC 1 view, each with a table and an export button. checkConstructData reads five
 * cached result lists (port details, resource groups, port LED status, CHA details, port
 * attributes), and checkModelRmiData throws if any is unusable. makeDataModel then runs
 * createDispData, which partitions, sorts and filters that data into the tab, DKC and table
 * models. getModelDirect declares those five requests. The refresh button fetches them again with
 * caching off, rebuilds everything, and keeps any earlier row selections that still exist.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrPortConditionDC extends SJctrDialogDataController {

	/**
	 * DISP_ID goes to the superclass first. Then initDataModel registers every model, which
	 * createDispData later looks up by key or through the two table fields, so it must run before
	 * makeDataModel.
	 */
	public SJctrPortConditionDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * Registers the models under literal keys that match the KEY_ constants at the end of the
	 * class. Each export listener is bound to its own DKC key and table key, so the two buttons
	 * export different tables.
	 */
	private void initDataModel() {

		addDataObjectModel("COM_TAB_PROPERTY", new SJctrPortConditionTabModel());

		// DKC:0
		addDataObjectModel("COM_DKC0", new SJctrDKCDataModel());

		// The table model is also kept in a field, so createDispData and refreshAction can reach
		// it without a lookup and cast.
		DKC0TableDataModel = new SJctrPortConditionTableModel();
		addDataObjectModel("COM_TABLE_DKC0", DKC0TableDataModel);

		// エクスポートボタン
		SJctrButtonDataModel exportButton0 = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_EXPORT, exportButton0);
		exportButton0.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Export runs only when the event reports a selection. Any other state change is
				// ignored.
				if (event.isSelect()) {
					// ボタンアクション
					exportAction("DKC0", "COM_TABLE_DKC0");
				}
			}
		});

		// エクスポートボタンをDKCに追加
		SJctrDataObjectModel<? extends SJctrDataObject> dkc0 = this.getDataObjectModel("COM_DKC0");
		// Attaching the button to the DKC model under KEY_EXPORT is how createDispData later finds
		// it to enable or disable it.
		dkc0.addDataModel(KEY_EXPORT, exportButton0);

		// DKC:1
		addDataObjectModel("COM_DKC1", new SJctrDKCDataModel());
		DKC1TableDataModel = new SJctrPortConditionTableModel();
		addDataObjectModel("COM_TABLE_DKC1", DKC1TableDataModel);

		// DKC:1エクスポートボタン
		SJctrButtonDataModel exportButton1 = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_EXPORT, exportButton1);
		exportButton1.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					// ボタンアクション
					exportAction("DKC1", "COM_TABLE_DKC1");
				}
			}
		});

		// DKC:1エクスポートボタンをDKCに追加
		SJctrDataObjectModel<? extends SJctrDataObject> dkc1 = this.getDataObjectModel("COM_DKC1");
		dkc1.addDataModel(KEY_EXPORT, exportButton1);

		// 更新ボタン
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(KEY_BTN_REFRESH, button);

		// ボタンアクションを追加
		button.addItemSelectListener(new SJctrItemSelectListener() {
			// Unlike the export listeners, this one has no isSelect check, so refresh runs on
			// every selection change event from the button.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// ボタンアクション
				refreshAction();
			}
		});

		// フッター
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * ユーザに権限があるかどうかのチェックを行う
	 *
	 * @return 権限がある場合true
	 */
	private boolean chkAuthority() {
		// Both checks must pass. Because &= on booleans does not short-circuit, chkRole still runs
		// when chkPP has already returned false.
		boolean ret = true;

		SJctrExportAuthorize auth = new SJctrExportAuthorize();
		// The container comes from the owner, so the owner must be set before this is called.
		auth.setContainer(getOwner().getAuthorizeContainer());
		ret &= auth.chkPP();
		ret &= auth.chkRole();

		return ret;
	}

	/**
	 * コンストラクター用のデータがそろっているかチェックする
	 *
	 * @return boolean
	 */
	@Override
	public boolean checkConstructData() {
		// ret is never cleared, so this returns true or throws from checkModelRmiData. Missing
		// data shows up as an exception, not as false.
		boolean ret = true;

		// 引数の設定
		portDetailList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		rsgDetailList = (List<SJmoRSGgetAllRsgs>) getCache(SJmoGetRSGgetAllRsgs.class);
		portLEDStatusDataList = getCache(SJctrGetDKCgetAllPortLEDStatus.class);
		chaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);
		portAttributeList = (List<SJmoPortAttributeInfo>) getCache(SJmoGetPortAttributeInfo.class);

		checkModelRmiData(portDetailList, rsgDetailList, portLEDStatusDataList, chaDetailList, portAttributeList);

		return ret;
	}

	/**
	 * The port detail, CHA detail and port attribute lists may be empty but not null. The RSG and
	 * LED lists must also be non-empty, because createDispData reads element 0 of each. Every
	 * failure logs a warning under the name "checkConstructData", even when reached from a
	 * refresh, and throws the same error 211/22/207001. No throws clause is declared, so
	 * SJcException must be unchecked.
	 */
	private void checkModelRmiData(List<SJmoPortDetail> portDetailList, List<SJmoRSGgetAllRsgs> rsgDetailList,
			List<?> portLEDStatusDataList, List<SJmoChaDetail> chaDetailList,
			List<SJmoPortAttributeInfo> portAttributeList) {

		// 取得したデータが存在しない場合は、エラー
		if (portDetailList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "portDetailList is not found");
			SJctrError err = new SJctrError(211, 22, 207001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (rsgDetailList == null || rsgDetailList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "rsgDetailList is not found");
			SJctrError err = new SJctrError(211, 22, 207001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (portLEDStatusDataList == null || portLEDStatusDataList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "portLEDStatusDataList is not found");
			SJctrError err = new SJctrError(211, 22, 207001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (chaDetailList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "chaDetailList is not found");
			SJctrError err = new SJctrError(211, 22, 207001);
			SJcException exp = err.createException();
			throw exp;
		}

		if (portAttributeList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "portAttributeList is not found");
			SJctrError err = new SJctrError(211, 22, 207001);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	@Override
	public void makeDataModel() {
		// 各メンバーの初期化
		portConditionMgr = new SJctrPortConditionMgr();

		// 表示データの作成処理
		createDispData();

		super.makeDataModel();
	}

	/**
	 * Rebuilds all display data from the current fields and aborts with the standard error if any
	 * port lacks condition info or the LED payload is null. It runs on first display and again on
	 * each refresh.
	 */
	private void createDispData() {

		// ------ ポート一覧を作成 ------
		// PortIndex一覧
		List<SJmoPortDetail> portDetailDKC0List = new ArrayList<SJmoPortDetail>();
		List<SJmoPortDetail> portDetailDKC1List = new ArrayList<SJmoPortDetail>();

		// Each port lands in exactly one list. A DKC number equal to DKC_NUMBER_0 goes to DKC 0,
		// and any other value goes to DKC 1, so a port whose info reports DKC 1, or an unexpected
		// number, ends up in the DKC 1 list.
		for (SJmoPortDetail portDetail : portDetailList) {

			// ポート状態情報取得
			SJctrPortConditionInfo portConditionInfo = portConditionMgr.getPortConditionInfo(portDetail);

			// One port without condition info aborts the whole build, not just that row.
			if (portConditionInfo == null) {
				SJctrLogUty.warn(getClass().getSimpleName(), "createDispData", "portConditionInfo is not found");
				SJctrError err = new SJctrError(211, 22, 207001);
				SJcException exp = err.createException();
				throw exp;
			}

			// データをDKC 0 と1に分け格納
			if (portConditionInfo.getSDKCNum() == SJctrPortConditionMgr.DKC_NUMBER_0.shortValue()) {
				portDetailDKC0List.add(portDetail);
			} else {
				portDetailDKC1List.add(portDetail);
			}
		}

		// ポートをソートする
		Collections.sort(portDetailDKC0List);
		Collections.sort(portDetailDKC1List);

		// リソースグループに所属するポートのみをリソースグループに発行したポート一覧(PortIndexのList)を作成
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), rsgDetailList.get(0));
		// This is built from all ports, not per DKC, so both DKC models and both tables receive
		// the same resource port list.
		List<SJmoPortIndex> resourcePortIndexList = rsgUtil.extractPort(portDetailList);
		Collections.sort(resourcePortIndexList);

		// Only the first LED result is read. Its payload must be a DKCgetAllPortLEDStatus array or
		// the cast fails.
		SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) portLEDStatusDataList.get(0);
		DKCgetAllPortLEDStatus[] portLEDStatusInfo = (DKCgetAllPortLEDStatus[]) rmiObj.getObjRmi();

		if (portLEDStatusInfo == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createDispData", "portLEDStatusInfo is not found");
			SJctrError err = new SJctrError(211, 22, 207001);
			SJcException exp = err.createException();
			throw exp;
		}
		/**
		 * ポートのLEDの情報リストで LEDステータスが表示不要な情報（LEDステータス=0）を除外
		 **/
		List<SJctrDKCKgetPortLEDStatusInfo> portLEDStatusInfoList = new ArrayList<SJctrDKCKgetPortLEDStatusInfo>(
				portLEDStatusInfo.length);
		// Entries whose status is 0 are dropped. For example, statuses {0, 2, 0, 1} keep two
		// entries, which are then wrapped and sorted. An array of all zeros leaves an empty list,
		// and that is not treated as an error.
		for (int index = 0; index < portLEDStatusInfo.length; index++) {
			// LEDステータスが0（表示不要な情報）のデータ以外のみListに格納
			if (portLEDStatusInfo[index].nLEDStatus != 0) {
				SJctrDKCKgetPortLEDStatusInfo portLEDInfo = new SJctrDKCKgetPortLEDStatusInfo(portLEDStatusInfo[index]);
				portLEDStatusInfoList.add(portLEDInfo);
			}
		}

		// LED情報一覧のSortを行う
		Collections.sort(portLEDStatusInfoList);

		// ------- ポート装着状態画面生成 ------
		// ポートタブモデル
		SJctrPortConditionTabModel tab = (SJctrPortConditionTabModel) getDataObjectModel("COM_TAB_PROPERTY");
		// 表Tab:DKC1データ
		tab.initData(portDetailDKC1List);

		// DKCデータモデル
		SJctrDKCDataModel DKC0DataModel = (SJctrDKCDataModel) getDataObjectModel("COM_DKC0");
		SJctrDKCDataModel DKC1DataModel = (SJctrDKCDataModel) getDataObjectModel("COM_DKC1");

		// DKCデータ生成
		DKC0DataModel.setCreateDKCData(portDetailDKC0List, resourcePortIndexList, portLEDStatusInfoList,
				SJctrPortConditionMgr.CHANAME_DKC0_LIST, portConditionMgr, chaDetailList);

		// Each DKC model gets its own port list and CHA name list, but shares the same resource,
		// LED and CHA detail lists.
		DKC1DataModel.setCreateDKCData(portDetailDKC1List, resourcePortIndexList, portLEDStatusInfoList,
				SJctrPortConditionMgr.CHANAME_DKC1_LIST, portConditionMgr, chaDetailList);

		// 表Tab:DKC0データ
		DKC0TableDataModel.setTableKeyList(portDetailDKC0List);
		// Apart from the table key list, both tables receive identical basic data under the same
		// class keys.
		DKC0TableDataModel.setBasicData(SJctrPortUtility.RESOURCE_PORT_CLASS, resourcePortIndexList);
		DKC0TableDataModel.setBasicData(SJctrPortUtility.PORT_LED_STATUS_CLASS, portLEDStatusInfoList);
		DKC0TableDataModel.setBasicData(SJctrPortUtility.KEY_CLASS_CHA_DETAIL, chaDetailList);
		DKC0TableDataModel.setBasicData(SJctrPortUtility.KEY_CLASS_PORT_ATTRIBUTE, portAttributeList);
		// 表Tab:DKC1データ
		DKC1TableDataModel.setTableKeyList(portDetailDKC1List);
		DKC1TableDataModel.setBasicData(SJctrPortUtility.RESOURCE_PORT_CLASS, resourcePortIndexList);
		DKC1TableDataModel.setBasicData(SJctrPortUtility.PORT_LED_STATUS_CLASS, portLEDStatusInfoList);
		DKC1TableDataModel.setBasicData(SJctrPortUtility.KEY_CLASS_CHA_DETAIL, chaDetailList);
		DKC1TableDataModel.setBasicData(SJctrPortUtility.KEY_CLASS_PORT_ATTRIBUTE, portAttributeList);

		// 権限チェック
		boolean auth = chkAuthority();
		// Both buttons are found through the DKC models they were attached to and share one
		// authority result. This is re-evaluated on every refresh because createDispData runs
		// again.
		SJctrButtonDataModel exportButton0 = (SJctrButtonDataModel) DKC0DataModel.getDataModel(KEY_EXPORT);
		exportButton0.setEnable(auth);
		SJctrButtonDataModel exportButton1 = (SJctrButtonDataModel) DKC1DataModel.getDataModel(KEY_EXPORT);
		exportButton1.setEnable(auth);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds five requests to the superclass set, each with a null range and an empty filter
		// list, so no subset of ports is selected. checkConstructData reads the results back
		// through getCache, keyed by the same kind classes.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// 必ずキャッシュするデータをセット
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		// すでに存在したポートがすべて取得されるのでレンジの設定は行わない。
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		set.add(new SJctrGetDirectWrapper(direct));

		// 必ずキャッシュするデータをセット
		// RSG情報
		SJmoGetKind_IF kind1 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		set.add(new SJctrGetDirectWrapper(direct1));

		// ポートLED点灯情報
		SJmoGetKind_IF kind2 = new SJctrGetDKCgetAllPortLEDStatus();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		set.add(new SJctrGetDirectWrapper(direct2));

		// Cha情報
		SJmoGetKind_IF kind3 = new SJmoGetChaDetail();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		set.add(new SJctrGetDirectWrapper(direct3));

		// ポート属性情報
		SJmoGetKind_IF kind4 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range4 = null;
		List<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		set.add(new SJctrGetDirectWrapper(direct4));

		return set;
	}

	/**
	 * Builds the same five requests as getModelDirect but with cache mode off, and fetches them in
	 * one getDataInf call. The results are looked up in the returned map by the wrapper objects
	 * themselves, which is why each wrapper is kept in a local. The fields are overwritten before
	 * validation, so after a failure they hold the new, possibly null, lists.
	 */
	private void updateModelRMIData() {
		// リフレッシュでのデータの取得処理
		Set<SJctrGetDirectWrapper> wrapperSet = new HashSet<SJctrGetDirectWrapper>();

		SJctrGetDirectWrapper portDetailDirectWrapper = null;
		SJctrGetDirectWrapper resourceDirectWrapper = null;
		SJctrGetDirectWrapper portLEDDirectWrapper = null;
		SJctrGetDirectWrapper chaDetailDirectWrapper = null;
		SJctrGetDirectWrapper portAttributeDirectWrapper = null;

		// ポート情報の取得
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		portDetailDirectWrapper = new SJctrGetDirectWrapper(direct);
		portDetailDirectWrapper.setCacheMode(false);

		wrapperSet.add(portDetailDirectWrapper);

		// RSG情報
		SJmoGetKind_IF kind1 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
		resourceDirectWrapper = new SJctrGetDirectWrapper(direct1);
		resourceDirectWrapper.setCacheMode(false);

		wrapperSet.add(resourceDirectWrapper);

		// ポートLED点灯情報
		SJmoGetKind_IF kind2 = new SJctrGetDKCgetAllPortLEDStatus();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
		portLEDDirectWrapper = new SJctrGetDirectWrapper(direct2);
		portLEDDirectWrapper.setCacheMode(false);
		wrapperSet.add(portLEDDirectWrapper);

		// Cha情報
		SJmoGetKind_IF kind3 = new SJmoGetChaDetail();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
		chaDetailDirectWrapper = new SJctrGetDirectWrapper(direct3);
		chaDetailDirectWrapper.setCacheMode(false);
		wrapperSet.add(chaDetailDirectWrapper);

		// ポート属性情報
		SJmoGetKind_IF kind4 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range4 = null;
		List<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
		portAttributeDirectWrapper = new SJctrGetDirectWrapper(direct4);
		portAttributeDirectWrapper.setCacheMode(false);
		wrapperSet.add(portAttributeDirectWrapper);

		// データを取得
		Map<SJctrGetDirectWrapper, List<?>> dataMap = getProxy().getDataInf(wrapperSet);

		// 取得したデータが存在するかなどの確認
		portDetailList = (List<SJmoPortDetail>) dataMap.get(portDetailDirectWrapper);
		rsgDetailList = (List<SJmoRSGgetAllRsgs>) dataMap.get(resourceDirectWrapper);
		portLEDStatusDataList = dataMap.get(portLEDDirectWrapper);
		chaDetailList = (List<SJmoChaDetail>) dataMap.get(chaDetailDirectWrapper);
		portAttributeList = (List<SJmoPortAttributeInfo>) dataMap.get(portAttributeDirectWrapper);
		checkModelRmiData(portDetailList, rsgDetailList, portLEDStatusDataList, chaDetailList, portAttributeList);
	}

	/**
	 * リフレッシュボタンが押された場合の処理
	 *
	 */
	private void refreshAction() {

		// データ更新前の各データの選択状態を取得
		List<Object> beforeDKC0selectRowData = DKC0TableDataModel.getSelectedRowData();
		// Selections are captured before the refetch, because rebuilding the models replaces the
		// rows.
		List<Object> beforeDKC1selectRowData = DKC1TableDataModel.getSelectedRowData();

		// 必要情報を再取得する
		updateModelRMIData();

		// 再度表示用情報をつくる。
		createDispData();

		// This calls the superclass directly, skipping this class's makeDataModel, so
		// portConditionMgr is reused rather than recreated.
		super.makeDataModel();

		setDirtyAll();

		// 更新した後の表示中のデータを取得
		List<Object> afterDKC0AllRowData = DKC0TableDataModel.getAllRowData();
		List<Object> afterDKC1AllRowData = DKC1TableDataModel.getAllRowData();

		// 再表示する選択すべき情報を作成
		List<Object> DKC0refreshSelectInfoList = new ArrayList<Object>();
		for (Object DKC0selectObj : beforeDKC0selectRowData) {

			// binarySearch only gives a correct answer when afterDKC0AllRowData is sorted by the
			// rows' natural order. The raw List cast lets Object rows be passed. For example, if
			// rows A and C were selected and the new rows are A and B, only A is selected again.
			int DKC0Index = Collections.binarySearch((List) afterDKC0AllRowData, DKC0selectObj);

			// 最新の情報に選択すべき情報があれば選択値を更新する。
			if (DKC0Index >= 0) {
				DKC0refreshSelectInfoList.add(DKC0selectObj);
			}
		}

		// The same rule applies to DKC 1. A row that no longer exists after the refresh silently
		// loses its selection.
		List<Object> DKC1refreshSelectInfoList = new ArrayList<Object>();
		for (Object DKC1selectObj : beforeDKC1selectRowData) {

			int DKC1Index = Collections.binarySearch((List) afterDKC1AllRowData, DKC1selectObj);

			// 最新の情報に選択すべき情報があれば選択値を更新する。
			if (DKC1Index >= 0) {
				DKC1refreshSelectInfoList.add(DKC1selectObj);
			}
		}

		// 選択情報を再表示
		DKC0TableDataModel.setRowSelectionList(DKC0refreshSelectInfoList);
		DKC1TableDataModel.setRowSelectionList(DKC1refreshSelectInfoList);

	}

	/** エクスポート時のファイルに使う文言 */
	private final String STR_EXPORT = "Export";

	/**
	 * エクスポートのアクションを行う
	 *
	 * @param tabKey
	 *            処理対象のタブのキー
	 * @param tableKey
	 *            処理対象のテーブルのキー（テーブルのモデルの設定に依存）
	 */
	private void exportAction(String tabKey, String tableKey) {

		// ----- タブのラベル -----
		String tabLabel = null;

		// タブデータを取得
		SJctrPortConditionTabModel tab = (SJctrPortConditionTabModel) getDataObjectModel("COM_TAB_PROPERTY");
		if (tab != null) {
			HashMap<String, Object> item = tab.getItem(tabKey);

			// nullは呼び出し元の設定ミスであるため、後続処理でエラーが発生する
			tabLabel = (String) item.get("label");
		}

		// tableKey must name a registered table model. The tab label is written straight into its
		// tabName field for the export file name.
		SJctrPortConditionTableModel table = (SJctrPortConditionTableModel) getDataObjectModel(tableKey);

		// エクスポートファイル名に使うために、テーブルにタブのラベルをセットする
		table.tabName = tabLabel;

		// -------- ファイル名作成 -----
		String defaultFileName = "";
		// For guidance text G and tab label L, the name becomes "G-LExport" before getTsvFileName
		// turns it into a TSV file name. A missing tab model makes L the text "null".
		defaultFileName = this.getComUtility().getGuidance("PORT_CONDITION");

		// ファイル名作成
		defaultFileName = defaultFileName + "-" + tabLabel + STR_EXPORT;
		defaultFileName = SJctrComUtility.getTsvFileName(defaultFileName);

		// ファイル名を送る場合はArrayListにまとめて送る
		ArrayList<Object> param = new ArrayList<Object>();
		// The table goes first and the file name second. The export request carries them in that
		// order in a single list.
		param.add(table);
		param.add(defaultFileName);

		// 画面にエクスポートを依頼
		fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
	}

	/** データ管理処理 */
	private SJctrPortConditionMgr portConditionMgr = null;

	/** ポート情報 */
	private List<SJmoPortDetail> portDetailList = null;

	/** RSG情報 */
	private List<SJmoRSGgetAllRsgs> rsgDetailList = null;

	/** ポートLED点灯情報 */
	private List<?> portLEDStatusDataList = null;

	/** Cha情報 */
	private List<SJmoChaDetail> chaDetailList = null;

	/** ポート属性情報 */
	private List<SJmoPortAttributeInfo> portAttributeList = null;

	/** DKC0のテーブルデータモデル */
	private SJctrPortConditionTableModel DKC0TableDataModel = null;

	/** DKC1のテーブルデータモデル */
	private SJctrPortConditionTableModel DKC1TableDataModel = null;

	/** 更新ボタン */
	public static final String KEY_BTN_REFRESH = "COM_BTN_REFRESH";

	/** エクスポートボタン */
	public static final String KEY_EXPORT = "COM_EXPORT";

	/**
	 * Propertyタブ<br>
	 * KEY<br>
	 * PROPERTY<br>
	 */
	public static final String KEY_TAB_PROPERTY = "COM_TAB_PROPERTY";

	/**
	 * DKC0<br>
	 * KEY<br>
	 * DKC0<br>
	 */
	public static final String KEY_DKC0 = "COM_DKC0";

	/**
	 * DKC0<br>
	 * KEY<br>
	 * TABLE<br>
	 */
	public static final String KEY_TABLE_DKC0 = "COM_TABLE_DKC0";

	/**
	 * DKC1<br>
	 * KEY<br>
	 * DKC1<br>
	 */
	public static final String KEY_DKC1 = "COM_DKC1";

	/**
	 * DKC1<br>
	 * KEY<br>
	 * TABLE<br>
	 */
	public static final String KEY_TABLE_DKC1 = "COM_TABLE_DKC1";

	/**
	 * 画面ID<br>
	 */
	public static final int DISP_ID = 34664453;
}

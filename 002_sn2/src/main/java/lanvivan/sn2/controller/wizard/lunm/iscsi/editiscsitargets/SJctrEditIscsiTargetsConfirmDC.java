/*
 * Drives the confirm page of the iSCSI target edit wizard. It shows the targets from the cached
 * confirm data in a table, opens a target properties dialog for the selected rows when the detail
 * button is pressed, and passes the cached data on unchanged to the apply step. After apply,
 * getConfirmWithStatus rebuilds the table with an error column by matching each per-target error
 * to its row. The confirm data's need-data map is pushed into the proxy cache before the models
 * are built.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrEditIscsiTargetsConfirmDC<br>
 * 
 */
public class SJctrEditIscsiTargetsConfirmDC extends SJctrConfirmDataController {

	/** 表示ID : ISCSIターゲット編集 */
	private static final int DISP_ID = 17831839;
	/** table名 */
	private static final String KEY_TABLE_SEL_ISCSI_TARGETS = "COM_TABLE_ISCSI_TARGETS";
	/** 詳細ボタン押下名 */
	private static final String KEY_DETAIL = "COM_DETAIL";

	/**
	 * 構造体 : ISCSIターゲット編集メッセージ通知状態
	 */
	public enum EDIT_TARGETS_CNF_MSG implements SJctrNotifyState {
		/** 詳細 */
		SELECT_DETAIL
	}

	/**
	 * コンストラクタ
	 * 
	 * @throws SJcException
	 */
	public SJctrEditIscsiTargetsConfirmDC() throws SJcException {
		// Models are created before the listener that handles SELECT_DETAIL, the state tied to the
		// detail button in initDataModel.
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * データモデルの生成。
	 */
	private void initDataModel() {

		SJctrEditIscsiTargetsConfirmTableModel tblIscsi = new SJctrEditIscsiTargetsConfirmTableModel();
		tblIscsi.setPaging(false);
		addDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS, tblIscsi);

		addDataObjectModel(KEY_DETAIL, SJctrIscsiUtility
				.addItemSelectEventListener(
						new SJctrButtonDataModel(), EDIT_TARGETS_CNF_MSG.SELECT_DETAIL));
	}

	/**
	 * リスナー登録
	 */
	private void initListener() {
		SJctrMessageEventListener listener = null;

		// iSCSIターゲット編集 : 詳細ボタンクリック
		listener = new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {

				detailAction(event, dstModel);
			}
		};
		this.addMessageEventListener(EDIT_TARGETS_CNF_MSG.SELECT_DETAIL,
				listener);
	}

	/**
	 * スタート時に受け取ったデータをチェック。
	 * 
	 * @see SJctrConfirmDataController#checkStartData()
	 * 
	 */
	public boolean checkStartData() {
		// スタートデータのチェック
		List<?> listConfirmData = getCache(SJctrEditIscsiTargetsConfirmData.class);
		// A missing or empty cache and a null first entry raise the same exception; every method
		// here uses only the first entry.
		if (listConfirmData == null || listConfirmData.size() == 0) {
			getLogUty().putlog("checkStartData",
					"Confirmation data list is invalid.");
			throw SJctrIscsiUtility.makeException(107005);
		}

		SJctrEditIscsiTargetsConfirmData confirmData = (SJctrEditIscsiTargetsConfirmData) listConfirmData
				.get(0);
		if (confirmData == null) {
			getLogUty().putlog("checkStartData", "Confirmation data is null.");
			throw SJctrIscsiUtility.makeException(107005);
		}
		return true;
	}

	/**
	 * 起動時に必要なデータのチェック。
	 * 
	 * @see SJctrConfirmDataController#checkConstructData()
	 * 
	 */
	public boolean checkConstructData() {
		// Assumes the cache holds a first entry, as checkStartData requires; on an empty list
		// get(0) throws IndexOutOfBoundsException.
		SJctrEditIscsiTargetsConfirmData confirmData = (SJctrEditIscsiTargetsConfirmData) this
				.getProxy().getCache(SJctrEditIscsiTargetsConfirmData.class)
				.get(0);

		SJctrTableDataModel table = (SJctrTableDataModel) this
				.getDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS);
		// The row list is set only while the model is still the confirm table type, because
		// getConfirmWithStatus replaces it under the same key with an error table.
		if (table instanceof SJctrEditIscsiTargetsConfirmTableModel) {
			((SJctrEditIscsiTargetsConfirmTableModel) table)
					.setBasicDataList(confirmData.getIscsiTargetList());
		}
		return true;
	}

	/**
	 * 次の画面 (適用処理)へ渡すデータ構造を取得する
	 * 
	 * @see SJctrConfirmDataController#getConfirmData()
	 * 
	 */
	public Map<String, List<?>> getConfirmData() {
		// スタートデータをそのまま返す
		List<?> listConfirmData = getCache(SJctrEditIscsiTargetsConfirmData.class);
		// The whole cached list is passed on, keyed by the confirm data class name.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		retMap.put(SJctrEditIscsiTargetsConfirmData.class.getName(),
				listConfirmData);
		return retMap;
	}

	/**
	 * DataModeManager(ControllerProxy)のキャッシュデータ保持マップへスタートデータを退避する<br>
	 * DataModelManagerが参照するControllerProxyにスタートデータを内部マップごと登録することで<br>
	 * 本Controller内のDataModelがマップ内データを自身のクラス名でアクセスできるようする。
	 */
	protected void makeDataObjectModel(Collection<String> keyList) {

		List<?> confirmDataList = getCache(SJctrEditIscsiTargetsConfirmData.class);
		SJctrEditIscsiTargetsConfirmData confirmData = (SJctrEditIscsiTargetsConfirmData) confirmDataList
				.get(0);
		// Port detail, port attribute and RSG lists must be in the proxy cache before super builds
		// the models that read them.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	/**
	 * 詳細ボタン押下処理
	 * 
	 * @param event
	 *            メッセージイベント
	 * @param dstModel
	 *            通知先データモデル
	 */
	private void detailAction(SJctrMessageEvent event,
			SJctrDataObjectModel<?> dstModel) {
		try {
			// 編集用iSCSIターゲットの選択
			SJctrTableDataModel table = (SJctrTableDataModel) this
					.getDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS);
			// The selected rows go to the properties dialog together with port detail and RSG
			// lists fetched through the utility, and the dialog is queued as a display update.
			List<Object> rowData = table.getSelectedRowData();

			Map<String, List<?>> param = new HashMap<String, List<?>>();
			param.put("KEY_SELECTED_ISCSI_TARGETS", rowData);
			param.put(SJmoGetPortDetail.class.getName(), SJctrIscsiUtility
					.getSJmoPortDetailList(this));
			param.put(SJmoGetRSGgetAllRsgs.class.getName(), SJctrIscsiUtility
					.getSJmoRSGgetAllRsgsList(this));

			SJctrRelatedDispDataObject dialogRelated = this
					.createDialog(SJctrIscsiTargetPropertiesDC.class, param);
			this.addUpdateDisp(dialogRelated);

		} catch (SJcException e) {
			// Failures while building the dialog become a logic error exception with code 107004.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
		}
		return;
	}

	/**
	 * コンファームデータをステータス付の形式で取得する
	 * 
	 * @param destErrorList
	 *            エラーリスト
	 * @throws SJcException
	 */
	public void getConfirmWithStatus(List<Object> destErrorList)
			throws SJcException {
		SJctrEditIscsiTargetsConfirmData confirmData = (SJctrEditIscsiTargetsConfirmData) this
				.getProxy().getCache(SJctrEditIscsiTargetsConfirmData.class)
				.get(0);
		List<SJmoIscsiTargetInfo> rowDataList = confirmData
				.getIscsiTargetList();

		SJctrEditIscsiTargetsConfirmTableModel confirmTable = (SJctrEditIscsiTargetsConfirmTableModel) this
				.getDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS);
		// The confirm table is rebuilt from the cached target list and the saved port detail and
		// port attribute lists before errors are attached.
		confirmTable.setBasicDataList(rowDataList);
		confirmTable.setBasicData(SJmoGetPortDetail.class, (List) confirmData
				.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetPortAttributeInfo.class,
				(List) confirmData.getNeedDataMap().get(
						SJmoGetPortAttributeInfo.class.getName()));
		confirmTable.makeDataModel();

		//エラーから編集対象情報を探し、エラーカラムを作成
		List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>) destErrorList
				.get(0);
		// Errors are read from the first list inside the first element of destErrorList; any other
		// elements are ignored.
		List<SJctrIscsiOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(
				errorList.size());

		List<SJmoIscsiTargetInfo> searchRowDataList = new ArrayList<SJmoIscsiTargetInfo>(
				rowDataList);
		// Sorting a copy leaves the shown row order intact while allowing a binary search. The
		// search compares targets against each error's SJmoIscsiTargetIndex key, so the sort order
		// and that comparison must agree.
		Collections.sort(searchRowDataList);
		for (SJctrIscsiOperationError error : errorList) {
			SJmoIscsiTargetIndex iscsiTgIndex = (SJmoIscsiTargetIndex) error.getKey();
			int index = Collections.binarySearch(searchRowDataList, iscsiTgIndex);
			// Errors whose key matches no edited target are dropped, so the error column covers
			// only rows in the table.
			if (0 <= index) {
				SJmoIscsiTargetInfo editIscsiTgInfo = searchRowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						editIscsiTgInfo, error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table wraps the confirm table and replaces it under the same key, so later
		// lookups of that key get the error view.
		this.addDataObjectModel(KEY_TABLE_SEL_ISCSI_TARGETS, errTable);
		errTable.initialize(confirmTable, errColumnList,
				new SJctrErrorColumnDataComparator());
		return;
	}
}

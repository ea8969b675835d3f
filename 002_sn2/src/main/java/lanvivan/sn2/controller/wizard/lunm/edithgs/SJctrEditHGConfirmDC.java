/*
 * Controls the host-group edit confirmation screen. The constructor registers the
 * SJctrConfirmTableModel table and a listener for the DETAIL message posted by the table's detail
 * button. That listener checks the row selection and the SJctrEditHGConfirmData entry cached under
 * its simple class name. It then finds the port detail for the selected row and opens the host
 * group property dialog with it. getConfirmData passes the same cached list on under the same key.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertySelectData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Host Group編集ウィザードの確認画面を制御するクラスです。
 *
 *
 */
public class SJctrEditHGConfirmDC extends SJctrConfirmDataController {

	/**
	 * ダイアログID
	 */
	protected static final int DISP_ID                                      = 17825823;

    /**
     *  編集データ選択警告表示エラー(1個も選択していない)
     */
    public static final int EC_NOT_SELECT_DETAIL_DATA
    = 105040;
    /**
     *  編集データ選択警告表示エラー(複数選択している)
     */
    public static final int EC_TOO_MANY_SELECT_DETAIL_DATA
    = 105041;

    /**
     * 関連データ(SJmoGetPortDetail等)が検索できない場合エラー
     */
    public static final int EC_DETAIL_MODEL_NOT_FOUND
        = 107004;

	/** テーブル */
	public static final String KEY_TABLE                             = "COM_TABLE";

	/**
	 * ダイアログ通知
	 */
	public static enum NOTIFY_EDIT_HG_CONFIRM implements SJctrNotifyState {
		/** 詳細 */
		DETAIL
	}

	/**
	 * インスタンスを生成します。
	 * @throws SJcException 例外発生
	 */
	public SJctrEditHGConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		// テーブル（ポート一覧 ポート名、ホストグループ名、ホストモード、ポート属性）
		addDataObjectModel(KEY_TABLE, new SJctrConfirmTableModel());
	}

	/**
	 * 各種リスナーの登録
	 */
	private void initListener() {
		// 詳細
		addMessageEventListener(
			NOTIFY_EDIT_HG_CONFIRM.DETAIL, new SJctrMessageEventListener() {

				@SuppressWarnings({"unchecked", "rawtypes"})
				@Override
				public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
					// The selection is read when the message arrives, so it reflects the rows
					// chosen at the moment the detail button was pressed.
					SJctrTableDataModel targetTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
					// Exactly one selected row is required. None raises EC_NOT_SELECT_DETAIL_DATA
					// and two or more raise EC_TOO_MANY_SELECT_DETAIL_DATA, each thrown as an
					// SJcException after an info log.
					List<Object> selectedRows = targetTable.getSelectedRowData();
					// 編集データを選択しているかのチェック
					if (selectedRows.size() == 0) {
						SJctrLogUty.info(
								this.getClass().getSimpleName(), "initListener(DETAIL Message)", "Port isn't selected.");
						SJctrError err = new SJctrError(10,
								22, EC_NOT_SELECT_DETAIL_DATA );
						SJcException exp = err.createException();
						throw exp;
					}
					// 編集データを1個だけ選択しているかのチェック
					if (selectedRows.size() > 1) {
						SJctrLogUty.info(
								this.getClass().getSimpleName(), "initListener(DETAIL Message)",
								 "too many Port is selected. Num = " + selectedRows.size());
						SJctrError err = new SJctrError(10,
								22, EC_TOO_MANY_SELECT_DETAIL_DATA );
						SJcException exp = err.createException();
						throw exp;
					}

					List<?>	confirmDataList =
						getCache(SJctrEditHGConfirmData.class.getSimpleName());
					// A null or empty cache, a missing port detail list and a port not found by
					// the search all raise the same EC_DETAIL_MODEL_NOT_FOUND error, each logged
					// first as a warning.
					if (confirmDataList == null || confirmDataList.size() == 0) {
						SJctrLogUty.warn(
								this.getClass().getSimpleName(), "initListener(DETAIL Message)",
								 "confirmDataList Not Found.");
						SJctrError err = new SJctrError(10,
								22, EC_DETAIL_MODEL_NOT_FOUND );
						SJcException exp = err.createException();
						throw exp;
					}
					// Only the first cached entry is used.
					SJctrEditHGConfirmData confirmData =
						(SJctrEditHGConfirmData)confirmDataList.get(0);

					// 詳細ボタン押下後はダイアログを出す
					List ptDtList = confirmData.getPortDetailList();
					if (ptDtList == null || ptDtList.size() == 0) {
						SJctrLogUty.warn(
								this.getClass().getSimpleName(), "initListener(DETAIL Message)",
								 "PortDetailList Not Found.");
						SJctrError err = new SJctrError(10,
								22, EC_DETAIL_MODEL_NOT_FOUND);
						SJcException exp = err.createException();
						throw exp;
					}

					// 選択行を取得
					SJctrPortHostGroupTableKey selectPtHg =
							(SJctrPortHostGroupTableKey)selectedRows.get(0);
					// The binary search compares elements by their natural ordering against the
					// row's port/host-group info, so ptDtList must already be sorted in that order
					// for the match to be found. A hit returns its position, for example 2 in a
					// five-port list. A miss returns a negative insertion value such as -1, which
					// raises the error below.
					int index = Collections.binarySearch(ptDtList, selectPtHg.getPortHostGroupInfo());
					if (index < 0) {
						SJctrLogUty.warn(
								this.getClass().getSimpleName(), "initListener(DETAIL Message)",
								 "Port# Not Found in SJmoPortDetail Class.");
						SJctrError err = new SJctrError(10,
								22, EC_DETAIL_MODEL_NOT_FOUND);
						SJcException exp = err.createException();
						throw exp;
					}
					// 送るデータを生成
					List<SJctrHGPropertySelectData> dialogList  =
						new ArrayList<SJctrHGPropertySelectData>();
					SJctrHGPropertySelectData dialogData =
						new SJctrHGPropertySelectData();
					// The dialog gets one entry that pairs the matched port detail with the
					// selected row's host group info.
					dialogData.setData((SJmoPortDetail) ptDtList.get(index), selectPtHg.getHostGroupInfo());
					dialogList.add(dialogData);

					Map<String, List<?>> map =
						new HashMap<String, List<?>>();
					map.put("HG_PROPERTY_SELECT_DATA", dialogList);
					// Null attribute or RSG lists are replaced by empty lists, so the dialog map
					// always holds all three keys with non-null values.
					if (confirmData.getPortAttributeList() != null) {
						map.put("CONFIRM_PORTATTR", confirmData.getPortAttributeList());
					} else {
						map.put("CONFIRM_PORTATTR", new ArrayList<>());
					}
					if (confirmData.getAllRsgList() != null) {
						map.put("CONFIRM_RSG", confirmData.getAllRsgList());
					} else {
						map.put("CONFIRM_RSG", new ArrayList<>());
					}
					SJctrRelatedDispDataObject relatedObj = createDialog(
							SJctrHGPropertyDC.class, map);

					addUpdateDisp(relatedObj);
					return;
				}
			});
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map =
				new HashMap<String, List<?>>();

		List<?> confirmDataList =
				getCache(SJctrEditHGConfirmData.class.getSimpleName());
		// Stored under the same simple-name key used for the cache lookup; if the cache holds
		// nothing, the value is null.
		map.put(SJctrEditHGConfirmData.class.getSimpleName(), confirmDataList);

		return map;
	}
}

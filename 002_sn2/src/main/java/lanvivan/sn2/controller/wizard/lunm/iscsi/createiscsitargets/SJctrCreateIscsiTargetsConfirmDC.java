/*
 * Runs the confirmation page of the iSCSI target creation wizard. It reads one
 * SJctrCreateIscsiTargetsConfirmData from the cache, shows its target list in a table without
 * paging, and passes the same data on as confirm data. After the creation run,
 * getConfirmWithStatus replaces that table with an error-detail table that pairs each reported
 * failure with its target row. A detail button fires a SELECT_DETAIL message, and the listener
 * registered in the constructor sends that message to actionDetail, which opens the target
 * properties dialog. An SJcException is rethrown through SJctrIscsiUtility with code 107005, or
 * with code 107004 for the dialog.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationErrorForIscsiTarget;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilIscsiTarget;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * 作成するiSCSIターゲット確認ページのDataController.
 *
 *
 */
public class SJctrCreateIscsiTargetsConfirmDC
		extends SJctrConfirmDataController {

	/** 自DCのDispID. */
	private static final int DISP_ID = 16802063;

	/**
	*
	* 自ディスプレイのメッセージ
	*
	*
	*/
	public enum CREATE_TARGETS_CNF_MSG implements SJctrNotifyState {
	/** 詳細ボタン選択メッセージ. */
		SELECT_DETAIL;

	}

	/** テーブルのキー値. */
	private static final String KEY_TABLE = "COM_TABLE";

	/** ボタンのキー値. */
	private static final String KEY_DETAIL = "COM_DETAIL";


	/**
	 * コンストラクタ.
	 *
	 * @throws SJcException Controllerで発生する例外
	 */
	public SJctrCreateIscsiTargetsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
		initListener();
	}

	/**
	 * DataModelの初期化.
	 */
	private void initDataModel() {
		SJctrCreateIscsiTargetsConfirmTableDataModel tblIscsi
				= new SJctrCreateIscsiTargetsConfirmTableDataModel();
		// Paging is turned off for the confirmation table, because its rows are filled later from
		// an in-memory list and are not fetched in ranges.
		tblIscsi.setPaging(false);
		this.addDataObjectModel(KEY_TABLE, tblIscsi);

		SJctrButtonDataModel detailButton = new SJctrButtonDataModel();
		this.addDataObjectModel(KEY_DETAIL, detailButton);
		// Selecting the detail button does no work here; it only raises SELECT_DETAIL, which
		// initListener maps to actionDetail.
		detailButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrCreateIscsiTargetsConfirmDC.this.fireMessageEvent(
						CREATE_TARGETS_CNF_MSG.SELECT_DETAIL);
			}
		});
	}

	/**
	 * メッセージリスナの設定.
	 *
	 *
	 */
	private void initListener() {
		this.addMessageEventListener(
				CREATE_TARGETS_CNF_MSG.SELECT_DETAIL,
		new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(
					SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Both the event and the destination model are passed on, but actionDetail reads
				// only the selected rows of the table.
				SJctrCreateIscsiTargetsConfirmDC.this.actionDetail(
						event, dstModel);

			}
		});
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>iSCSIターゲット作成確認データ用のチェックを行う.</p>
	 *
	 */
	@Override
	public boolean checkStartData() {
		try {

			// Only the first cached entry is used; a missing list, an empty list and a null first
			// entry all fail with code 107005.
			List<?> listConfirmData = this.getCache(
					SJctrCreateIscsiTargetsConfirmData.class);

			if (listConfirmData == null || listConfirmData.size() == 0) {
				throw SJctrIscsiUtility.makeException(107005);
			}

			SJctrCreateIscsiTargetsConfirmData confirmData =
					(SJctrCreateIscsiTargetsConfirmData) listConfirmData.get(0);

			if (confirmData == null) {
				throw SJctrIscsiUtility.makeException(107005);
			}

			return true;
		} catch (SJcException e) {
			// Every SJcException, including the two raised above, is converted and thrown, so the
			// method either returns true or throws and never returns false.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(
					e, 107005);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>確認データのiSCSIターゲット一覧をテーブルに設定する.</p>
	 */
	@Override
	public boolean checkConstructData() {
		try {
			// Nothing is checked for null or empty here; this step relies on checkStartData having
			// already confirmed that the cache holds a confirm data object.
			SJctrCreateIscsiTargetsConfirmData confirmData =
					(SJctrCreateIscsiTargetsConfirmData) this.getProxy()
							.getCache(SJctrCreateIscsiTargetsConfirmData
									.class).get(0);

			SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
			// The list is handed over only when the model under KEY_TABLE is a
			// SJctrCreateIscsiTargetsConfirmTableDataModel; any other model keeps its own rows.
			if (table instanceof SJctrCreateIscsiTargetsConfirmTableDataModel) {
				((SJctrCreateIscsiTargetsConfirmTableDataModel) table)
					.setBasicDataList(confirmData.getIscsiTargetList());
			}

			return true;
		} catch (SJcException e) {
			throw SJctrIscsiUtility.convIscsiLogicErrorException(
					e, 107005);
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>SJctrCreateIscsiTargetsConfirmData由来の確認用データを戻り値に格納する.</p>
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		List<?> listConfirmData = this.getCache(
				SJctrCreateIscsiTargetsConfirmData.class);

		// The cached list is stored as it is, including a null, keyed by the class name of the
		// confirm data.
		Map<String, List<?>> retMap = new HashMap<>();
		retMap.put(SJctrCreateIscsiTargetsConfirmData.class.getName(),
				listConfirmData);
		return retMap;
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>確認画面表示用に必要なデータをキャッシュに格納する.</p>
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) {
		List<?> confirmDataList = this.getCache(
				SJctrCreateIscsiTargetsConfirmData.class);
		SJctrCreateIscsiTargetsConfirmData confirmData =
				(SJctrCreateIscsiTargetsConfirmData) confirmDataList.get(0);

		// The port detail, port attribute and RSG lists are copied into the proxy cache before the
		// superclass builds the models, so those models can read them from the cache; an entry
		// with the same class-name key is overwritten.
		this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}

	/**
	 * iSCSIターゲット作成実行後画面更新する.
	 *
	 * @param result DataController処理の戻り値
	 * @throws SJcException スーパークラスからスローされる例外
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getConfirmWithStatus(List<Object> result)
			throws SJcException {

		SJctrCreateIscsiTargetsConfirmData confirmData =
				(SJctrCreateIscsiTargetsConfirmData) this.getProxy()
						.getCache(SJctrCreateIscsiTargetsConfirmData
								.class).get(0);

		// 戻り値からエラーのリストを取り出す
		List<List<SJctrIscsiOperationErrorForIscsiTarget>> tempList
				= (List<List<SJctrIscsiOperationErrorForIscsiTarget>>)
						result.get(0);
		// result.get(0) holds a list of error lists, and only the first inner list is read; any
		// further inner lists are ignored.
		List<SJctrIscsiOperationErrorForIscsiTarget> errorList
				= tempList.get(0);

		List<SJctrErrorColumnData> errColumnList =
				new ArrayList<>(errorList.size());

		//Listをソートしておいとく
		List<?> rowDataList = confirmData.getIscsiTargetList();
		// The cached target list is sorted in place, so its new order stays in the confirm data;
		// the binarySearch below gives defined results only on this sorted order.
		Collections.sort(
				(List<SJctrCreateIscsiTargetInfo>) rowDataList);

		//rowDataListからerrorListに含まれる要素と等しい値を持つ要素のみを抜き出す
		for (SJctrIscsiOperationErrorForIscsiTarget error : errorList) {
			SJmoIscsiTargetIndex iscsiTargetIndex = new SJmoIscsiTargetIndex();

			iscsiTargetIndex.setSPort(error.getPortId());
			iscsiTargetIndex.setSIscsiTarget(error.getIscsiTargetId());

			// The key carries only the port and the target ID. A hit returns the index of the row,
			// and a miss returns a negative value: a key that would sit at position 2 returns -3,
			// and that error is dropped.
			int index = Collections.binarySearch((List) rowDataList, iscsiTargetIndex);

			if (0 <= index) {
				SJmoIscsiTargetInfo createIscsiInfo =
						(SJmoIscsiTargetInfo) rowDataList.get(index);

				SJctrErrorColumnData errColumn =
						new SJctrErrorColumnData(
								createIscsiInfo, error);

				errColumnList.add(errColumn);
			}
		}

		SJctrCreateIscsiTargetsSelectedTableModelErrorDetail errTable
				= new SJctrCreateIscsiTargetsSelectedTableModelErrorDetail(
						errColumnList);
		errTable.setBasicDataMap(confirmData.getNeedDataMap());
		// The error table gets the port detail, port attribute and RSG lists and the sorted rows,
		// then replaces the confirmation table under the same key before its model is built.
		errTable.setBasicDataList((List) rowDataList);
		errTable.initGuidance(this.getComUtility());
		this.addDataObjectModel(KEY_TABLE, errTable);
		errTable.makeDataModel();
	}

	/**
	 * iSCSIターゲットプロパティのダイアログを開く.
	 *
	 * @param event SJctrMessageEvent
	 * @param dstModel SJctrDataObjectModel
	 */
	private void actionDetail(
			SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		try {
			Map<String, List<?>> param = new HashMap<>();

			// 選択行を渡す
			SJctrTableDataModel selectedTable =
					((SJctrTableDataModel) this.getDataObjectModel(
							KEY_TABLE));
			// The dialog receives whatever rows are selected at the moment, possibly none,
			// together with the port detail and RSG lists read through SJctrIscsiUtility.
			List<?> selectedRows = selectedTable.getSelectedRowData();
			param.put(
					"KEY_SELECTED_ISCSI_TARGETS",
					selectedRows);

			param.put(SJmoGetPortDetail.class.getName(),
					SJctrIscsiUtility.getSJmoPortDetailList(this));
			param.put(SJmoGetRSGgetAllRsgs.class.getName(),
					SJctrIscsiUtility.getSJmoRSGgetAllRsgsList(this));

			SJctrRelatedDispDataObject dialogRelated = this.createDialog(
					SJctrIscsiTargetPropertiesDC.class, param);
			this.addUpdateDisp(dialogRelated);

		} catch (SJcException e) {
			// Dialog failures use code 107004, while the data checks of the page use 107005.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(
					e, 107004);
		}
	}

    /**
    * {@inheritDoc}
    */
    @Override
    public List<SJmoRscUtil> getRscUtil() {
        // The cached list for SJmoGetRscUtilIscsiTarget is returned as the same reference, cast to
        // SJmoRscUtil elements.
        List<?> rscUtilList =
                this.getCache(SJmoGetRscUtilIscsiTarget.class);
        return (List<SJmoRscUtil>) rscUtilList;
    }
}

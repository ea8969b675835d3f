/*
 * Confirm screen of the iSCSI path target edit. It works from the one confirm data object cached
 * under its class. checkStartData fails with error 107001 when that object is absent.
 * makeDataObjectModel copies the saved port details into the proxy cache before the models are
 * built, and checkConstructData shows the edited paths. After execution, getConfirmWithStatus
 * rebuilds the table with the port details and swaps KEY_TABLE to an error table that pairs each
 * reported error with its path row.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI ターゲット編集(iSCSI パス)確認画面のデータコントローラ(iSCSI パス削除の確認画面と同じ形)。
 */
public class SJctrEditIscsiTargetsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID (入力画面の 14 後: 値は推定) */
	private static final int DISP_ID = 17834063;

	/** テーブルのキー値 */
	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditIscsiTargetsConfirmDC() throws SJcException {
		super(DISP_ID);
		SJctrEditIscsiTargetsConfirmTableModel table = new SJctrEditIscsiTargetsConfirmTableModel();
		// Turning paging off puts every path on one page.
		table.setPaging(false);
		addDataObjectModel(KEY_TABLE, table);
	}

	private SJctrEditIscsiTargetsConfirmData getConfirmDataObject() {
		// Assumes checkStartData has confirmed a non-null first element.
		return (SJctrEditIscsiTargetsConfirmData) getCache(SJctrEditIscsiTargetsConfirmData.class).get(0);
	}

	@Override
	public boolean checkStartData() {
		List<?> confirmDataList = getCache(SJctrEditIscsiTargetsConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty() || confirmDataList.get(0) == null) {
			logUty.putlog("checkStartData", "Confirmation data is not exist.");
			throw SJctrIscsiUtility.makeException(107001);
		}
		return true;
	}

	/** 確定データと一緒に保存したポート詳細を proxy に戻してからモデルを作る */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		getProxy().getCacheMap().putAll(getConfirmDataObject().getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// Once getConfirmWithStatus has run, the key may hold the error table, and then the list
		// is not set.
		if (table instanceof SJctrEditIscsiTargetsConfirmTableModel) {
			((SJctrEditIscsiTargetsConfirmTableModel) table).setBasicDataList(getConfirmDataObject().getIscsiPathList());
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		// Hands back the cached list keyed by the class name.
		retMap.put(SJctrEditIscsiTargetsConfirmData.class.getName(), getCache(SJctrEditIscsiTargetsConfirmData.class));
		return retMap;
	}

	/** 実行結果: エラーはパスの位置(申請の順)で行と結ぶ */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrEditIscsiTargetsConfirmData confirmData = getConfirmDataObject();
		List<SJmoIscsiTargetPathInfo> rows = confirmData.getIscsiPathList();
		SJctrEditIscsiTargetsConfirmTableModel confirmTable = (SJctrEditIscsiTargetsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(rows);
		confirmTable.setBasicData(SJmoGetPortDetail.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		confirmTable.makeDataModel();

		// The error list is taken as the first element of the result's first element, and each
		// error's key is the index of its path. Example: with 3 paths, key 1 marks the second row
		// and key 3 is dropped.
		List<SJctrIscsiOperationError> errorList = ((List<List<SJctrIscsiOperationError>>) result.get(0)).get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		for (SJctrIscsiOperationError error : errorList) {
			int index = (Integer) error.getKey();
			if (0 <= index && index < rows.size()) {
				errColumnList.add(new SJctrErrorColumnData(rows.get(index), error));
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table is registered under the same key as the confirm table and is built from
		// it.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}

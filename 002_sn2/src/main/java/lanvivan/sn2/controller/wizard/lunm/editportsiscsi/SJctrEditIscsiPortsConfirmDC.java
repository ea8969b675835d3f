/*
 * Confirm page controller for the iSCSI port edit. It checks the edit data cached by the input
 * page, exposes that data as confirm data, and after the apply turns the per-port error codes into
 * an error table. The table model registered at construction under KEY_TABLE is filled from the
 * same cached data and is then wrapped by an SJctrErrorTableModel stored under the same key.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Confirm page for the iSCSI port edit (input page 17826177 + 14); it validates the cached edit data and later builds the error
 * table from the apply results.
 */
public class SJctrEditIscsiPortsConfirmDC extends SJctrConfirmDataController {

	/** ID. */
	protected static final int DISP_ID = 17826191;
	/** キー. */
	private static final String KEY_TABLE = "COM_TABLE";
	/** エラーの機能ID(ポート編集と同じ) */
	static final int FUNC_SN = 10;
	/** エラーのモジュールID(ポート編集と同じ) */
	static final int MODULE_SN = 22;
	/** EDITPORTS_CONFIRM_ERR1 エラーコード. */
	public static int EDITPORTS_CONFIRM_ERR1 = 0x01A1FB;

	/**
	 * コンストラクタです。
	 * @throws SJcException コンストラクタの処理に失敗した場合
	 */
	public SJctrEditIscsiPortsConfirmDC() throws SJcException {
		super(DISP_ID);

		// Registers the confirm table under KEY_TABLE. getConfirmWithStatus later fetches it by
		// that key and then puts an error table in its place.
		initDataModel();
	}

	/** @return boolean*/
	@Override
	public boolean checkStartData() {
		// SJctrEditIscsiPortsDataの取得
		List<?> confirmDataList = getCache(SJctrEditIscsiPortsData.class);
		List<?> confirmPortDetailList;
		List<?> confirmPortAttributeInfoList;
		// Every rejected case below raises the same EDITPORTS_CONFIRM_ERR1 error with function 10
		// and module 22, so the error does not say which check failed.
		if (confirmDataList == null) {
			SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		} else {
			if (confirmDataList.size() == 0) {
				SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			} else {
				// Only element 0 is examined; later cache entries are neither type-checked nor
				// used.
				if (!(confirmDataList.get(0) instanceof SJctrEditIscsiPortsData)) {
					SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
					SJcException exp = err.createException();
					throw exp;
				} else {
					// PortDetailListの取得
					SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData)confirmDataList.get(0);
					confirmPortDetailList = confirmData.getPortDetailList();
					// PortAttributeInfoListの取得
					confirmPortAttributeInfoList = confirmData.getPortAttributeInfoList();
					if (confirmPortDetailList == null) {
						SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
						SJcException exp = err.createException();
						throw exp;
					} else {
						if (confirmPortDetailList.size() == 0) {
							SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
							SJcException exp = err.createException();
							throw exp;
						} else {
							// As with the cache, only the first port detail's type is checked. A
							// null or empty port list is rejected, while the attribute list below
							// may be empty.
							if (!(confirmPortDetailList.get(0) instanceof SJmoPortDetail)) {
								SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
					// PortAttributeInfoListのチェック
					if (confirmPortAttributeInfoList == null) {
						SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
						SJcException exp = err.createException();
						throw exp;
					} else {
						// The iSCSI sub-wizard sends attributes only when the list is not empty, so an
						// empty attribute list is accepted here.
						if (confirmPortAttributeInfoList.size() == 0) {
						} else {
							if (!(confirmPortAttributeInfoList.get(0) instanceof SJmoPortAttributeInfo)) {
								SJctrError err = new SJctrError(FUNC_SN, MODULE_SN, EDITPORTS_CONFIRM_ERR1);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
				}
			}
		}
		// Reaching here means a non-empty port list and a non-null attribute list were found.
		// Failures throw instead of returning false, so true is the only return value.
		return true;
	}

	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrEditIscsiPortsConfirmTableModel());
	}

	/** @return 確認データ*/
	@Override
	public Map<String, List<?>> getConfirmData() {
		// The map is keyed by class and then converted by mapkeyClassToString into the
		// String-keyed form this method returns. The list is passed on just as it sits in the
		// cache.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// SJctrEditIscsiPortsDataの取得
		List<?> confirmDataList = getCache(SJctrEditIscsiPortsData.class);
		map.put(SJctrEditIscsiPortsData.class, confirmDataList);
		return SJctrConfirmDataController.mapkeyClassToString(map);
	}

	/**
	 * @param destErrorList 0: List&lt;List&lt;SJctrError&gt;&gt;
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		// This relies on checkStartData having confirmed that the cache holds an
		// SJctrEditIscsiPortsData at index 0.
		SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData)getCache(SJctrEditIscsiPortsData.class).get(0);

		// The table registered in initDataModel is refilled from the confirm data before the error
		// table wraps it.
		SJctrEditIscsiPortsConfirmTableModel table = (SJctrEditIscsiPortsConfirmTableModel)getDataObjectModel(KEY_TABLE);
		//ベーシックデータ保持
		table.setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
		table.setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList());
		table.makeDataModel();

		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<List<SJctrError>> tempList = (List)destErrorList.get(0);
		List<SJctrError> errorList = tempList.get(0);
		List rowDataList = confirmData.getPortDetailList();

		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		for (int index = 0; index < rowDataList.size(); index++) {
			// Rows with error code 0 are left out. For example, three ports with codes 0, nonzero,
			// 0 give one error row, keyed by the second port.
			if (errorList.get(index).getError() != 0) {
				SJmoPortDetail port = (SJmoPortDetail) rowDataList.get(index);
				SJmoPortIndex errKey = new SJmoPortIndex();
				errKey.setSPort(port.getSPort());
				// A new SJctrError copies the function, module and code, and is paired with a new
				// SJmoPortIndex that carries only the port number.
				SJctrError err = new SJctrError(errorList.get(index).getFunc(), errorList.get(index).getModule(), errorList.get(index).getError());
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}
		}

		final SJctrPortIndexComparator COMPARATOR = new SJctrPortIndexComparator();

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table takes over KEY_TABLE, so later lookups by that key return it. It wraps
		// the confirm table and the collected error rows.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errList, COMPARATOR);
	}
}

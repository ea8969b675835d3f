/*
 * Controller for the port-edit confirm screen. It reads the cached SJctrEditPortsData, checks that
 * it is present and well formed before the screen starts, and hands the cached data to the confirm
 * map. After apply, getConfirmWithStatus fills the confirm table from the port detail and
 * attribute lists. It then pairs each port row with the per-port apply result by index and
 * replaces the table under KEY_TABLE with an error table that wraps it and lists the ports that
 * failed.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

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

public class SJctrEditPortsConfirmDC extends SJctrConfirmDataController {

	/** ID. */
	protected static final int DISP_ID = 17826111;
	/** キー. */
	private static final String KEY_TABLE = "COM_TABLE";
	/** EDITPORTS_CONFIRM_ERR1 エラーコード. */
	public static int EDITPORTS_CONFIRM_ERR1 = 0x01A1FB;

	/**
	 * コンストラクタです。
	 * @throws SJcException コンストラクタの処理に失敗した場合
	 */
	public SJctrEditPortsConfirmDC() throws SJcException {
		super(DISP_ID);

		initDataModel();
	}

	/** @return boolean*/
	@Override
	public boolean checkStartData() {
		// SJctrEditPortsDataの取得
		List<?> confirmDataList = getCache(SJctrEditPortsData.class);
		List<?> confirmPortDetailList;
		List<?> confirmPortAttributeInfoList;
		// Every failed check throws an SJcException with the same code. The checks are: cache not
		// null and not empty, first item an SJctrEditPortsData, and each of its two lists not
		// null, not empty and with a first element of the expected type.
		if (confirmDataList == null) {
			SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
			SJcException exp = err.createException();
			throw exp;
		} else {
			if (confirmDataList.size() == 0) {
				SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
				SJcException exp = err.createException();
				throw exp;
			} else {
				if (!(confirmDataList.get(0) instanceof SJctrEditPortsData)) {
					SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
					SJcException exp = err.createException();
					throw exp;
				} else {
					// PortDetailListの取得
					SJctrEditPortsData confirmData = (SJctrEditPortsData)confirmDataList.get(0);
					confirmPortDetailList = confirmData.getPortDetailList();
					// PortAttributeInfoListの取得
					confirmPortAttributeInfoList = confirmData.getPortAttributeInfoList();
					if (confirmPortDetailList == null) {
						SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
						SJcException exp = err.createException();
						throw exp;
					} else {
						if (confirmPortDetailList.size() == 0) {
							SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
							SJcException exp = err.createException();
							throw exp;
						} else {
							// Only the first element's type is checked; later elements are cast
							// without a check in getConfirmWithStatus.
							if (!(confirmPortDetailList.get(0) instanceof SJmoPortDetail)) {
								SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
					// PortAttributeInfoListのチェック
					if (confirmPortAttributeInfoList == null) {
						SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
						SJcException exp = err.createException();
						throw exp;
					} else {
						if (confirmPortAttributeInfoList.size() == 0) {
							SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
							SJcException exp = err.createException();
							throw exp;
						} else {
							if (!(confirmPortAttributeInfoList.get(0) instanceof SJmoPortAttributeInfo)) {
								SJctrError err = new SJctrError(SJctrEditPortsAttributeAC.FUNC_SN, SJctrEditPortsAttributeAC.MODULE_SN, EDITPORTS_CONFIRM_ERR1);
								SJcException exp = err.createException();
								throw exp;
							}
						}
					}
				}
			}
		}
		// The method only returns true; every failure is reported by an exception instead.
		return true;
	}

	private void initDataModel() {
		// The confirm table is registered here and later replaced under the same key by the error
		// table.
		addDataObjectModel(KEY_TABLE, new SJctrEditPortsConfirmTableModel());
	}

	/** @return 確認データ*/
	@Override
	public Map<String, List<?>> getConfirmData() {
		// Class-keyed map converted to string keys by mapkeyClassToString.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// SJctrEditPortsDataの取得
		List<?> confirmDataList = getCache(SJctrEditPortsData.class);
		// Whatever the cache returns, including null, is put into the map.
		map.put(SJctrEditPortsData.class, confirmDataList);
		Map<String,List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}

	/**
	 * @param destErrorList 0: List&lt;List&lt;SJctrError&gt;&gt;
	 */
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		// Relies on checkStartData having passed; an empty cache would throw
		// IndexOutOfBoundsException here.
		SJctrEditPortsData confirmData = (SJctrEditPortsData)getCache(SJctrEditPortsData.class).get(0);

		SJctrEditPortsConfirmTableModel table = (SJctrEditPortsConfirmTableModel)getDataObjectModel(KEY_TABLE);
		//ベーシックデータ保持
		table.setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
		table.setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList());
		table.makeDataModel();

		@SuppressWarnings({ "unchecked", "rawtypes" })
		List<List<SJctrError>> tempList = (List)destErrorList.get(0);
		List<SJctrError> errorList = tempList.get(0);
		List rowDataList = confirmData.getPortDetailList();

		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
		// Rows and results are paired by index, so errorList must be at least as long as the port
		// detail list.
		for (int index = 0; index < rowDataList.size(); index++) {
			// Only non-zero results produce entries. For example, results [0, X, 0] for three
			// ports give one entry, for the second port.
			if (errorList.get(index).getError() != 0) {
				SJmoPortDetail port = (SJmoPortDetail) rowDataList.get(index);
				// The error key carries only the port identifier taken from the row.
				SJmoPortIndex errKey = new SJmoPortIndex();
				errKey.setSPort(port.getSPort());
				SJctrError err = new SJctrError(errorList.get(index).getFunc(), errorList.get(index).getModule(), errorList.get(index).getError());
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
				errList.add(errColumn);
			}
		}

		final SJctrPortIndexComparator COMPARATOR = new SJctrPortIndexComparator();

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Replaces the confirm table under KEY_TABLE; the error table wraps the original and sorts
		// its entries with the port index comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errList, COMPARATOR);
	}
}

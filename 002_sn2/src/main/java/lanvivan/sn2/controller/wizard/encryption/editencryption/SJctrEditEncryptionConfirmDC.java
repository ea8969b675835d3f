/*
 * Shows the changed groups before apply. After apply, it replaces the table with one that lists
 * only the failed groups with their errors. Its data is the SJctrEditEncryptionData cached by
 * SJctrEditEncryptionDC.checkEndData. getConfirmWithStatus matches an error list from
 * destErrorList with the cached groups by position.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * パリティグループの暗号化編集の確認画面.
 * <p>
 * 変更後の PG 一覧を表示する。適用後は PG ごとのエラーがあれば、エラーの PG だけを
 * エラー付きの一覧で表示する (コピーバックモード編集の確認画面と同じ)。
 * </p>
 */
public class SJctrEditEncryptionConfirmDC extends SJctrConfirmDataController {

	/** 画面ID (採番の記録がないので入力画面の次の値) */
	public static final int DISP_ID = 17832383;

	/** 一覧のキー */
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * @throws SJcException 画面の初期化に失敗した場合
	 */
	public SJctrEditEncryptionConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditEncryptionTableModel());
	}

	/**
	 * @return キャッシュの入力結果 (ない場合 null)
	 */
	private SJctrEditEncryptionData getData() {
		// Only the first cached entry is used. A null or empty cache gives null, which both
		// callers treat as nothing to show.
		List<?> list = getCache(SJctrEditEncryptionData.class);
		if (list == null || list.isEmpty()) {
			return null;
		}
		return (SJctrEditEncryptionData) list.get(0);
	}

	@Override
	public boolean checkConstructData() {
		SJctrEditEncryptionData data = getData();
		// Rows are set only when data exists and the table model has the expected type. The parent
		// check runs either way.
		if (data != null && getDataObjectModel(KEY_TABLE) instanceof SJctrEditEncryptionTableModel) {
			((SJctrEditEncryptionTableModel) getDataObjectModel(KEY_TABLE)).setRows(data.getPgDetailList());
		}
		return super.checkConstructData();
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// The cached list is passed on under its class key and converted to string keys by
		// mapkeyClassToString.
		map.put(SJctrEditEncryptionData.class, getCache(SJctrEditEncryptionData.class));
		return mapkeyClassToString(map);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
		SJctrEditEncryptionData data = getData();
		if (data == null) {
			return;
		}
		List<SJctrError> errorList = new ArrayList<SJctrError>();
		// Each element is cast to a list of error lists. Within an element the first non-empty
		// list is taken, and a later element with one replaces it, so the last such element wins.
		for (Object element : destErrorList) {
			for (List<SJctrError> errors : (List<List<SJctrError>>) element) {
				if (errors != null && !errors.isEmpty()) {
					errorList = errors;
					break;
				}
			}
		}
		List<SJctrPGDetail> rows = data.getPgDetailList();
		List<SJctrPGDetail> errorRows = new ArrayList<SJctrPGDetail>();
		List<SJctrErrorColumnData> errorColumns = new ArrayList<SJctrErrorColumnData>();
		// Rows and errors are matched by index, stopping at the shorter list. With 3 groups and
		// error codes [0, e, 0], only the second group is listed.
		for (int i = 0; i < rows.size() && i < errorList.size(); i++) {
			SJctrError err = errorList.get(i);
			if (err.getError() == 0) {
				continue;
			}
			SJctrPGDetail pg = rows.get(i);
			// An SJmoPgIndex built from FB4 and PG serves as the key of the error column.
			SJmoPgIndex key = new SJmoPgIndex();
			key.setFB4(pg.getFB4());
			key.setPG(pg.getPG());
			errorRows.add(pg);
			errorColumns.add(new SJctrErrorColumnData(key,
					new SJctrError(err.getFunc(), err.getModule(), err.getError())));
		}
		// Two models are registered under KEY_TABLE in turn: a table holding only the failed rows,
		// then an error table. The error table is initialized from the failed-row table and sorted
		// with SJctrArrayGroupIndexComparator.
		SJctrEditEncryptionTableModel table = new SJctrEditEncryptionTableModel();
		addDataObjectModel(KEY_TABLE, table);
		table.setRows(errorRows);
		table.makeDataModel();
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(table, errorColumns, new SJctrArrayGroupIndexComparator());
	}
}

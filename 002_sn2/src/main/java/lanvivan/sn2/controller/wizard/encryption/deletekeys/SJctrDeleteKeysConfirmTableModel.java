/*
 * Table model for the deletion confirmation screen. It has a single key-ID column, and its rows
 * are the list cached under KEY_DELETE_KEYS, with no filter or range applied.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.encryption.SJctrKeysIDColumnFromEncData;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 暗号管理 暗号鍵削除確認画面 テーブルデータモデル.
 */
public class SJctrDeleteKeysConfirmTableModel  extends SJctrTableDataModel {

	private static final String KEY_COL_ENC_KEYID = "COM_COL_KEY_ID";
	private static final String KEY_COL_ENC_TYPE = "COM_COL_TYPE";

	public SJctrDeleteKeysConfirmTableModel() {
		// The no-argument form, which the confirm controller uses, turns paging off.
		super(false);
	}

	public SJctrDeleteKeysConfirmTableModel(boolean paging) {
	    super(true);
	}
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
	    // No search terms are used, because the rows come from the cache rather than from a query.
	    return Collections.emptyList();
	}
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	@Override
	protected void initTable() {
	    SJctrColumn column;
		// The key ID is the only column; its values come from the cached key detail objects.
		column = new SJctrKeysIDColumnFromEncData(KEY_COL_ENC_KEYID);
		addColumn(column);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrDataController dc = getDataController();
		// The cache is read through the owning controller's proxy, so this model must belong to a
		// controller that shares the wizard cache. An empty or missing list is logged and reported
		// with code 107001, and is still returned.
		List<?> list = (List<?>)dc.getProxy().getCache("KEY_DELETE_KEYS");
		if (list == null || list.isEmpty()) {
			getLogUty().putlog("getBasicDataList", "Data: " + list, 40000);
			SJctrEncryptionKeysUtility.createErrorDialog(107001); // 致命的
		}
		return list;
	}

}

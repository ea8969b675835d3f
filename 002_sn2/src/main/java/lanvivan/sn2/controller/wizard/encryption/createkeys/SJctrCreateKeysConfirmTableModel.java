/*
 * Supplies the table on the confirm screen that lists the IDs of created keys, using one key-ID
 * column. Rows come from the data controller's proxy cache under KEY_CREATED_KEYS. The model
 * filter is empty and the range is null.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.encryption.SJctrKeysIDColumnFromEncData;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 暗号鍵作成の確認画面のテーブル(作成した暗号鍵のID)です。<br>
 * 行はキャッシュ {@link #KEY_CREATED_KEYS} の暗号鍵情報で、作成前は空です。
 */
public class SJctrCreateKeysConfirmTableModel extends SJctrTableDataModel {

	/** 作成した暗号鍵情報のキャッシュキー */
	public static final String KEY_CREATED_KEYS = "KEY_CREATED_KEYS";

	private static final String KEY_COL_ENC_KEYID = "COM_COL_KEY_ID";

	/**
	 * コンストラクタ(ページングなし)
	 */
	public SJctrCreateKeysConfirmTableModel() {
		super(false);
	}

	/**
	 * コンストラクタ
	 *
	 * @param paging ページングする場合 true
	 */
	public SJctrCreateKeysConfirmTableModel(boolean paging) {
		super(paging);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are supplied, whatever the kind class.
		return Collections.emptyList();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrKeysIDColumnFromEncData(KEY_COL_ENC_KEYID));
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrDataController dc = getDataController();
		// With no data controller, or nothing cached under KEY_CREATED_KEYS, the table gets an
		// empty list rather than null. Otherwise the cached list itself is returned as the rows.
		List<?> list = (dc == null) ? null : dc.getProxy().getCache(KEY_CREATED_KEYS);
		return (list == null) ? new ArrayList<Object>() : list;
	}
}

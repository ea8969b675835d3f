/*
 * Table model for the confirmation step of the automatic key backup wizard; its rows come from a
 * proxy cache entry instead of a filtered model query, and it shows one description column.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrDescriptionColumnFromKeyInfo;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * キーのセキュアバックアップ　確認画面 テーブルモデルクラスです.
 */
public class SJctrAutoBackupKeysConfirmTableModel extends SJctrTableDataModel implements SJctrEncryptionKeyDef {

	/**
	 * セキュアバックアップ設定情報を取得する。
	 * @param	mobj	設定情報を取得する。
	 * @return	設定情報
	 */
	@Override
	public Object getDataObject(SJctrDataObject mobj) {
		// With no rows, null is returned without asking the superclass, so callers must handle
		// null.
		if(getRowCount() == 0) {
			return null;
		}

		return super.getDataObject(mobj);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is not used; rows are read straight from the proxy cache under this
		// fixed key.
		List<?> list = getDataController().getProxy().getCache("KEY_AUTOBACKUP_DESCRIPTION");

		// A missing or empty cache entry is logged and replaced by a new empty list, so this
		// method never returns null.
		if((list==null || list.isEmpty())) {
			getLogUty().putlog("getBasicDataList", "confirmDataList(Backup Keys) not found", null, 30000);
			return new ArrayList<>();
		}

		return list;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty filter list, since the rows are taken from the cache in
		// getBasicDataList.
		List<SJmoSearchTerm_IF> retList =new ArrayList<>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * 初期化情報を設定する。
	 */
	@Override
	protected void initTable() {
		// 「説明」カラムをテーブルデータモデルに登録
		SJctrColumn col_Des = new SJctrDescriptionColumnFromKeyInfo("COM_COL_DESCRIPTION");
		addColumn(col_Des);
	}
}

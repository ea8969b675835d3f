/*
 * Table model for the confirmation screen, listing the UUID, backup date and description of each
 * selected key. Its rows come from the confirm data cached under
 * KEY_CLASS_DELBACKKEYSRVCONFIRMDATA, not from model queries. setModelData ignores the models it
 * is given, hands an empty map to the superclass, and then loads the cached key list as basic
 * data. For the same reason, the filter and range hooks supply no filter terms and no range.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrBackupDateColumnFromKeyInfo;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrDescriptionColumnFromKeyInfo;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrUuidColumnFromKeyInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * バックアップ鍵サーバからバックアップ鍵削除の
 * 確認画面テーブルクラスです。
 *
 */
public class  SJctrDeleteBackupServerConfirmTableModel
extends SJctrTableDataModel implements SJctrEncryptionKeyDef {

	/**
	 * コンスラクタです。
	 */
	public SJctrDeleteBackupServerConfirmTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored, and the cached list itself is returned rather than a copy.
		// get(0) requires the cache to hold at least one entry.
		List<?> confirmDataList =
				this.getDataController().getProxy().getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
		SJctrDeleteBackupServerConfirmData confirmData =
				(SJctrDeleteBackupServerConfirmData) confirmDataList.get(0);
		return confirmData.getreferList();
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<>();
		// An empty map is passed so that no queried model data feeds the table; rows come only
		// from the cache below.
		super.setModelData(map);

		List<?> confirmDataList =
				this.getDataController().getProxy().getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			this.getLogUty().putlog("setModelData",
					"confirmData not found");
		} else {
			SJctrDeleteBackupServerConfirmData confirmData =
					(SJctrDeleteBackupServerConfirmData) confirmDataList.get(0);

			//個別情報更新
			List<SJkmsReferInfo> basicDataList = new ArrayList<>();
			// The rows go into a new list holding the same elements, so the table does not share
			// the confirm data's own list.
			basicDataList.addAll(confirmData.getreferList());

			this.setBasicData(SJkmsReferInfo.class, basicDataList);
		}
	}

	@Override
	protected void initTable() {
		//UUID
		this.addColumn(new SJctrUuidColumnFromKeyInfo(
				"COM_COL_UUID"));

		//バックアップ日時
		this.addColumn(new SJctrBackupDateColumnFromKeyInfo(
				"COM_COL_BACKUP_DATE"));

		//鍵説明
		this.addColumn(new SJctrDescriptionColumnFromKeyInfo(
				"COM_COL_DESCRIPTION"));
		// The table sorts on backup date, although the underlying list was built in UUID order.
		this.setSortColumn("COM_COL_BACKUP_DATE", true);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No filter terms, because the rows are not fetched through a model query.
		List<SJmoSearchTerm_IF> retList = new ArrayList<>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// A null range, for the same reason as the empty filter.
		SJmoGetRange_IF ret = null;
		return ret;
	}

}

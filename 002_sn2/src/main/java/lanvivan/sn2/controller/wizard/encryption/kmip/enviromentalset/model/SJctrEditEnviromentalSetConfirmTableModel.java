/*
 * Supplies the confirm screen of the key-environment edit wizard with at most one row: the primary
 * KMIP configuration taken from the confirm data the wizard left in the proxy cache, not from a
 * device query. The superclass drives the table and gets its rows from getBasicDataList. The
 * filter and range hooks return an empty filter and null, since no model search is made. initTable
 * registers the columns in display order: primary connection items, secondary connection items,
 * key options, then the regular backup items. All columns read from that single configuration row.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrClientFileNameColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrDelKeyPsOffColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrHostNameColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrKeyGenerationColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrKmipMapColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrLocalKeyColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrNumOfRetriesColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrPasswordColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrPortNumColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrPrimaryTitleColumn;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrProtectKeyColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrRegularBackupColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrRegularBackupPasswordColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrRegularBackupTimeColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrRegularBackupUserIdColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrRetryIntervalColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrRootFileNameColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconClientFileNameColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconHostNameColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconKmipMapColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconNumOfRetriesColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconPasswordColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconPortNumColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconRetryIntervalColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconRootFileNameColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSeconTimeoutColumnFromConfigration;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrSecondaryTitleColumn;
import lanvivan.sn2.controller.com.column.encryption.kmip.SJctrTimeoutColumnFromConfigration;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 暗号鍵環境設定編集 確認画面のテーブルモデルです。<br>
 * 行はウィザードで入力したプライマリKMIPサーバの構成情報1件で、セカンダリの項目は
 * その構成情報が持つセカンダリ構成情報から表示します。
 */
public class SJctrEditEnviromentalSetConfirmTableModel extends SJctrTableDataModel implements SJctrEncryptionKeyDef {

	/**
	 * 確認データ(キャッシュ)からプライマリの構成情報を取得する。
	 *
	 * @param cls 使用しない
	 * @return プライマリの構成情報(確認データが無い場合は空のリスト)
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Starting from an empty list means every early return gives zero rows and never null.
		List<SJctrConfiguration> retList = new ArrayList<SJctrConfiguration>();
		// The cache key constant comes from the implemented definitions interface; the confirm
		// data is expected as the first element stored under it.
		List<?> confirmDataList = getDataController().getProxy().getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);
		if ((confirmDataList == null) || confirmDataList.isEmpty()) {
			// A missing or empty cache is logged with code 30000 and yields an empty table rather
			// than an exception.
			getLogUty().putlog("getBasicDataList", "confirmDataList not found", null, 30000);
			return retList;
		}
		// Only the first cached element is used. The cast assumes it is confirm data, so any other
		// type stored there throws ClassCastException.
		SJctrEditEnviromentalSetConfirmData confData = (SJctrEditEnviromentalSetConfirmData) confirmDataList.get(0);
		// A null primary configuration gives zero rows, so every column shows nothing.
		if (confData.getPrimConfig() != null) {
			retList.add(confData.getPrimConfig());
		}
		// The list holds zero or one configuration, so the table never has more than one row.
		return retList;
	}

	/**
	 * Rows come from the cache rather than a model query, so the same empty search-term list is
	 * returned for every kind class.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Returns null for every kind class, as no range is applied when rows are taken from the
	 * cache.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * 表示カラムを登録する。
	 */
	@Override
	protected void initTable() {
		// Columns are added in the order they appear, each built with its own label key. The two
		// title columns mark where the primary and secondary groups begin.
		addColumn(new SJctrPrimaryTitleColumn("COM_COL_PRIMARY"));
		addColumn(new SJctrHostNameColumnFromConfigration("COM_COL_HOSTNAME"));
		addColumn(new SJctrPortNumColumnFromConfigration("COM_COL_PORTNUM"));
		addColumn(new SJctrTimeoutColumnFromConfigration("COM_COL_TIMEOUT"));
		addColumn(new SJctrRetryIntervalColumnFromConfigration("COM_COL_RETRYINTERVAL"));
		addColumn(new SJctrNumOfRetriesColumnFromConfigration("COM_COL_NUMOFRETRIES"));
		addColumn(new SJctrKmipMapColumnFromConfigration("COM_COL_KMIPMAP"));
		addColumn(new SJctrRootFileNameColumnFromConfigration("COM_COL_ROOTFILE"));
		addColumn(new SJctrClientFileNameColumnFromConfigration("COM_COL_CLIENTFILE"));
		addColumn(new SJctrPasswordColumnFromConfigration("COM_COL_PASSWORD"));
		// The secondary group starts here. Because only the primary configuration is supplied as a
		// row, these Secon columns take their values from that same object.
		addColumn(new SJctrSecondaryTitleColumn("COM_COL_SECONDARY"));
		addColumn(new SJctrSeconHostNameColumnFromConfigration("COM_COL_SECON_HOSTNAME"));
		addColumn(new SJctrSeconPortNumColumnFromConfigration("COM_COL_SECON_PORTNUM"));
		addColumn(new SJctrSeconTimeoutColumnFromConfigration("COM_COL_SECON_TIMEOUT"));
		addColumn(new SJctrSeconRetryIntervalColumnFromConfigration("COM_COL_SECON_RETRYINTERVAL"));
		addColumn(new SJctrSeconNumOfRetriesColumnFromConfigration("COM_COL_SECON_NUMOFRETRIES"));
		addColumn(new SJctrSeconKmipMapColumnFromConfigration("COM_COL_SECON_KMIPMAP"));
		addColumn(new SJctrSeconRootFileNameColumnFromConfigration("COM_COL_SECON_ROOTFILE"));
		addColumn(new SJctrSeconClientFileNameColumnFromConfigration("COM_COL_SECON_CLIENTFILE"));
		addColumn(new SJctrSeconPasswordColumnFromConfigration("COM_COL_SECON_PASSWORD"));
		// Key handling options follow the connection items. Reordering these calls reorders the
		// displayed columns.
		addColumn(new SJctrKeyGenerationColumnFromConfigration("COM_COL_KEYGENERATION"));
		addColumn(new SJctrLocalKeyColumnFromConfigration("COM_COL_LOCALKEY"));
		addColumn(new SJctrProtectKeyColumnFromConfigration("COM_COL_PROTECTKEY"));
		addColumn(new SJctrDelKeyPsOffColumnFromConfigration("COM_COL_DELKEY_PSOFF"));
		// The four regular backup columns come last, matching the settings that the CEK rekey step
		// clears on failure.
		addColumn(new SJctrRegularBackupColumnFromConfigration("COM_COL_REGULARBACKUP"));
		addColumn(new SJctrRegularBackupTimeColumnFromConfigration("COM_COL_REGULARBACKUP_TIME"));
		addColumn(new SJctrRegularBackupUserIdColumnFromConfigration("COM_COL_REGULARBACKUP_USERID"));
		addColumn(new SJctrRegularBackupPasswordColumnFromConfigration("COM_COL_REGULARBACKUP_PASSWORD"));
	}
}

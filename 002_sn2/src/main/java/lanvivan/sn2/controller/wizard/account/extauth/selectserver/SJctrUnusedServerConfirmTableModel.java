/*
 * Table model for the unused-server confirmation screen with at most one row. initTable sets a
 * single server-info column as the primary column. setModelData fills the rows from the first
 * SJctrUnusedServerConfirmData in the data controller's cache instead of from the models map the
 * parent passes. Filters and ranges are returned as null. getBasicDataList reads the same cache
 * entry to give zero or one server info.
 */
package lanvivan.sn2.controller.wizard.account.extauth.selectserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtAuthenticationColumnFromExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 外部認証サーバー設定ウィザード（未使用ウィザード）の確認画面に表示するテーブルのデータモデル
 *
 */
public class SJctrUnusedServerConfirmTableModel extends SJctrTableDataModel {
	private static final String KEY_COL_EXTSRV = "COM_COL_EXTSRV";

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrUnusedServerConfirmTableModel() {
		super(false);
	}

	/**
	 * BasicDataのリストを返す
	 *
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is not consulted; the result depends only on the cache and is empty
		// when the entry is null or empty.
		List<SJctrExtAuthServerInfo> retList = new ArrayList<SJctrExtAuthServerInfo>();
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA);
        if ((confirmDataList != null) && (confirmDataList.size() != 0)){
            SJctrUnusedServerConfirmData confirmData = (SJctrUnusedServerConfirmData)confirmDataList.get(0);
            SJctrExtAuthServerInfo extAuthServerInfo = confirmData.getServerInfo();
            retList.add(extAuthServerInfo);
        }
		return retList;
	}
	
	/**
	 * データモデルにデータを設定する
	 *
	 * @param models 使用しない（空のマップで親クラスを初期化する）
	 */
	protected void setModelData(
			java.util.Map<SJctrGetDirectWrapper, List<?>> models) {
		// The parent is initialised with a fresh empty map, so the passed models never reach it.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		// ここで設定するのはテーブル上に表示すべきデータ
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrUnusedServerConfirmData.UNUSED_SERVER_CONFIRM_DATA);
		if ((confirmDataList != null) && (confirmDataList.size() != 0)){
			// セットする
			SJctrUnusedServerConfirmData confirmData = (SJctrUnusedServerConfirmData)confirmDataList.get(0);
			List<SJctrExtAuthServerInfo> basicDataList = new ArrayList<SJctrExtAuthServerInfo>();
			basicDataList.add(confirmData.getServerInfo());
	    	// Basic data is keyed by the server-info class, matching the primary class set in
	    	// initTable.
	    	setBasicData(SJctrExtAuthServerInfo.class, basicDataList);
		} else {
        	// With nothing cached, no basic data is set here and only a log line records it.
        	getLogUty().putlog("setModelData", "confirmData not found");
		}
	}

	/**
	 * フィルタの設定は対応しない
	 * 
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kind) {
		// Returning null means no filter is applied; createModelRange does the same for ranges.
		return null;
	}
	
	/**
	 * 範囲指定は対応しない
	 * 
	 */
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	/**
	 * テーブルを初期化する
	 *
	 */
	protected void initTable() {
		addColumn(new SJctrExtAuthenticationColumnFromExtAuthServerInfo(KEY_COL_EXTSRV));
		setPrimaryColumn(KEY_COL_EXTSRV);
		setPrimaryClass(SJctrExtAuthServerInfo.class);
	}
}

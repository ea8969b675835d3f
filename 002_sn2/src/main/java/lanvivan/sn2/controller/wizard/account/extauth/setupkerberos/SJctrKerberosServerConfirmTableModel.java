/*
 * Confirm-screen table for the Kerberos wizard that takes its single row from the wizard cache
 * rather than from model queries. setModelData passes an empty map to the parent. It then stores
 * the list from getServerInfoList as basic data of class SJctrExtAuthServerInfo. The same list
 * answers getBasicDataList for any class. initTable adds the server-type column and the Kerberos
 * and external-server columns, and makes the server-type column primary. Filters and ranges are
 * declined by returning null.
 */
package lanvivan.sn2.controller.wizard.account.extauth.setupkerberos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtAuthenticationColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtDomainNameColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtLdapProtocolColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtNumberOfRetriesColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtPasswordColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtPrimaryHostNameColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtPrimaryPortNumberColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtRetryIntervalColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtSearchDNColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtSecondaryHostNameColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtSecondaryPortNumberColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrExtTimeoutColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrPrimaryHostNameColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrPrimaryPortNumberColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrRealmNameColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrSecondaryHostNameColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrSecondaryPortNumberColumnFromExtAuthServerInfo;
import lanvivan.sn2.controller.wizard.account.extauth.com.column.SJctrTimeoutColumnFromExtAuthServerInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 外部認証サーバー設定ウィザード（Kerberosサーバー情報）の確認画面に表示するテーブルのデータモデル。<br>
 * 行は確認データ(SJctrKerberosServerConfirmData)が持つ外部認証サーバ情報1件です。
 */
public class SJctrKerberosServerConfirmTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタ
	 */
	public SJctrKerberosServerConfirmTableModel() {
		super(false);
	}

	/**
	 * キャッシュの確認データから外部認証サーバ情報を取り出す。
	 *
	 * @return 外部認証サーバ情報(確認データが無い場合は空)
	 */
	private List<SJctrExtAuthServerInfo> getServerInfoList() {
		// The result holds at most one element. Only the first cache entry is read, and an absent
		// or empty cache yields an empty list.
		List<SJctrExtAuthServerInfo> retList = new ArrayList<SJctrExtAuthServerInfo>();
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrKerberosServerConfirmData.KERBEROS_SERVER_CONFIRM_DATA);
		if ((confirmDataList != null) && (!confirmDataList.isEmpty())) {
			// The cast assumes the first cached element is an SJctrKerberosServerConfirmData; an
			// element of another type throws ClassCastException here.
			SJctrKerberosServerConfirmData confirmData = (SJctrKerberosServerConfirmData) confirmDataList.get(0);
			retList.add(confirmData.getServerInfo());
		}
		return retList;
	}

	/**
	 * BasicDataのリストを返す
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored. Every request gets the same at-most-one-row list, rebuilt
		// from the cache on each call.
		return getServerInfoList();
	}

	/**
	 * データモデルにデータを設定する。表示データはキャッシュの確認データから作成する。
	 *
	 * @param models 使用しない
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// The incoming models are discarded and an empty map goes to the parent, so no queried
		// model data reaches the table. The row comes only from the cache.
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());

		List<SJctrExtAuthServerInfo> basicDataList = getServerInfoList();
		// With no confirm data in the cache, the basic data is left unset and only a log line is
		// written, so the table has no row.
		if (!basicDataList.isEmpty()) {
			setBasicData(SJctrExtAuthServerInfo.class, basicDataList);
		} else {
			getLogUty().putlog("setModelData", "confirmData not found");
		}
	}

	/**
	 * フィルタの設定は対応しない
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	/**
	 * 範囲指定は対応しない
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		return null;
	}

	/**
	 * テーブルを初期化する
	 */
	protected void initTable() {
		// Each column is built with its table id. The id passed to setPrimaryColumn below must
		// match one of these ids; here it is the server-type column.
		addColumn(new SJctrExtAuthenticationColumnFromExtAuthServerInfo("COM_COL_EXTSRV"));
		addColumn(new SJctrRealmNameColumnFromExtAuthServerInfo("COM_COL_REALM"));
		addColumn(new SJctrPrimaryHostNameColumnFromExtAuthServerInfo("COM_COL_PRI_HOST"));
		addColumn(new SJctrPrimaryPortNumberColumnFromExtAuthServerInfo("COM_COL_PRI_PORT"));
		addColumn(new SJctrTimeoutColumnFromExtAuthServerInfo("COM_COL_TOV"));
		addColumn(new SJctrSecondaryHostNameColumnFromExtAuthServerInfo("COM_COL_SEC_HOST"));
		addColumn(new SJctrSecondaryPortNumberColumnFromExtAuthServerInfo("COM_COL_SEC_PORT"));
		addColumn(new SJctrExtLdapProtocolColumnFromExtAuthServerInfo("COM_COL_EXT_AUTH_PROT"));
		addColumn(new SJctrExtPrimaryHostNameColumnFromExtAuthServerInfo("COM_COL_EXT_PRI_HOST"));
		addColumn(new SJctrExtPrimaryPortNumberColumnFromExtAuthServerInfo("COM_COL_EXT_PRI_PORT"));
		addColumn(new SJctrExtSecondaryHostNameColumnFromExtAuthServerInfo("COM_COL_EXT_SEC_HOST"));
		addColumn(new SJctrExtSecondaryPortNumberColumnFromExtAuthServerInfo("COM_COL_EXT_SEC_PORT"));
		addColumn(new SJctrExtDomainNameColumnFromExtAuthServerInfo("COM_COL_EXT_DOMAIN"));
		addColumn(new SJctrExtSearchDNColumnFromExtAuthServerInfo("COM_COL_EXT_SEARCH_DN"));
		addColumn(new SJctrExtPasswordColumnFromExtAuthServerInfo("COM_COL_EXT_PASSWORD"));
		addColumn(new SJctrExtTimeoutColumnFromExtAuthServerInfo("COM_COL_EXT_TOV"));
		addColumn(new SJctrExtRetryIntervalColumnFromExtAuthServerInfo("COM_COL_EXT_RET_INTERVAL"));
		addColumn(new SJctrExtNumberOfRetriesColumnFromExtAuthServerInfo("COM_COL_EXT_RET_NUM"));
		setPrimaryColumn("COM_COL_EXTSRV");
		// The primary class is the same class under which setModelData stores the row.
		setPrimaryClass(SJctrExtAuthServerInfo.class);
	}
}

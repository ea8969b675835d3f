/*
 * Controller for a dialog that shows the properties of one iSCSI target. The constructor registers
 * four models under string keys: a summary, a hosts table, a CHAP users table and a footer.
 * checkStartData checks that the proxy cache holds the selected targets, the port details and the
 * resource-group lists. checkConstructData then fills the summary and both tables from the first
 * selected target. makeDataModel swaps a table for an error table when an apply-error list is
 * cached under one of the public error keys. The later steps find the models only through these
 * keys, so registration in the constructor must come first.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties;

import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets.SJctrCreateIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * <p>タイトル: SJctrIscsiTargetPropertiesDC</p>
 * <p>説明: Iscsi-Targetプロパティのコントローラクラス</p>
 */
public class SJctrIscsiTargetPropertiesDC extends SJctrDialogDataController {
	//表示Dataモデル ID
	private static final int DISP_ID = 33595527;
	/**
	 * Each key is used both to register a model in initDataModel and to fetch it back with
	 * getDataObjectModel, so the two uses must keep the same string.
	 */
	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE_HOSTS = "COM_TABLE_HOSTS";
	private static final String KEY_TABLE_CHAP_USERS = "COM_TABLE_CHAP_USERS";
	// Error処理用のキー
	public static final String KEY_ISCSI_NAME_APPLY_ERROR = "COM_ISCSI_NAME_APPLY_ERROR";
	/**
	 * Public keys under which a list of SJctrErrorColumnData can be placed in the proxy cache;
	 * makeDataModel reads them and, when a list is present, replaces the matching table with an
	 * error table.
	 */
	public static final String KEY_CHAP_USER_APPLY_ERROR = "COM_CHAP_USER_APPLY_ERROR";

	/**
	 * コンストラクタ
	 * @throws SJcException 基本情報の初期化に失敗
	 */
	public SJctrIscsiTargetPropertiesDC() throws SJcException {
		super(DISP_ID);
		// データモデルを作成
		initDataModel();
	}

	/**
	 * データモデルを作成
	 */
	private void initDataModel() {
		// ターゲットプロパティ Summaryテーブル
		SJctrIscsiTargetPropertiesSummaryDataModel propSummary = new SJctrIscsiTargetPropertiesSummaryDataModel();

		// ターゲットプロパティ Hostsテーブル
		SJctrIscsiTargetPropertiesHostsTableDataModel tableHosts = new SJctrIscsiTargetPropertiesHostsTableDataModel();
		// 非ページング対応
		tableHosts.setPaging(false);
		// ターゲットプロパティ Chap-usersテーブル
		SJctrIscsiTargetPropertiesChapUsersTableDataModel tableChapUsers = new SJctrIscsiTargetPropertiesChapUsersTableDataModel();
		// 非ページング対応
		tableChapUsers.setPaging(false);

		// データモデルを登録します
		addDataObjectModel(KEY_SUMMARY, propSummary);
		addDataObjectModel(KEY_TABLE_HOSTS, tableHosts);
		addDataObjectModel(KEY_TABLE_CHAP_USERS, tableChapUsers);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(
				SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * 【オーバーライド】
	 * 必要データを取得・検証し、phantomに設定します。
	 */
	@Override
	public boolean checkStartData() {
		// Three cached lists are checked in turn, and each must be non-null and non-empty. Every
		// failure logs and throws the same error 107001, so the error does not tell which list was
		// missing.
		List<?> viewDataList = getProxy().getCache(
				"KEY_SELECTED_ISCSI_TARGETS");
		if (null == viewDataList) {
			logUty.putlog("checkStartData",
					"Inherited list data is null.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData",
					"Size of inherited list data is zero.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		viewDataList = getProxy().getCache(
				SJmoGetPortDetail.class.getName());
		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData",
					"Size of inherited list data is zero.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// After this call viewDataList holds the resource-group list, and the check on element 0
		// below depends on that.
		viewDataList = getProxy().getCache(
				SJmoGetRSGgetAllRsgs.class.getName());
		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Inherited list data is null.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData",
					"Size of inherited list data is zero.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// 0番にはResourceGroupが入る(しつこくチェック)
		if (((SJmoRSGgetAllRsgs) viewDataList.get(0)).getRsgs() == null) {
			logUty.putlog("checkStartData", "Resource Group data is null.");
			SJctrError err = new SJctrError(12, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Failures never return false; they throw, so true means all four checks passed.
		return true;
	}

	/**
	 * データモデルを構築します。
	 */
	@Override
	public boolean checkConstructData() {
		// Only element 0 is used, so when several targets are cached only the first is shown.
		try {
			List<?> iscsiInfoList = getCache("KEY_SELECTED_ISCSI_TARGETS");
			SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo) iscsiInfoList
					.get(0);
			// The target's port index is used to pick the matching SJmoPortDetail out of the
			// cached port list.
			short iscsiPortIndex = iscsiInfo.getSPort();
			SJmoPortDetail summaryPortDetail = null;
			SJmoRSGgetRsg summaryRsg = null;

			// PortDetail情報を取得
			List<SJmoPortDetail> portDetailList = SJctrIscsiUtility
					.getSJmoPortDetailList(this);
			summaryPortDetail = (SJmoPortDetail) SJctrIscsiUtility.getPortInfoByPortId(
					portDetailList, iscsiPortIndex);
			// A missing port or resource group is only logged, and null is then passed on to
			// setSummaryData.
			if (summaryPortDetail == null) {
				logUty.putlog("checkConstructData", "Port Detail data is null.");
			}
			// ResourceGroup情報を取得
			List<SJmoRSGgetAllRsgs> rsgAllList = SJctrIscsiUtility
					.getSJmoRSGgetAllRsgsList(this);
			// Uses the rsgs list of the first SJmoRSGgetAllRsgs, which checkStartData already
			// found non-null.
			summaryRsg = SJctrIscsiUtility
					.getRsgInfoIncludeSpecifyIscsiTarget(
							rsgAllList.get(0).getRsgs(), iscsiInfo);

			if (summaryRsg == null) {
				logUty.putlog("checkConstructData",
						"Resource Group data is null.");
			}

			// 取得したデータをサマリテーブルに適用
			SJctrIscsiTargetPropertiesSummaryDataModel summaryDataModel = (SJctrIscsiTargetPropertiesSummaryDataModel) getDataObjectModel(KEY_SUMMARY);
			summaryDataModel.setSummaryData(iscsiInfo, summaryPortDetail,
					summaryRsg);

			// IscsiNameInfoテーブルに取得したデータ(alIscsiName)を設定する
			List<SJmoIscsiName> iscsiNameInfoList = iscsiInfo.getAlIscsiName();
			SJctrIscsiTargetPropertiesHostsTableDataModel hostsTableDataModel = (SJctrIscsiTargetPropertiesHostsTableDataModel) getDataObjectModel(KEY_TABLE_HOSTS);
			hostsTableDataModel.setBasicDataList(iscsiNameInfoList);

			// ChapUserInfoテーブルに取得したデータ(alUserInfo)を設定する
			SJctrIscsiTargetPropertiesChapUsersTableDataModel chapUsersTableDataModel = (SJctrIscsiTargetPropertiesChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_CHAP_USERS);
			// A target built by the create wizard carries its own CHAP user list of
			// SJctrChapUserInfoIncludeNewChap objects; an existing target supplies its list
			// through getAlUserInfo.
			if (iscsiInfoList.get(0) instanceof SJctrCreateIscsiTargetInfo) {
				// 新規作成する場合

				SJctrCreateIscsiTargetInfo createTargetInfo = (SJctrCreateIscsiTargetInfo) iscsiInfoList
						.get(0);
				List<SJctrChapUserInfoIncludeNewChap> iscsiChapUserInfoList = createTargetInfo
						.getInitiatorChapUserList();
				chapUsersTableDataModel.setBasicDataList(iscsiChapUserInfoList);
			} else {
				// 既存のものの場合
				List<SJmoChapUserInfo> iscsiChapUserInfoList = iscsiInfo
						.getAlUserInfo();
				chapUsersTableDataModel.setBasicDataList(iscsiChapUserInfoList);
			}
		} catch (SJcException e) {
			// Any SJcException from the lookups is converted using code 107002, which differs from
			// the 107001 used when the start data is missing.
			throw SJctrIscsiUtility.convIscsiLogicErrorException(e,
					107002);
		}
		return true;
	}

	/**
	 * データモデル作成 <br>
	 */
	@Override
	public void makeDataModel() {
		// The base class builds the normal models first; the error swaps below act on their
		// result.
		super.makeDataModel();

		// CACHEからエラー情報を取得
		List<SJctrErrorColumnData> errorIscsiNameInfo =
				(List<SJctrErrorColumnData>) getProxy().getCache(
						KEY_ISCSI_NAME_APPLY_ERROR);

		// Each error list is optional. When it is null, the normal table stays registered under
		// its key.
		List<SJctrErrorColumnData> errorChapUserInfo =
		(List<SJctrErrorColumnData>) getProxy().getCache(
				KEY_CHAP_USER_APPLY_ERROR);

		// ISCSI-NAME-INFO適用結果反映
		if (null != errorIscsiNameInfo) {
			// 通常テーブル
			SJctrIscsiTargetPropertiesHostsTableDataModel hostTable = (SJctrIscsiTargetPropertiesHostsTableDataModel) getDataObjectModel(KEY_TABLE_HOSTS);

			// エラー表示テーブル
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// テーブル入れ替え
			addDataObjectModel(KEY_TABLE_HOSTS, errTable);

			/** 比較クラス */
			// iSCSI名より比較
			Comparator iscsiNamecomp = new Comparator() {
				// getValue unwraps an error row to its key object, so a plain row and an error row
				// are both compared by their iSCSI name string.
				public int compare(Object o1, Object o2) {
					SJmoIscsiName comp1 = (SJmoIscsiName) getValue(o1);
					SJmoIscsiName comp2 = (SJmoIscsiName) getValue(o2);

					String name1 = comp1.getStrIscsiName();
					String name2 = comp2.getStrIscsiName();
					return name1.compareTo(name2);
				}
			};
			// hostTable still holds the normal table fetched before the swap, and it is handed to
			// the error table together with the error list and the comparator.
			errTable.initialize(hostTable, errorIscsiNameInfo, iscsiNamecomp);
			// エラー用データモデル作成
			errTable.makeDataModel();
		}
		// CHAP-USER-INFO適用結果反映
		if (null != errorChapUserInfo) {
			// 通常テーブル
			SJctrIscsiTargetPropertiesChapUsersTableDataModel chapUserTable = (SJctrIscsiTargetPropertiesChapUsersTableDataModel) getDataObjectModel(KEY_TABLE_CHAP_USERS);

			// エラー表示テーブル
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			// テーブル入れ替え
			addDataObjectModel(KEY_TABLE_CHAP_USERS, errTable);

			/** 比較クラス */
			// ユーザー名より比較
			Comparator chapUsercomp = new Comparator() {
				// CHAP user rows are matched by user name, the same column the CHAP users table
				// uses as its primary key.
				public int compare(Object o1, Object o2) {
					SJmoChapUserInfo comp1 = (SJmoChapUserInfo) getValue(o1);
					SJmoChapUserInfo comp2 = (SJmoChapUserInfo) getValue(o2);

					String name1 = comp1.getStrUserName();
					String name2 = comp2.getStrUserName();
					return name1.compareTo(name2);
				}
			};
			errTable.initialize(chapUserTable, errorChapUserInfo,
					chapUsercomp);
			// エラー用データモデル作成
			errTable.makeDataModel();
		}

	}

	/**
	 * コンパレータキー取得
	 *
	 * @param obj
	 * @return Comparable
	 */
	private Comparable getValue(Object obj) {
		// Error rows are unwrapped to getKeyObj(); any other row object is cast directly, so it
		// must itself be Comparable.
		Comparable comp;
		if (obj instanceof SJctrErrorColumnData) {
			comp = ((SJctrErrorColumnData) obj).getKeyObj();
		} else {
			comp = (Comparable) obj;
		}
		return comp;
	}
}

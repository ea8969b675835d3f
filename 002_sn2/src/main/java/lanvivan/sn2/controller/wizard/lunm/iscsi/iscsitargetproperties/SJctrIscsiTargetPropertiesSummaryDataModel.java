/*
 * Fills a key/value summary model for one iSCSI target. setSummaryData takes the target, its port
 * detail and its resource-group link, turns each into a display string with iSCSI and
 * resource-group utility helpers, and stores the results under nine fixed keys in the managed data
 * object. Each call overwrites the values stored by the previous one.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * <p>
 * タイトル: SJctrIscsiTargetPropertiesSummaryDataModel
 * </p>
 * <p>
 * 説明: ISCI-Summaryテーブル用DataModelクラス
 * </p>
 */
public class SJctrIscsiTargetPropertiesSummaryDataModel extends
		SJctrSimpleDataModel {

	// 情報キー(基本情報)サマリー部分
	private static final String KEY_PORT_ID = "PORT_ID";
	private static final String KEY_ISCSI_TARGET_ALIAS = "ISCSI_TARGET_ALIAS";
	private static final String KEY_ISCSI_TARGET_NAME = "ISCSI_TARGET_NAME";

	private static final String KEY_HOST_MODE = "HOST_MODE";
	private static final String KEY_HOST_MODE_OPTION = "HOST_MODE_OPTION";

	private static final String KEY_AUTHENTICATION = "AUTHENTICATION";
	/**
	 * MODE holds the mutual CHAP text from the create-time helper, which is called for every
	 * target, not only for new ones.
	 */
	private static final String KEY_MODE = "MODE";
	private static final String KEY_USER_NAME = "USER_NAME";

	/**
	 * The resource group name and ID share one key, filled from rsgInfo, which the controller may
	 * pass as null.
	 */
	private static final String KEY_RES_GRP_NAME_ID = "RES_GRP_NAME_ID";

	/**
	 * サマリー使用 情報セット
	 *
	 * @param iscsitargetInfo
	 *            選択したターゲット
	 * @param portDetail
	 *            先頭ポート
	 * @param rsgInfo
	 *            Iscsi-TargetとResourceGroupの紐づけ情報
	 */
	public void setSummaryData(SJmoIscsiTargetInfo iscsitargetInfo,
			SJmoPortDetail portDetail, SJmoRSGgetRsg rsgInfo) {
		// The alias, host mode, authentication and mutual CHAP texts come from these utility
		// instances; the port, target name, option and user name strings come from static methods.
		SJctrIscsiUtility iscsiUtility = getComUtility().getIscsiUtility();
		SJctrRsgUtility rsgUtility = getComUtility().getRsgUtility();
		// 読み込みデータ
		SJctrDataObject summaryData = getManageData();

		// ポート(ID)
		summaryData.setData(KEY_PORT_ID, SJctrIscsiUtility
				.getIscsiTargetPortIdString(portDetail));

		// iSCSIターゲットエイリアス
		summaryData
				.setData(
						KEY_ISCSI_TARGET_ALIAS,
						iscsiUtility
								.getIscsiTargetAliasIdString(iscsitargetInfo));

		// iSCSIターゲット名
		summaryData.setData(KEY_ISCSI_TARGET_NAME, SJctrIscsiUtility
				.getIscsiTargetNameString(iscsitargetInfo));

		// ホストモード(表示テキスト)

		summaryData
				.setData(KEY_HOST_MODE, iscsiUtility
						.getIscsiTargetHostModeString(iscsitargetInfo));

		// ホストモードオプション(ID)

		summaryData
				.setData(KEY_HOST_MODE_OPTION, SJctrIscsiUtility
						.getIscsiHostModeOptionEnableNumString(iscsitargetInfo));

		// 認証方式(表示テキスト)

		summaryData.setData(KEY_AUTHENTICATION, iscsiUtility
				.getIscsiTargetAutheString(iscsitargetInfo));

		// MutualChap

		summaryData
				.setData(KEY_MODE, iscsiUtility
						.getIscsiTargetMutualChapStringWhenCreate(iscsitargetInfo));

		// ユーザー名(選択済ユーザー)

		summaryData.setData(KEY_USER_NAME, SJctrIscsiUtility
				.getIscsiTargetUserNameString(iscsitargetInfo));

		// ResourceGroup名(id)
		summaryData.setData(KEY_RES_GRP_NAME_ID, rsgUtility
				.getRsgNameId(rsgInfo));
	}

}

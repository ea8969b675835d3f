/*
 * Sub-wizard that starts the deletion of backup keys from the backup key server. It supplies the
 * task guidance and names the confirm data controller class. In constructConfirmData it builds the
 * action controller from the cached confirm data and an audit log, then registers it with the
 * wizard. It requires no roles and no lower-layer classes, accepts any initial parameter, and asks
 * for a direct refresh of the subsystem info.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;

/**
 * バックアップ鍵サーバからバックアップ鍵削除実行クラスです。
 *
 */
public class SJctrDeleteBackupServerSubWizard
extends SJctrSubWizard implements SJctrEncryptionKeyDef {

	/**
	 * この処理で必要になる下位層の情報のクラスリストを返します。
	 * @return			下位層情報のクラスリスト
	 */
	@Override
	public Class<?>[] getClassList() {
		// An empty array, so no lower-layer information is gathered beforehand.
		Class<?>[] clsList = new Class[0];
		return clsList;
	}

	/**
	 * 確認画面導出先Classの取得
	 * @return Class
	 */
	@Override
	public Class<?> getConfirmClass() {
		return KEY_CLASS_DELBACKKEYSRV_CONFIRM_DC;
	}

	/**
	 * ダイアログタイトルタスク名を取得
	 * @return ダイアログタイトル
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {

		//ファイル名 共通側
		SJctrGuidance guidance = new SJctrGuidance("COMMON", "DEL_BACKUP_KEYS_ON_SERVER");
		return guidance;
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		//エラー格納
		SJctrError error = new SJctrError(0, 0, 0);
		// No parameter is inspected, so a (0,0,0) error is returned for any input.
		return error;
	}

	/**
	 * サブウイザード遷移必要Role
	 * @return 遷移に必要な権限
	 */
	@Override
	public short[] getRequireRoll() {

		// No role is listed for entering this sub-wizard.
		return new short[0];

	}

	/**
	 * Order matters here. checkPreStartData first builds the confirm data into the cache, and only
	 * after that can the cached entry be read and passed to the action controller.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		//コントローラ取得
		SJctrUserController uc =
				wizard.getOwner();

		//確認画面データコントローラ取得
		SJctrRelatedDispDataObject related =
				uc.getRelatedDispData(KEY_CLASS_DELBACKKEYSRV_CONFIRM_DC);
		SJctrDeleteBackupServerConfirmDC confirm =
				(SJctrDeleteBackupServerConfirmDC)
				uc.getDataController(related);

		//リクエストチェック
		boolean PreCheck1 = confirm.checkPreStartData();
		// 入力値Checkはない

		//情報収集成功時のみアクションコントローラを作成
		if (PreCheck1) {

			//選択中UUID
			boolean selectedNewUuidFlg = false;
			// Only the presence of "KEY_SELECT_NEW_UUID" in the cache sets the flag; its contents
			// are not inspected.
			List<String> selectedNewUuidData = (List<String>) wizard.getCache("KEY_SELECT_NEW_UUID");
			if (selectedNewUuidData != null) {
				selectedNewUuidFlg = true;
			}

			//インスタンス作成
			SJctrDeleteBackupServerAC ac
				= new SJctrDeleteBackupServerAC(selectedNewUuidFlg);

			//確認画面データオブジェクト取得
			//確認画面データコントローラのリレイテッドを取得
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			//ウイザードDCを取得
			//引数をウインドウから取得する
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
			// This reads, through the wizard window controller's proxy, the entry that
			// createConfirmData stored. If it is missing, the method returns without registering
			// any action.
			List<?> confirmDataList =
					dc.getProxy().getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
			if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
				//データ無し
				return;
			}

			SJctrDeleteBackupServerConfirmData confirmData =
				(SJctrDeleteBackupServerConfirmData) confirmDataList.get(0);

			//アクションコントローラに情報セット
			ac.setWizardSetData(confirmData);

			//ログ
			SJctrDeleteBackupServerAuditLog adtLog = new SJctrDeleteBackupServerAuditLog(
					(SJbaseUserSession)uc.getUserSession());
			// The audit log is built from the current user session and attached before the action
			// is registered.
			ac.setAdtLog(adtLog);

			//コンファームオブジェクトに追加
			wizard.addConfirmData(ac, related);
		}
	}

	/**
	 * 本コントローラ起動のアクションで、
	 * 直接変更の必要があるデータの一覧を返す
	 *
	 * @return 直接変更リスト
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// The set holds a single entry for the subsystem info, the same data createConfirmData
		// reads its product code from.
		Set<SJctrGetDirectWrapper> set = new HashSet<>();
		set.add(createModelDirect(new SJmoGetSubsystemInfo()));
		return set;
	}

	/**
	 * モデル更新対象を取得します。
	 * @return モデル更新対象
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		//対応Range
		SJmoGetRange_IF range = null;

		//Filter開始データリスト
		ArrayList<SJmoSearchTerm_IF> filterList =
				new ArrayList<>();

		//モデル更新処理を追加
		SJmoGetDirect direct = new SJmoGetDirect(
				kind,
				range,
				filterList);
		// The direct request carries no range and an empty filter list.
		SJctrGetDirectWrapper retDirect =
				new SJctrGetDirectWrapper(direct);

		//戻り値
		return retDirect;
	}
}

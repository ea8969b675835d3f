/*
 * Builds the confirmation data for deleting backup keys from the backup key server, and after
 * execution rebuilds the table so it shows only the rows that failed. checkPreStartData reads the
 * selection cached under "KEY_SELECT_UUID". When that list is non-empty, it goes through
 * checkPreConstructData to createConfirmData. createConfirmData checks the key server
 * configuration, sorts the selection by UUID and caches one SJctrDeleteBackupServerConfirmData
 * under KEY_CLASS_DELBACKKEYSRVCONFIRMDATA. getConfirmData and getConfirmWithStatus read that key
 * back, so createConfirmData must run first. The "COM_TABLE" model registered at construction is
 * replaced by an error table in getConfirmWithStatus.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrUuidComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * バックアップ鍵サーバからバックアップ鍵削除の
 * 確認画面データコントローラクラスです。
 *
 */
public class SJctrDeleteBackupServerConfirmDC extends SJctrConfirmDataController implements SJctrEncryptionKeyDef {

	/**
	 * コンストラクタです。
	 * @throws SJcException 下位層からスローされた例外
	 */
	public SJctrDeleteBackupServerConfirmDC() throws SJcException {
		// The table model is registered under "COM_TABLE" right after the superclass constructor,
		// and that name is what getConfirmWithStatus later reads and replaces.
		super(17870998);
		this.initDataModel();
	}

	/**
	 * データモデルを設定します。
	 */
	private void initDataModel() {
		this.addDataObjectModel("COM_TABLE", new SJctrDeleteBackupServerConfirmTableModel());
	}

	/**
	 * In every branch the result is true: a missing list only shows the dialog, and an empty list
	 * skips data building.
	 */
	public boolean checkPreStartData() {
		boolean bRet = true;

		// ウィザードから前の画面で選択したデータを引数としてリクエストしがないか確認します。
		List<?> targetList = this.getWizardWindow().getCache("KEY_SELECT_UUID");

		// もし、ない場合エラーとして処理します。
		if (targetList == null) {
			// 確認画面引数エラー
			SJctrEncryptionKeysUtility.createErrorDialog(105460);
		} else if (targetList.size() != 0) {
			// 前方画面チェックを実行します。
			bRet = this.checkPreConstructData();
		}

		return bRet;
	}

	/**
	 * Returns true unconditionally; any problem found while building the data is reported through
	 * an error dialog instead of the return value.
	 */
	public boolean checkPreConstructData() {
		boolean bRet = true;

		// 画面表示データの生成
		this.createConfirmData();

		return bRet;
	}

	/**
	 * 確認画面データを作成します。
	 */
	private void createConfirmData() {

		// コンフィグ読込
		String strType = SJkmsConfigUty.getType();
		if (strType.equals("Nothing")) {
			// 確認画面構築エラー
			SJctrEncryptionKeysUtility.createErrorDialog(105462);
		}

		// 未設定チェック
		List list = SJkmsConfigUty.getConfiguration(strType);
		// Only the first configuration entry of the type is checked for being enabled; a null or
		// empty list skips the check.
		if ((list != null) && (list.size() > 0)) {
			SJkmsKmipConfiguration conf = (SJkmsKmipConfiguration) list.get(0);
			if (!conf.getEnabled()) {
				// 確認画面構築エラー
				SJctrEncryptionKeysUtility.createErrorDialog(105462);
			}
		}

		//装置情報
		List<?> subList = this.getWizardWindow().getCache(SJmoGetSubsystemInfo.class);
		// Takes the first cached subsystem info; its DKCSN address string becomes the product code
		// shown on the screen.
		SJmoSubsystemInfo info = (SJmoSubsystemInfo)subList.get(0);

		// 前画面で選択したUUIDデータ
		List<SJkmsReferInfo>referlList = (List<SJkmsReferInfo>) this.getWizardWindow().getCache("KEY_SELECT_UUID");
		// Collections.sort reorders the cached selection list in place, and setreferList stores
		// that same list, so row indexes used later follow UUID order.
		Collections.sort(referlList, new SJctrUuidComparator());

		SJctrDeleteBackupServerConfirmData confirmData = new SJctrDeleteBackupServerConfirmData();
		confirmData.setreferList(referlList);
		confirmData.setStrProductCode(info.getDKCSNAddString());

		// 一覧化
		List<SJctrDeleteBackupServerConfirmData> confirmDataList = new ArrayList<>();
		// Wrapped in a one-element list because every reader takes element 0.
		confirmDataList.add(confirmData);

		// ウィザードに格納
		this.getWizardWindow().putCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA, confirmDataList);
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<>();

		//リクエストパラメータ取得
		List<?> confirmDataList = this.getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
		// Missing or empty data logs a warning and yields an empty map instead of an exception.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			SJctrLogUty.warn(this.getClass().getSimpleName(),
					"getConfirmData",
					"confirmDataList not found");
		} else {
			//返値格納
			map.put(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA.getName(), confirmDataList);
		}

		//結果返却
		return map;
	}

	/**
	 * 処理結果からエラー行のみの確認表を構築します。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		//リクエストパラメータ取得
		List<?> confirmDataList = this.getCache(KEY_CLASS_DELBACKKEYSRVCONFIRMDATA);
		SJctrDeleteBackupServerConfirmData confirmData =
				(SJctrDeleteBackupServerConfirmData) confirmDataList.get(0);

		//確認表データ構築
		SJctrDeleteBackupServerConfirmTableModel table =
				(SJctrDeleteBackupServerConfirmTableModel)
				this.getDataObjectModel("COM_TABLE");

		// 処理結果を詰めなおし
		List errorList = new ArrayList();  // エラーリストを作成
		// Each outer entry is a list of lists; the first non-empty inner list is taken as
		// errorList. The break leaves only the inner loop, so a later outer entry can replace it.
		// For example, [[[], [e0, e1]]] gives errorList = [e0, e1].
		for ( int i = 0 ; i < destErrorList.size() ; i++) {
			List tempList = (List) destErrorList.get(i);
			for ( int j = 0 ; j < tempList.size() ; j++) {
				List wkErrData = (List) tempList.get(j);
				if (wkErrData != null && wkErrData.size() > 0) {
					errorList = wkErrData;
					break;
				}
			}
		}

		//全行データ
		List<SJkmsReferInfo> rowDataList = confirmData.getreferList();

		//エラー有りのみのデータ
		List<SJkmsReferInfo> tblList = new ArrayList<>();

		// ここでデータの詰めなおしを実施します。
		List<SJctrErrorColumnData> errList =
				new ArrayList<>(rowDataList.size());
		// errorList is read by row position, so it must hold at least as many SJctrError entries
		// as there are rows, in the same UUID-sorted order. For rows A, B, C with func values 0,
		// 5, 0, only B is kept.
		for (int index = 0; index < rowDataList.size(); index++) {
			SJctrError err	= (SJctrError) errorList.get(index);

			// エラーのみを対象とする
			if (err.getFunc() != 0) {
				SJkmsReferInfo ref = rowDataList.get(index);
				//新規エラーデータ作成
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ref, err);

				//エラー行のみ格納
				tblList.add(ref);
				errList.add(errColumn);
			}
		}

		// テーブル生成(エラー表示最上部)
		table.setBasicData(SJkmsReferInfo.class, tblList);
		SJctrUuidComparator COMPARATOR =
				new SJctrUuidComparator();
		// The table is built only from the failed rows. The error table then takes its place under
		// "COM_TABLE" and receives the same comparator for ordering.
		table.makeDataModel();

		//新規エラーテーブルデータモデル
		SJctrErrorTableModel errTable =
				new SJctrErrorTableModel();

		//追加
		this.addDataObjectModel("COM_TABLE", errTable);

		//エラーテーブルにエラー内容表示記述追加
		errTable.setEmbeddedMSG(true);

		//重複削除と共に格納
		errTable.initialize(table, errList, COMPARATOR);
	}
}

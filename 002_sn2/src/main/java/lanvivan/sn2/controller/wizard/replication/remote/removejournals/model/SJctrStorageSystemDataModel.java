/*
 * Backs the storage system panel of the journal removal wizard. The constructor registers four
 * child models under string keys: a checkbox, two buttons and the journal table. It then hooks a
 * listener onto the checkbox and onto each button; every one of them sets the finish-change check
 * on the owning data controller. The title, model, serial number and remote command device labels,
 * the checkbox enable flag and the storage position are not child models. They are written into
 * the inherited manage data under their own keys. Each rebuild of the data object clears the
 * checkbox.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removejournals.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.removejournals.table.SJctrRemoveJournalsTableModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

/**
 * ジャーナル削除<br>
 * ストレージシステム情報取得処理DataModel<br>
 *
 */
public class SJctrStorageSystemDataModel extends SJctrSimpleDataModel {

	/**ストレージシステムタイトルキー**/
	private static final String KEY_STORAGE_SYSTEM_TITLE = "COM_STORAGE_SYSTEM_TITLE";
	/**リモートストレージシステムチェック**/
	private static final String KEY_REMOVE_CHECKBOX = "COM_REMOVE_CHECKBOX";
	/**再取得ボタン**/
	private static final String KEY_RESET_BUTTON = "COM_RESET_BUTTON";
	/**削除ボタン**/
	private static final String KEY_REMOVE_BUTTON = "COM_REMOVE_BUTTON";
	/**ジャーナル有無テーブル**/
	private static final String KEY_TABLE_JOURNALS = "COM_TABLE_JOURNALS";
	/**型式**/
	private static final String KEY_MODEL = "COM_MODEL";
	/**シリアル番号**/
	private static final String KEY_SERIAL_NUMBER = "COM_SERIAL_NUMBER";
	/**リモートコマンドデバイス**/
	private static final String KEY_REMOTE_COMMAND_DEVICE = "COM_REMOTE_COMMAND_DEVICE";


	/**リモートストレージのチェックボックスを有効にするときのキー。**/
	private static final String KEY_ENABLE_REMOVE_CHECKBOX = "COM_ENABLE_REMOVE_CHECKBOX";

	/**ストレージシステムのポジションを設定するときのキー。**/
	public static final String KEY_STORAGE_POSITION = "COM_STORAGE_POSITION";

	/**
	 * ストレージシステムの位置。 ローカルまたはリモートストレージ、そのほか。
	 *
	 */
	public static enum StoragePosition {
		/**設定なし。**/
		NO_POSITION,
		/**ローカルストレージ。**/
		LOCAL_POSITION,
		/**リモートストレージ。**/
		REMOTE_POSITION,
	}

	/**
	 * コンストラクタ
	 */
	public SJctrStorageSystemDataModel() {
		// initDataModel must run first, because initListener fetches the checkbox and buttons by
		// key and would otherwise look them up before they are registered.
		initDataModel();
		initListener();
	}

	/**
	 * The keys used here are the same ones the private getters and getJournalsTableModel read
	 * back, so a key renamed here must also be renamed there.
	 */
	private void initDataModel() {

		// リモートストレージ
		addDataModel(KEY_REMOVE_CHECKBOX, new SJctrCheckBoxDataModel());
		// 再取得ボタン
		addDataModel(KEY_RESET_BUTTON, new SJctrButtonDataModel());
		// 削除ボタン
		addDataModel(KEY_REMOVE_BUTTON, new SJctrButtonDataModel());
		// ジャーナル有無一覧
		addDataModel(KEY_TABLE_JOURNALS, new SJctrRemoveJournalsTableModel());

	}

	/**
	 * The three listeners are identical and never read the event's selection state. Any select
	 * change on the checkbox, the re-acquire button or the remove button calls
	 * setFinishChangeCheck with true for the controller of the event source.
	 */
	private void initListener() {
		// 再設定するかしないかの変数の変更設定用リスナー。
		SJctrCheckBoxDataModel removeCheckBox = getResetCheckBox();
		SJctrButtonDataModel resetButton = getResetButton();
		SJctrButtonDataModel removeButton = getRemoveButton();

		removeCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(e.getSource().getDataController(), true);
			}
		});

		resetButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(e.getSource().getDataController(), true);
			}
		});

		removeButton.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(e.getSource().getDataController(), true);
			}
		});
	}

	/**
	 * The checkbox is reset to unselected on every rebuild, so a tick from an earlier pass does
	 * not carry over.
	 */
	@Override
	public void makeDataObject() {
		// チェックボックスを未選択状態にする。
		setSelectRemoveCheckBox(false);
	}

	/**
	 * リモートストレージシステムのチェックを設定する。
	 */
	public void setSelectRemoveCheckBox(boolean flg) {
		// getResetCheckBox returns the model registered under KEY_REMOVE_CHECKBOX, so this sets
		// the same checkbox that the listener above watches.
		SJctrCheckBoxDataModel removeCheckBox = getResetCheckBox();
		removeCheckBox.setSelect(flg);
	}

	/**
	 * リモートストレージシステムのチェックを取得する。
	 */
	public boolean isSelectRemoveCheckBox() {
		SJctrCheckBoxDataModel removeCheckBox = getResetCheckBox();
		return removeCheckBox.isSelect();
	}

	/**
	 * ストレージ情報の設定を行う
	 *
	 * @param label
	 */
	public void setTitleLabel(String label) {
		// The labels go into the manage data map rather than into a child model, and each setter
		// overwrites the previous value under its key.
		getManageData().setData(KEY_STORAGE_SYSTEM_TITLE, label);
	}


	/**
	 * ストレージ情報の設定を行う
	 *
	 * @param label
	 */
	public void setModelLabel(String label) {
		getManageData().setData(KEY_MODEL, label);
	}

	/**
	 * ストレージ情報の設定を行う
	 *
	 * @param label
	 */
	public void setSerialNumberLabel(String label) {
		getManageData().setData(KEY_SERIAL_NUMBER, label);
	}

	/**
	 * Stores the remote command device label under KEY_REMOTE_COMMAND_DEVICE, in the same map as
	 * the other labels.
	 */
	public void setRemoteCommandDeviceLabel(String label){
		getManageData().setData(KEY_REMOTE_COMMAND_DEVICE, label);
	}


	/**
	 * リスト項目の初期設定を行う
	 */
	public void setJournalsDataList(List<SJmoUniversalReplicatorEXCTGJnlGrp> dataList) {
		SJctrRemoveJournalsTableModel journalsTable = getJournalsTableModel();
		// The list is handed straight to the table model registered under KEY_TABLE_JOURNALS. The
		// table's rows come only from what is passed here.
		journalsTable.setBasicDataList(dataList);
	}

	/**
	 * テーブルモデルを取得する
	 *
	 * @return ジャーナルリスト
	 */
	public SJctrRemoveJournalsTableModel getJournalsTableModel() {
		// The cast holds because initDataModel registered an SJctrRemoveJournalsTableModel under
		// this key.
		return (SJctrRemoveJournalsTableModel) getDataModel(KEY_TABLE_JOURNALS);
	}

	/**
	 * リモートストレージのチェックボックスを有効にする。
	 */
	public void setEnableRemoveCheckbox(boolean enable) {
		// The enable flag is kept in manage data as a value, separate from the checkbox model,
		// whose selection is held by setSelectRemoveCheckBox.
		getManageData().setData(KEY_ENABLE_REMOVE_CHECKBOX, enable);
	}


	/**
	 * ストレージシステムのポジションを設定する。
	 *
	 * @param sp
	 */
	public void setStoragePosition(StoragePosition sp) {
		// KEY_STORAGE_POSITION is public so that other code can read the stored StoragePosition
		// with the same key.
		getManageData().setData(KEY_STORAGE_POSITION, sp);
	}


	/**
	 * リモートストレージシステムのチェックボックスを取得する。
	 */
	private SJctrCheckBoxDataModel getResetCheckBox() {
		// Despite its name, this returns the checkbox stored under KEY_REMOVE_CHECKBOX.
		return (SJctrCheckBoxDataModel) getDataModel(KEY_REMOVE_CHECKBOX);
	}

	/**
	 * 再取得ボタンを取得する。
	 */
	private SJctrButtonDataModel getResetButton() {
		return (SJctrButtonDataModel) getDataModel(KEY_RESET_BUTTON);
	}

	/**
	 * 削除ボタンを取得する。
	 */
	private SJctrButtonDataModel getRemoveButton() {
		return (SJctrButtonDataModel) getDataModel(KEY_REMOVE_BUTTON);
	}

}

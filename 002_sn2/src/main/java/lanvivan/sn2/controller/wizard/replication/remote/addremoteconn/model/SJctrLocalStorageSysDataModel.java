/*
 * Data model for the local storage system part of the wizard. It registers a single CU combo box
 * under KEY_LOCAL_CU, and that combo box sets the finish change check on the event source's data
 * controller whenever an item is selected. The model, serial number and CU string keys get no
 * models in this class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * <b>概要</b><br />
 * 
 * ローカルストレージシステムのGUIに使用されるデータモデルのクラスです。
 * CUのコンボボックスを保持します。
 */
@SuppressWarnings("serial")
public class SJctrLocalStorageSysDataModel extends SJctrSimpleDataModel {
	/** ストレージモデル名のデータモデルキーです。 */
	public static final String KEY_LOCAL_MODEL = "COM_LOCAL_MODEL";
	/** シリアルNo.のデータモデルキーです。 */
	public static final String KEY_LOCAL_SERIAL_NO = "COM_LOCAL_SERIAL_NO";
	/** CUのデータモデルキーです。 */
	public static final String KEY_LOCAL_CU = "COM_LOCAL_CU";
	/** CUのオプションを選択したときの値のデータモデルキーです。 */
	public static final String KEY_LOCAL_CU_STR = "COM_LOCAL_CU_STR";

	/**
	 * コンストラクタです。 各フィールドのデータモデルを作成します。
	 */
	public SJctrLocalStorageSysDataModel() {
		// All sub-models are built in the constructor, so KEY_LOCAL_CU can be looked up as soon as
		// the object exists.
		initDataModel();
	}

	/**
	 * 本画面に使用される部品のデータモデルを初期化します。
	 */
	private void initDataModel() {
		// ***** CU *****
		SJctrComboBoxDataModel localCU = new SJctrComboBoxDataModel();
		// Only events with isSelect true set the flag; deselection events leave the finish change
		// check untouched.
		localCU.addItemSelectListener(new SJctrItemSelectListener() {// 変更があったときの処理
					@Override
					public void selectChanged(
							SJctrItemSelectEvent<?> event) {
						if (event.isSelect()) {
							SJctrRemoteReplicationUtility
									.setFinishChangeCheck(
											event.getSource()
													.getDataController(),
											true);
						}
					}
				});
		// モデルの追加
		this.addDataModel(KEY_LOCAL_CU, localCU);

	}

}

/*
 * Holds the check box and combo box models for the fibre address setting and keeps the combo box's
 * change flag tied to whether the check box is checked. The constructor registers both models
 * under their keys first and adds listeners second, since initListener fetches the models by key
 * and casts them. initGuidance swaps the check box's "N/A :" placeholder for guidance text keyed
 * by the LUNM parent ID and the address item ID.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * LUNマスキング(FibreAddress用）のデータモデルクラス
 * @ClassName: SJctrFibreAddressDataModel
 * @MethodBigen : ノートブックには,デフォルトでインデックスが設定されたチェックボックスコンボボックスが設定されている．
 * 初期状態ではすべてチェックボックスに対してチェックがないから、タブの状態は”変更しない”になります。
 * チェックボックスの変わりを見てコンボボックスのタブの状態が変わります。
 * チェックされた場合、コンボボックスのタブは”変更する”に変わります。
 * コンボボックスを操作する場合、タブの状態が”「無視する」”になります。<br>
*/
public class SJctrFibreAddressDataModel  extends SJctrSimpleDataModel {

	/**
	 * チェックボックスのデータモデルのキー
	 */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	/**
	 * コンボボックスのデータモデルのキー
	 */
	public static final String KEY_ADDRESS = "COM_ADDRESS";

	/** ガイダンス用のID(LUNMウィザード系の親ID) */
	public static final String GUIDE_DISPLAY_ID_LUNM = "LUNM";
	/** ガイダンス情報のＩＤ(addressの接続先) */
	public static final String CHKBOX_GUIDE_ADDR = "DISP_ADDR";


	/**
	 * コンストラクタ
	 */
	public SJctrFibreAddressDataModel() {

		// データモデルの初期化
		initDataModel();

		// リスナの設定
		initListener();
	}

	/**
	 * Relabels the check box only after the parent's guidance setup has run.
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		// Relies on initDataModel having put a check box model under KEY_CHECKBOX; any other type
		// there makes the cast fail.
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
		checkBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM,CHKBOX_GUIDE_ADDR));

	}
	/**
	 *
	 * @MethodBigen チェックボックスコンボボックスのデータモデルを作成。<br>
	 */
	protected void initDataModel() {

		// チェックボックスのモデル追加
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A :"));
		// コンボボックスのモデル追加
		addDataModel(KEY_ADDRESS, new SJctrComboBoxDataModel());

	}

	/**
	 * @MethodBigen : チェックボックスコンボボックスのリスナを作成。<br>
	 */
	private void initListener() {

		// Looked up once and captured as final, so both listeners act on these exact model
		// instances.
		final SJctrCheckBoxDataModel checkBox =
			(SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);

		final SJctrComboBoxDataModel comboBox =
			(SJctrComboBoxDataModel) getDataModel(KEY_ADDRESS);

		// A toggle of the check box copies its new state into the combo box change flag: checked
		// gives true, unchecked gives false.
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				if (checkBox.isSelect()) {
					// モデルにselectedのセット
					comboBox.setChangeCheck(true);
				} else {
					// モデルにUnselectedのセット
					comboBox.setChangeCheck(false);
				}
			}

		 });


		// A selection in the combo box does not mark the field changed by itself; it re-reads the
		// check box and writes that state to the flag again.
		comboBox.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				// For example, with the box unchecked, selecting another address writes false, so
				// the flag stays off until the box is checked.
				if (checkBox.isSelect()) {
					// モデルにselectedのセット
					comboBox.setChangeCheck(true);
				} else {
					// モデルにUnselectedのセット
					comboBox.setChangeCheck(false);
				}
			}

		 });

	}



}

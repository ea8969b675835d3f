/*
 * Models the port security setting as a check box paired with a combo box, stored under two keys.
 * Listeners on both keep the combo box's change flag equal to the check box state. The constructor
 * registers the models before calling initListener, because that method fetches and casts them by
 * key. initGuidance replaces the "N/A:" placeholder caption with guidance text for the security
 * item under the LUNM parent ID.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ポートセキュリティ用のデータモデルクラス
 * @ClassName: SJctrPortSecurityDataModel
 * @MethodBigen :  ノートブックには、デフォルトでインデックスが設定されたチェックボックスコンボボックスが設定されている。。
 * 初期状態ではすべてチェックボックスに対してチェックがないから、タブの状態は”変更しない”になります。
 * チェックボックスの変わりを見てコンボボックスのタブの状態が変わります。
 * チェックされた場合、コンボボックスのタブは”変更する”に変わります。
 * コンボボックスを操作する場合、タブの状態が”「無視する」”になります。<br>
*/
public class SJctrPortSecurityDataModel extends SJctrSimpleDataModel {
	/**
	 * チェックボックスのデータモデルのキー
	 */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	/**
	 * コンボボックスのデータモデルのキー
	 */
	public static final String KEY_SECURITY = "COM_SECURITY";
	/** ガイダンス用のID(LUNMウィザード系の親ID) */
	public static final String GUIDE_DISPLAY_ID_LUNM = "LUNM";
	/** ガイダンス情報のＩＤ(ポートセキュリティ) */
	public static final String CHKBOX_GUIDE_SECURITY = "DISP_PORT_SECURITY";
	/**
	 * コンストラクタ
	 */
	public SJctrPortSecurityDataModel() {
		// データモデルの初期化
		initDataModel();
		// リスナの設定
		initListener();
	}

	/**
	 * Relabels the check box once the parent's guidance setup has completed.
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		// The cast assumes initDataModel's check box model is still stored under KEY_CHECKBOX.
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
		checkBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM,CHKBOX_GUIDE_SECURITY));
	}

	/**
	 * @MethodBigen : チェックボックスコンボボックスのデータモデルを作成。<br>
	 */
	protected void initDataModel() {
		// チェックボックスのモデル追加
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A:"));
		// コンボボックスのモデル追加
		addDataModel(KEY_SECURITY, new SJctrComboBoxDataModel());
	}

	/**
	 * @MethodBigen : チェックボックスコンボボックスのリスナを作成。
	 */
	private void initListener() {
		// Fetched once and kept final so both listeners work on the same pair of models.
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
		final SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel(KEY_SECURITY);
		// On each check box toggle, the combo box change flag is set to the new checked state:
		// true when checked, false when unchecked.
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (checkBox.isSelect()) {
					// モデルにselectedのセット
					comboBox.setChangeCheck(true);
				} else {
					// モデルにUnselectedのセット
					comboBox.setChangeCheck(false);
				}
			}

		 });

		// A combo box selection only re-applies the check box state to the flag. The check box
		// alone decides whether the flag is on.
		comboBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Example: selecting a new security value while the box is checked writes true
				// again. While it is unchecked, false is written.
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

/*
 * Pairs a change checkbox with an HBA WWN text box. Both listeners copy the checkbox state into
 * the text box's change-check flag, so the flag follows the checkbox after either control changes.
 * initGuidance replaces the placeholder labels with LUNM guidance text.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * ホスト編集の HBA WWN 入力(変更するかのチェックボックスと WWN のテキストボックス)。
 */
public class SJctrHbaWwnDataModel extends SJctrSimpleDataModel {

	// 各DataModelキー
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_HBAWWN = "COM_HBAWWN";

	// ガイダンスID
	public static final String GUIDE_DISPLAY_ID_LUNM = "LUNM";
	// ガイダンスキー
	public static final String CHKBOX_GUIDE_HBA_WWN = "DISP_HBA_WWN";
	public static final String TEXTBOX_GUIDE_HBA_WWN = "DISP_HBA_WWN_FORMAT";

	/**
	 * コンストラクタ
	 */
	public SJctrHbaWwnDataModel() {
		// The models must exist before initListener looks them up by key.
		initDataModel();
		initListener();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
		checkBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, CHKBOX_GUIDE_HBA_WWN));
		SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel) getDataModel(KEY_HBAWWN);
		textBox.setLabel(util.getGuidance(GUIDE_DISPLAY_ID_LUNM, TEXTBOX_GUIDE_HBA_WWN));
	}

	/**
	 * Model初期化
	 */
	protected void initDataModel() {
		// The N/A labels are placeholders until initGuidance runs.
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A:"));
		addDataModel(KEY_HBAWWN, new SJctrTextBoxDataModel("N/A"));
	}

	/**
	 * チェックボックスが選択されているときだけ、WWN の変更を確認対象にします。
	 */
	private void initListener() {
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel) getDataModel(KEY_HBAWWN);
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Toggling the checkbox switches change checking of the WWN on or off at once.
				textBox.setChangeCheck(checkBox.isSelect());
			}
		});
		textBox.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent event) {
				// Reapplied on every text edit as well, so each edit leaves the flag equal to the
				// checkbox state.
				textBox.setChangeCheck(checkBox.isSelect());
			}
		});
	}
}

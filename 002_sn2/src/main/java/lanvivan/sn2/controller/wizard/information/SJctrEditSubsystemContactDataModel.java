/*
 * Sub-model for the contact row of the edit screen: a checkbox under "COM_CHECKBOX" and a text box
 * under "COM_CONTACT_TEXTBOX", the keys SJctrEditSubsystemDC uses to read them. The constructor
 * registers both models before attaching listeners, because initListener fetches them by key. Both
 * listeners set the text box's change-check flag to the checkbox's current selection, so the flag
 * follows the box whether the user toggles it or types. initGuidance sets both labels from
 * INFORMATION guidance texts.
 */
package lanvivan.sn2.controller.wizard.information;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

public class SJctrEditSubsystemContactDataModel extends SJctrSimpleDataModel {
	/** ﾁｪｯｸﾎﾞｯｸｽのｷｰ */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	/** ﾃｷｽﾄﾎﾞｯｸｽのｷｰ */
	public static final String KEY_CONTACT = "COM_CONTACT_TEXTBOX";
	
	/** ガイダンス : 表示ID */
	public static final String GUIDE_DISPLAY_ID_INFO = "INFORMATION";
	
	/** ガイダンス : チェックボックス Label */
	public static final String CHKBOX_GUIDE_CONTACT = "CONTACT2";
	
	/** ガイダンス : テキストボックス Label */
	public static final String TEXTBOX_GUIDE_CONTACT_MAX_CHAR = "CONTACT_MAX_CHAR";

	/**
	 * コンストラクタ
	 */
	public SJctrEditSubsystemContactDataModel() {
		// Must run before initListener, which looks up both models by key.
		initDataModel();
		initListener();
	}
	/**
	 * 初期化済みのデータモデルにガイダンスを設定する<br>
	 *
	 * @param pUtility 共通ユーティリティクラス
	 */
	@Override
	public void initGuidance(final SJctrComUtility pUtility) {
		// The base setup runs first; then the labels are set from the CONTACT2 and
		// CONTACT_MAX_CHAR guidance entries.
		super.initGuidance(pUtility);
		SJctrCheckBoxDataModel vCheckBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		vCheckBox.setLabel(pUtility.getGuidance(GUIDE_DISPLAY_ID_INFO, CHKBOX_GUIDE_CONTACT));
		SJctrTextBoxDataModel vTextBox = (SJctrTextBoxDataModel)getDataModel(KEY_CONTACT);
		vTextBox.setLabel(pUtility.getGuidance(GUIDE_DISPLAY_ID_INFO, TEXTBOX_GUIDE_CONTACT_MAX_CHAR));

	}
	/**
	 * SJctrDataModel の初期化処理
	 */
	protected void initDataModel() {
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel("N/A:"));
		addDataModel(KEY_CONTACT, new SJctrTextBoxDataModel("N/A"));
	}
	/**
	 * ウィジェットからのイベントを受け取る.
	 */
	private void initListener() {
		// Final locals let both anonymous listeners read the same two models.
		final SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel(KEY_CHECKBOX);
		final SJctrTextBoxDataModel textBox = (SJctrTextBoxDataModel)getDataModel(KEY_CONTACT);
		
		/* チェックボックスの状態を受け取るリスナー */
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(final SJctrItemSelectEvent<?> pEvent) {
				if (checkBox.isSelect()) {
					textBox.setChangeCheck(true);
				} else {
					textBox.setChangeCheck(false);
				}
			}
		});
		/* テキストボックスの状態を受け取るリスナー */
		textBox.addTextChangeListener(new SJctrTextChangeListener () {
			@Override
			public void textChanged(final SJctrTextBoxEvent pEvent) {
				// Typing applies the same rule as toggling, so each edit leaves the flag equal to
				// the checkbox state.
				if (checkBox.isSelect()) {
					textBox.setChangeCheck(true);
				} else {
					textBox.setChangeCheck(false);
				}
			}
		});
	}
	
	
	
	
}

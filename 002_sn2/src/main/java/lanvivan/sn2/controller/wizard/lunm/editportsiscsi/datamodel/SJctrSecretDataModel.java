/*
 * Extends the check/text pair so that the secret is the base text box, and adds a second text box
 * for re-entering it. equalsReEnterSecret compares the two values.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * CHAP のシークレットの入力(変更のチェックボックス、シークレット、再入力)。
 */
public class SJctrSecretDataModel extends SJctrBaseCheckTextDataModel {

	private static final long serialVersionUID = 1L;

	/** シークレットのテキストボックス */
	public static final String KEY_SECRET = "COM_SECRET_TXT";
	/** 再入力のテキストボックス */
	public static final String KEY_RE_ENTER_SECRET = "COM_RE_ENTER_SECRET_TXT";

	public SJctrSecretDataModel() {
		// KEY_SECRET becomes the base text box key, so getTextboxValue and the check box listener
		// act on the first secret field, not the re-entry field.
		super(KEY_SECRET);
		addDataModel(KEY_RE_ENTER_SECRET, new SJctrTextBoxDataModel());
	}

	public SJctrTextBoxDataModel getReEnterTextBoxDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(KEY_RE_ENTER_SECRET);
	}

	/**
	 * シークレットと再入力が一致するか。
	 */
	public boolean equalsReEnterSecret() {
		String secret = getTextboxValue();
		String reEnter = getReEnterTextBoxDataModel().getValue();
		// A null secret never matches. Otherwise the comparison is exact and case-sensitive, so
		// "abc" against "abd" gives false.
		return secret != null && secret.equals(reEnter);
	}
}

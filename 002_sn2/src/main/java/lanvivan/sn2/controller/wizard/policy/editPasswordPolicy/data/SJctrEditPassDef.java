package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data;

import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.SJctrEditPassSubwizard;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc.SJctrEditPassConfirmDC;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc.SJctrEditPassDC;

/**
 * パスワードポリシー編集で使用する定数定義インタフェースです。
 */
public interface SJctrEditPassDef {

	/** パスワードポリシー編集ウィザード */
	public static final Class<?> KEY_CLASS_EDITPASS_SUBWIZARD = SJctrEditPassSubwizard.class;
	/** パスワードポリシー編集画面 */
	public static final Class<?> KEY_CLASS_EDITPASS_DC = SJctrEditPassDC.class;
	/** パスワードポリシー編集 確認画面 */
	public static final Class<?> KEY_CLASS_EDITPASS_CONFIRM_DC = SJctrEditPassConfirmDC.class;

	/** 確認データのキャッシュキー */
	public static final String KEY_CONFIRMDATALIST = "COM_CONFIRMDATALIST";

	/** パスワードポリシーファイル名 */
	public static final String PASS_RULE_FILE = "enc_rule.properties";
}

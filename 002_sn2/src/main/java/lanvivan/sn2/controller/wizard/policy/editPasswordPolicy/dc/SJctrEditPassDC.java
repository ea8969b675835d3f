/*
 * The edit screen's controller registers the minimum-count model and the footer. On entry,
 * checkConstructData has the model load its values. On leaving, checkEndData builds the confirm
 * data from the model and caches it as a one-element list under KEY_CONFIRMDATALIST, which the
 * confirm screen reads back.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassConfirmData;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassDef;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.model.SJctrEditPassMiniNumDataModel;

/**
 * パスワードポリシー編集画面のデータコントローラです。<br>
 * 現在のポリシー(ポリシーファイル)を表示し、入力された最小文字数から確認データを作ります。
 */
public class SJctrEditPassDC extends SJctrWizardDataController implements SJctrEditPassDef {

	/** 画面ID */
	private static final int DISP_ID = 17831840;

	/** 最小文字数のモデルキー */
	private static final String KEY_MINI_NUM = "COM_MINIMUM_NUMBER";

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 例外
	 */
	public SJctrEditPassDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_MINI_NUM, new SJctrEditPassMiniNumDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", "EDIT_PASSWD_POLICY");
	}

	@Override
	public boolean checkConstructData() {
		((SJctrEditPassMiniNumDataModel) getDataObjectModel(KEY_MINI_NUM)).setDataModel();
		// No validation happens here, so entering the screen never fails.
		return true;
	}

	@Override
	public boolean checkEndData() {
		SJctrEditPassConfirmData confData = ((SJctrEditPassMiniNumDataModel) getDataObjectModel(KEY_MINI_NUM)).createConfigData();
		List<SJctrEditPassConfirmData> list = new ArrayList<SJctrEditPassConfirmData>();
		// A new one-element list is built on every pass through this screen; the apply step reads
		// only its first element.
		list.add(confData);
		putCache(KEY_CONFIRMDATALIST, list);
		return true;
	}
}

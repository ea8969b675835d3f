/*
 * The confirm screen's controller registers a confirm table and a child model that shows a
 * one-shot caution dialog. showWarningMsg only stores the dialog. The child model hands the dialog
 * over on its next read and then clears it. getConfirmData returns the cached confirm list under
 * the same key the edit screen writes.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassDef;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.model.SJctrEditPassConfirmTableDataModel;

/**
 * パスワードポリシー編集 確認画面のデータコントローラです。<br>
 * 合計文字数を引き上げた場合は注意メッセージを表示します。
 */
public class SJctrEditPassConfirmDC extends SJctrConfirmDataController implements SJctrEditPassDef {

	/** 画面ID */
	private static final int DISP_ID = 17831841;

	/** 合計文字数を引き上げた旨のメッセージ */
	private static final int MSG_TOTAL_RAISED = 105481;

	/** 表示待ちの注意メッセージ */
	private SJctrRelatedDispDataObject warningMsg = null;

	/**
	 * コンストラクタ
	 *
	 * @throws SJcException 例外
	 */
	public SJctrEditPassConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrEditPassConfirmTableDataModel());
		// 注意メッセージは一度だけ渡します。
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				// Calling showWarningMsg again before a read replaces the pending dialog, so
				// dialogs never queue up.
				if (SJctrEditPassConfirmDC.this.warningMsg != null) {
					retList.add(SJctrEditPassConfirmDC.this.warningMsg);
					SJctrEditPassConfirmDC.this.warningMsg = null;
				}
				// An empty list means there is no dialog to show.
				return retList;
			}
		});
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// If nothing is cached, the key is still present with a null value, which HashMap allows.
		map.put(KEY_CONFIRMDATALIST, getCache(KEY_CONFIRMDATALIST));
		return map;
	}

	/**
	 * 合計文字数を各項目の合計まで引き上げた旨の注意メッセージを表示します。
	 */
	public void showWarningMsg() {
		warningMsg = createMsgDialog(new SJcMessage(Integer.toString(101), Integer.toString(22),
				Integer.toString(MSG_TOTAL_RAISED)));
	}
}

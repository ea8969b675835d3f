/*
 * Runs a dialog whose table lists candidate configurations and whose OK writes one candidate back
 * under the selected-candidate cache key. The constructor registers the table and an OK/Cancel
 * footer. checkConstructData makes sure the selected-candidate entry exists. checkEndData always
 * returns true, so OK is never refused.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * プール構成パターン変更ダイアログ。<br>
 * 呼出元(KEY_DC の先頭、プール作成画面)から構成候補(KEY_CLASS_CHANGE_POOLCONFPATTERN、優先順)と
 * 現在の選択(KEY_CHANGE_POOLVOL_CAND)を受け取る。表で 1 行選んで OK すると、その候補を
 * KEY_CHANGE_POOLVOL_CAND として呼出元へ返す(ダイアログのキャッシュが呼出元へ渡る)。
 */
public class SJctrChangePoolConfPatternDialogDC extends SJctrDialogDataController {

	/** ダイアログID (プール詳細ダイアログ 0x0200A023 の近く: 値は推定) */
	protected static final int DISP_ID = 0x0200A025;
	public static final String DISP_TITLE = "CHANGE_POOL_CONF_PATTERN";

	/** 構成候補(優先順)のキー */
	public static final String KEY_CLASS_CHANGE_POOLCONFPATTERN = "KEY_CLASS_CHANGE_POOLCONFPATTERN";
	/** 選択された構成候補のキー */
	public static final String KEY_CHANGE_POOLVOL_CAND = "KEY_CHANGE_POOLVOL_CAND";
	/** 呼出元画面のキー */
	public static final String KEY_DC = "KEY_DC";
	public static final String KEY_TABLE = "COM_TABLE";

	private final SJctrChangePoolConfPatternTableModel table = new SJctrChangePoolConfPatternTableModel();

	public SJctrChangePoolConfPatternDialogDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	public boolean checkConstructData() {
		// 現在の選択が渡されなければ、表の先頭(最優先)の候補が選択として表示される
		if (getCache(KEY_CHANGE_POOLVOL_CAND) == null) {
			// An empty list rather than null lets checkEndData copy the entry unchanged when no
			// row is picked.
			getProxy().putCache(KEY_CHANGE_POOLVOL_CAND, new ArrayList<Object>());
		}
		return true;
	}

	/** OK: 表で選んだ候補を返す(選ばれていなければ今の選択のまま) */
	@Override
	public boolean checkEndData() {
		// Only exactly one selected row replaces the choice; a null result, no rows or several
		// rows keep the current selection.
		List<Object> selected = table.getSelectedRowData();
		if (selected != null && selected.size() == 1) {
			// The chosen row data is copied into a new list before it is cached.
			putCache(KEY_CHANGE_POOLVOL_CAND, new ArrayList<Object>(selected));
		} else {
			List<?> current = getCache(KEY_CHANGE_POOLVOL_CAND);
			// A null current entry becomes an empty list, so after OK the key always holds a
			// non-null list for the caller.
			putCache(KEY_CHANGE_POOLVOL_CAND, current == null ? new ArrayList<Object>() : new ArrayList<Object>(current));
		}
		return true;
	}
}

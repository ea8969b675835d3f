/*
 * Wires two tables, Add and Remove buttons, and an OK/Cancel footer. Pressing a button fires its
 * message, and the listener registered for that message calls move. move rebuilds the selected
 * list in the cache from the rows chosen in one table, then refreshes both tables.
 * checkConstructData makes sure both lists exist before move copies the selection. checkEndData
 * hands the selection back, and also the caller's external-drive data when that is available.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールボリューム選択ダイアログ。<br>
 * 呼出元(KEY_DC の先頭の画面)から候補(KEY_SEL_POOLVOL_CAND)と選択済み(KEY_CLASS_SELECT_POOLVOL)を受け取り、
 * 追加/削除で選択を変える。OK で選択済み一覧(と呼出元の外部ボリューム性能情報)を呼出元へ返す。
 */
public class SJctrSelectPoolVolDialogDC extends SJctrDialogDataController {

	/** 通知クラス */
	public enum SELECT_POOLVOL_MSG implements SJctrNotifyState {
		/**
		 * Each constant is the message that links one button to the listener that handles it.
		 */
		ADD, REMOVE
	}

	/** ダイアログID (プール詳細ダイアログ 0x0200A023 の隣: 値は推定) */
	protected static final int DISP_ID = 0x0200A024;
	public static final String DISP_TITLE = "SEL_POOL_VOLS";

	public static final String KEY_SEL_POOLVOL_CAND = "KEY_SEL_POOLVOL_CAND";
	public static final String KEY_CLASS_SELECT_POOLVOL = "KEY_CLASS_SELECT_POOLVOL";
	public static final String KEY_SEL_POOLVOL_EXT_DRIVE = "KEY_SEL_POOLVOL_EXT_DRIVE";
	public static final String KEY_DC = "KEY_DC";

	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_REMOVE = "COM_REMOVE";

	private final SJctrAvailableTableModel availableTable = new SJctrAvailableTableModel();
	private final SJctrSelectPoolVolDialogTableModel selectedTable = new SJctrSelectPoolVolDialogTableModel();

	public SJctrSelectPoolVolDialogDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE_AVAILABLE, availableTable);
		addDataObjectModel(KEY_TABLE_SELECTED, selectedTable);
		// button makes a press fire the given message; the listeners registered below turn that
		// message into move.
		addDataObjectModel(KEY_ADD, button(SELECT_POOLVOL_MSG.ADD));
		addDataObjectModel(KEY_REMOVE, button(SELECT_POOLVOL_MSG.REMOVE));
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));

		addMessageEventListener(SELECT_POOLVOL_MSG.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				// Add takes the rows chosen in the available table; Remove takes the rows chosen
				// in the selected table.
				move(availableTable.getSelectedRowData(), true);
			}
		});
		addMessageEventListener(SELECT_POOLVOL_MSG.REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent e, SJctrDataObjectModel<?> dstModel) {
				move(selectedTable.getSelectedRowData(), false);
			}
		});
	}

	private SJctrButtonDataModel button(final SELECT_POOLVOL_MSG msg) {
		SJctrButtonDataModel b = new SJctrButtonDataModel();
		b.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(msg);
			}
		});
		return b;
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(DISP_TITLE);
	}

	@Override
	public boolean checkConstructData() {
		// 選択済みが無ければ空の一覧から始める
		if (getCache(KEY_CLASS_SELECT_POOLVOL) == null) {
			// An empty selection is stored here so that move and checkEndData never copy a null
			// list.
			putCache(KEY_CLASS_SELECT_POOLVOL, new ArrayList<SJmoLdevDetail>());
		}
		if (getCache(KEY_SEL_POOLVOL_CAND) == null) {
			// The empty candidate default is stored through the proxy's cache, not through this
			// controller's putCache.
			getProxy().putCache(KEY_SEL_POOLVOL_CAND, new ArrayList<SJmoLdevDetail>());
		}
		return true;
	}

	/**
	 * 選択行を選択済みに加える(add)/選択済みから外す(!add)。表は両方ともキャッシュから作り直す。
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void move(List<Object> rows, boolean add) {
		// With nothing chosen, the caches, tables and footer are left untouched.
		if (rows == null || rows.isEmpty()) {
			return;
		}
		// The cached list is copied before it is changed, and the copy is then stored back in its
		// place.
		List selected = new ArrayList(getCache(KEY_CLASS_SELECT_POOLVOL));
		for (Object row : rows) {
			if (add) {
				// contains relies on each row's equals, so a row already in the selection is not
				// added again.
				if (!selected.contains(row)) {
					selected.add(row);
				}
			} else {
				// remove(Object) takes out the first equal entry; rows not in the selection are
				// ignored.
				selected.remove(row);
			}
		}
		// Sorting gives the same order whatever the order of adding, and it needs rows that are
		// Comparable with each other.
		Collections.sort(selected);
		putCache(KEY_CLASS_SELECT_POOLVOL, selected);
		// Selections are cleared first so that no row stays selected after it has moved to the
		// other table.
		availableTable.clearSelectRow();
		selectedTable.clearSelectRow();
		availableTable.doRefresh();
		selectedTable.doRefresh();
		updateFooter();
		setDirtyAll();
	}

	/** OK: 選択済み一覧と、呼出元が持つ外部ボリューム性能情報を返す(ダイアログのキャッシュが呼出元へ渡る) */
	@Override
	public boolean checkEndData() {
		// A fresh copy is stored so the caller gets its own list, not the one the tables were
		// built from.
		putCache(KEY_CLASS_SELECT_POOLVOL, new ArrayList<Object>(getCache(KEY_CLASS_SELECT_POOLVOL)));
		List<?> dcList = getCache(KEY_DC);
		// If the caller list is missing or empty, or its first entry is not a data controller, the
		// external-drive data is skipped and OK still succeeds.
		if (dcList != null && !dcList.isEmpty() && dcList.get(0) instanceof SJctrDataController) {
			List<?> ext = ((SJctrDataController) dcList.get(0)).getProxy().getCache(KEY_SEL_POOLVOL_EXT_DRIVE);
			if (ext != null) {
				// The key is set only when the caller's proxy actually holds external-drive data.
				putCache(KEY_SEL_POOLVOL_EXT_DRIVE, ext);
			}
		}
		return true;
	}
}

/*
 * Opens a license wizard from a menu selection by posting a MAKE_WIZARD message. The payload names
 * the wizard class and, for three of the four subclasses, carries the selected table rows. Each
 * nested subclass fixes the wizard class and the cache key in its constructor. selectChanged
 * builds the payload, and selectedRows reads the selection from the license keys table of the
 * event's data controller.
 */
package lanvivan.sn2.controller.topwindow.license.licensekeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.license.disablelicenses.SJctrDisableLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.enablelicenses.SJctrEnableLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.removelicenses.SJctrRemoveLicensesSubWizard;
import lanvivan.sn2.controller.wizard.license.updatelicensestatus.SJctrUpdateLicenseStatusSubWizard;

/**
 * ライセンスキー一覧のメニューから各ライセンスのウィザードを開くリスナ.
 * <p>
 * 一覧で選んだ行 ({@code SJmoPPKget1PPInfo}) を各ウィザードが読むキャッシュキー
 * (ENABLE_/DISABLE_/REMOVE_LICENSE_DATA) に入れて、画面の共通通知
 * {@link SJctrDataController.NOTIFY_STATE#MAKE_WIZARD} を出す。選択の妥当性
 * (状態・キー種別) は各ウィザードが確かめる。
 * </p>
 */
public abstract class SJctrLicenseKeysSelectListener implements SJctrItemSelectListener {

	/** 開くウィザード */
	private final Class<?> subWizard;

	/** 選択行を渡すキャッシュキー (null なら渡さない) */
	private final String selectionKey;

	/**
	 * @param subWizard 開くウィザード
	 * @param selectionKey 選択行を渡すキャッシュキー (null なら渡さない)
	 */
	protected SJctrLicenseKeysSelectListener(Class<?> subWizard, String selectionKey) {
		this.subWizard = subWizard;
		this.selectionKey = selectionKey;
	}

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselect events do nothing; only a select opens a wizard.
		if (!event.isSelect()) {
			return;
		}
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// With a null key, the map is still sent, just empty.
		if (selectionKey != null) {
			paramMap.put(selectionKey, selectedRows(event.getSource().getDataController()));
		}
		// The payload order is fixed: the wizard class at index 0 and the parameter map at index
		// 1.
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(subWizard);
		param.add(paramMap);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

	/**
	 * @param dc 一覧画面
	 * @return 一覧で選んでいる行
	 */
	static List<Object> selectedRows(SJctrDataController dc) {
		// A fresh empty list is returned when the controller is null or its KEY_TABLE model is not
		// a table data model, so the wizard always receives a list, possibly empty.
		List<Object> rows = new ArrayList<Object>();
		if (dc != null && dc.getDataObjectModel(SJctrLicenseKeysDC.KEY_TABLE) instanceof SJctrTableDataModel) {
			// Rows go into a new list owned by the payload, not the table's own selection list.
			rows.addAll(((SJctrTableDataModel) dc.getDataObjectModel(SJctrLicenseKeysDC.KEY_TABLE))
					.getSelectedRowData());
		}
		return rows;
	}

	/** ライセンスの有効化 */
	public static class Enable extends SJctrLicenseKeysSelectListener {
		public Enable() {
			super(SJctrEnableLicensesSubWizard.class, SJctrEnableLicensesSubWizard.ENABLE_LICENSE_DATA);
		}
	}

	/** ライセンスの無効化 */
	public static class Disable extends SJctrLicenseKeysSelectListener {
		public Disable() {
			super(SJctrDisableLicensesSubWizard.class, SJctrDisableLicensesSubWizard.DISABLE_LICENSE_DATA);
		}
	}

	/** ライセンスの削除 */
	public static class Remove extends SJctrLicenseKeysSelectListener {
		public Remove() {
			super(SJctrRemoveLicensesSubWizard.class, SJctrRemoveLicensesSubWizard.REMOVE_LICENSE_DATA);
		}
	}

	/** ライセンス状態の更新 (選択は使わない) */
	public static class UpdateStatus extends SJctrLicenseKeysSelectListener {
		public UpdateStatus() {
			// Passing null makes selectChanged skip the selection, so the status update wizard
			// starts with an empty parameter map.
			super(SJctrUpdateLicenseStatusSubWizard.class, null);
		}
	}
}

/*
 * Holds the data shared between the email settings tab and its add and change dialogs: an
 * address-to-attribute map and the rows chosen for change. The dialogs receive it as the first
 * cached element under "COM_DIALOG_DATA" and edit the map in place, so the caller reads their
 * changes from the same object.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.email.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;

/**
 * メール通知先の追加/変更ダイアログに渡すデータです。<br>
 * 通知先アドレスと属性(1:TO、2:CC、3:BCC)の表と、変更対象として選んだ行(追加時はnull)を持ちます。
 */
public class SJctrEmailDialogData implements SJctrEditAlertDef, Serializable {

	/**
	 * Fixed because the object is Serializable and is passed through the cache.
	 */
	private static final long serialVersionUID = 1L;

	/** 属性：TO */
	public static final byte ATTRIBUTE_TO = 1;
	/** 属性：CC */
	public static final byte ATTRIBUTE_CC = 2;
	/** 属性：BCC */
	public static final byte ATTRIBUTE_BCC = 3;

	/** 通知先テーブルのデータ<アドレス, 属性> */
	private Map<String, Byte> settingsTableData = new LinkedHashMap<String, Byte>();

	/** 選択行 */
	private List<Object> selectedList;

	/**
	 * 通知先テーブルのデータを返します。
	 *
	 * @return <アドレス, 属性>
	 */
	public Map<String, Byte> getSettingsTableData() {
		// Returns the live map, not a copy. The dialogs change it through this getter.
		return settingsTableData;
	}

	/**
	 * 通知先テーブルのデータを設定します。(ダイアログで編集できるよう複製して持ちます)
	 *
	 * @param settingsTableData <アドレス, 属性>
	 */
	public void setSettingsTableData(Map<String, Byte> settingsTableData) {
		// Copies the given entries into a new map so edits made through the dialogs do not reach
		// the caller's map. A null argument leaves the table empty.
		this.settingsTableData = new LinkedHashMap<String, Byte>();
		if (settingsTableData != null) {
			this.settingsTableData.putAll(settingsTableData);
		}
	}

	/** @return 選択行(追加時はnull) */
	public List<Object> getSelectedList() {
		return selectedList;
	}

	/** @param selectedList 選択行 */
	public void setSelectedList(List<Object> selectedList) {
		this.selectedList = selectedList;
	}

	/**
	 * アドレスが表に既にあるかを返します。
	 *
	 * @param addr アドレス
	 * @return 既にある場合true
	 */
	public boolean containsAddress(String addr) {
		// Matching is by exact string key, so "A@x" and "a@x" count as different addresses.
		return settingsTableData.containsKey(addr);
	}
}

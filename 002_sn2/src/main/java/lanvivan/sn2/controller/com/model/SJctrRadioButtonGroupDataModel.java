/*
 * Keeps a single selected key for a set of RadioButton child models and stores it in two places:
 * the select field and the COM_SELECT entry of the managed data. Every selection change goes
 * through the group's setSelect, whether it comes from the client through a child button, from a
 * direct call, or from restored control data. That method syncs each button's selected flag and
 * fires one item-select event when the key actually changed. Enable, visible and label calls for a
 * single key are passed to that key's button and do nothing for unknown keys.
 */
package lanvivan.sn2.controller.com.model;

import java.util.HashMap;

import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * ラジオボタングループのモデル。<br>
 * キーごとにラジオボタン({@link SJctrSelectableDataModel})を子モデルとして持ち、選択は常に1つ(または無し)。
 * 選択が変わると、グループの{@link SJctrItemSelectListener}へ選択されたキーを通知する。
 */
public class SJctrRadioButtonGroupDataModel extends SJctrSimpleDataModel {

	/** 選択中のキー(管理データ上のキー) */
	private static final String KEY_SELECT = "COM_SELECT";

	/** 選択中のキー */
	private String select = null;

	/**
	 * グループ内の1つのラジオボタン。クライアントから選択されるとグループの選択を切り替える。
	 */
	private class RadioButton extends SJctrSelectableDataModel {
		private final String key;

		RadioButton(String key, String label) {
			super(label);
			this.key = key;
		}

		@Override
		public void setSelect(boolean flg) {
			if (flg) {
				// The inherited setSelect is not called here, so listeners on the button itself
				// get no event; the group updates every button and fires its own event instead.
				SJctrRadioButtonGroupDataModel.this.setSelect(key);
			} else if (key.equals(select)) {
				// 選択中のボタンを外した場合は、選択無しになる
				SJctrRadioButtonGroupDataModel.this.setSelect((String) null);
			}
		}

		void setSelectState(boolean flg) {
			// Only the managed flag is written, not setSelect, so the group's sync loop does not
			// call back into the group. The model is marked dirty only when the flag really
			// changed.
			if (SJctrSelectableDataModel.setSelect(getManageData(), flg)) {
				setDirty();
			}
		}
	}

	/**
	 * コンストラクタ。
	 */
	public SJctrRadioButtonGroupDataModel() {
		super();
	}

	/**
	 * ラジオボタンを追加する(ラベル無し)。既にある場合は何もしない。
	 * @param key キー
	 */
	public void add(String key) {
		// Unlike add(key, label), an existing key keeps its current label here.
		if (getDataModel(key) == null) {
			add(key, "");
		}
	}

	/**
	 * ラジオボタンを追加する。既にある場合はラベルを更新する。
	 * @param key キー
	 * @param label ラベル
	 */
	public void add(String key, String label) {
		SJctrDataObjectModel<?> model = getDataModel(key);
		// For an existing button, only the label is replaced, through setLabel, which fires a
		// state change only if the text differs; no new model is added.
		if (model instanceof SJctrSelectableDataModel) {
			((SJctrSelectableDataModel) model).setLabel(label);
			return;
		}
		addDataModel(key, new RadioButton(key, label));
		setDirty();
	}

	/**
	 * ラジオボタンを削除する。選択中の場合は選択無しになる。
	 * @param key キー
	 */
	public void remove(String key) {
		// Removing the selected key clears the selection silently; no select event is fired.
		if (key != null && key.equals(select)) {
			select = null;
			getManageData().setData(KEY_SELECT, null);
		}
		SJctrDataObjectModel<?> model = getDataModel(key);
		if (model != null) {
			model.setEnableListener(false);
			getManageData().getDataMap().remove(key);
			keySet().remove(key);
			setDirty();
		}
	}

	/**
	 * ラジオボタンを返す。
	 * @param key キー
	 * @return ラジオボタン(無い場合null)
	 */
	private SJctrSelectableDataModel getButton(String key) {
		// A null key counts as "no button", so callers can treat null like an unknown key.
		if (key == null) {
			return null;
		}
		SJctrDataObjectModel<?> model = getDataModel(key);
		if (model instanceof SJctrSelectableDataModel) {
			return (SJctrSelectableDataModel) model;
		}
		return null;
	}

	/**
	 * 選択中のキーを返す。
	 * @return キー(選択無しはnull)
	 */
	public String getSelect() {
		return select;
	}

	/**
	 * 指定のキーが選択されているか。
	 * @param key キー
	 * @return 選択中ならtrue
	 */
	public boolean isSelect(String key) {
		return key != null && key.equals(select);
	}

	/**
	 * 指定のキーを選択する(nullで選択無し)。選択が変わると選択イベントを通知する。
	 * @param key キー
	 */
	public void setSelect(String key) {
		// An unknown non-null key is logged and ignored, leaving the selection, the managed data
		// and all buttons unchanged. A null key is always accepted and means no selection.
		if (key != null && getButton(key) == null) {
			getLogUty().putlog("setSelect", "not found key:" + key);
			return;
		}
		// This is worked out before select is overwritten. For example, if "A" is selected and the
		// key is "A", changed is false, so no event fires but the buttons are still re-synced. If
		// "A" is selected and the key is null, changed is true.
		boolean changed = (key == null) ? (select != null) : !key.equals(select);
		select = key;
		getManageData().setData(KEY_SELECT, key);
		// Each button's flag is set to whether its key equals the new key, so at most one button
		// ends up on. With a null key, k.equals(null) is false and every button is switched off.
		for (String k : keySet()) {
			SJctrDataObjectModel<?> model = getDataModel(k);
			if (model instanceof RadioButton) {
				((RadioButton) model).setSelectState(k.equals(key));
			}
		}
		// The event fires after the field and the managed data are updated, so listeners calling
		// getSelect see the new key.
		if (changed) {
			fireItemSelected(key);
		}
	}

	/**
	 * 指定のボタンが活性か。
	 * @param key キー
	 * @return 活性ならtrue
	 */
	public boolean isEnable(String key) {
		SJctrSelectableDataModel button = getButton(key);
		return button != null && button.isEnable();
	}

	/**
	 * 指定のボタンの活性、非活性を設定する。
	 * @param key キー
	 * @param flg 活性時true
	 */
	public void setEnable(String key, boolean flg) {
		SJctrSelectableDataModel button = getButton(key);
		if (button != null) {
			button.setEnable(flg);
		}
	}

	/**
	 * 全てのボタンの活性、非活性を設定する。
	 * @param flg 活性時true
	 */
	public void setEnable(boolean flg) {
		for (String key : keySet()) {
			setEnable(key, flg);
		}
	}

	/**
	 * 全てのボタンが非活性でないか(1つでも活性ならtrue)。
	 * @return 活性ボタンがあればtrue
	 */
	public boolean isEnable() {
		// An empty group returns false. A button counts only if its visible state is
		// VISIBLE_ACTIVE, so hidden buttons and visible-but-disabled buttons do not count.
		for (String key : keySet()) {
			if (isEnable(key)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 指定のボタンが表示されているか。
	 * @param key キー
	 * @return 表示ならtrue
	 */
	public boolean isVisible(String key) {
		SJctrSelectableDataModel button = getButton(key);
		return button != null && button.isVisible();
	}

	/**
	 * 指定のボタンの表示、非表示を設定する。
	 * @param key キー
	 * @param flg 表示時true
	 */
	public void setVisible(String key, boolean flg) {
		SJctrSelectableDataModel button = getButton(key);
		if (button != null) {
			button.setVisible(flg);
		}
	}

	/**
	 * 全てのボタンの表示、非表示を設定する。
	 * @param flg 表示時true
	 */
	public void setVisible(boolean flg) {
		for (String key : keySet()) {
			setVisible(key, flg);
		}
	}

	/**
	 * 指定のボタンのラベルを返す。
	 * @param key キー
	 * @return ラベル(無い場合null)
	 */
	public String getLabel(String key) {
		SJctrSelectableDataModel button = getButton(key);
		return button == null ? null : button.getLabel();
	}

	/**
	 * 指定のボタンのラベルを設定する。
	 * @param key キー
	 * @param label ラベル
	 */
	public void setLabel(String key, String label) {
		SJctrSelectableDataModel button = getButton(key);
		if (button != null) {
			button.setLabel(label);
		}
	}

	/**
	 * 選択イベントのリスナーを追加する。通知されるのは選択されたキー(String)。
	 * @param listener リスナー
	 */
	public void addItemSelectListener(SJctrItemSelectListener listener) {
		addEventListener(listener);
	}

	/**
	 * 選択イベントを通知する。
	 * @param key 選択されたキー
	 */
	protected void fireItemSelected(String key) {
		setDirty();
		// setDirty runs even when there are no listeners. The event is built once, only if there
		// is a select listener, and is shared by all of them. Its flag is true unless the key is
		// null.
		SJctrItemSelectEvent<String> event = null;
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrItemSelectListener) {
				if (event == null) {
					event = new SJctrItemSelectEvent<String>(this, key, key != null);
				}
				((SJctrItemSelectListener) listener).selectChanged(event);
			}
		}
	}

	@Override
	public void setOwnControlData(HashMap<String, Object> controlData) {
		// Restoring needs a String that names an existing button. A saved null (no selection) or
		// an unknown key goes to dataRestoreFailed instead of setSelect.
		Object obj = controlData.get(KEY_SELECT);
		if (obj instanceof String && getButton((String) obj) != null) {
			setSelect((String) obj);
		} else {
			dataRestoreFailed(KEY_SELECT, obj);
		}
	}

	@Override
	public HashMap<String, Object> getOwnControlData() {
		HashMap<String, Object> controlData = new HashMap<String, Object>();
		// The saved value is null when nothing is selected.
		controlData.put(KEY_SELECT, select);
		return controlData;
	}
}

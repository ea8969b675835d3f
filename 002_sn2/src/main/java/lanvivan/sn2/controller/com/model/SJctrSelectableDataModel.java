/*
 * Serves as the base model for a selectable control whose label, selected flag and visibility live
 * in a single SJctrSelectableDataObject record. Static helpers read and write that record and
 * report whether a value changed. The instance methods use them and fire an item-select event for
 * selection changes, or an item-state event for enable, visible and label changes, only when
 * something changed. A listener registered in the constructor feeds client-sent records that carry
 * KEY_SELECTED into setSelect, so a subclass that overrides setSelect also receives client
 * selections.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateLintener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/**
 * 選択可能な部品(ボタン、チェックボックス、ラジオボタン)のモデルの基底クラス。<br>
 * 管理データ{@link SJctrSelectableDataObject}のラベル、選択状態、表示状態を扱う。
 * クライアントから選択状態が設定されると{@link #setSelect(boolean)}を呼び、
 * 選択状態が変わった場合は{@link SJctrItemSelectListener}へ通知する。
 */
public class SJctrSelectableDataModel extends SJctrDataObjectModel<SJctrSelectableDataObject> {

	/**
	 * 選択されているか。
	 * @param selectable 部品
	 * @return 選択(SEL_ON)ならtrue
	 */
	public static boolean isSelect(SJctrSelectableDataObject selectable) {
		// Calling equals on SEL_ON means a null selected value counts as not selected rather than
		// throwing.
		return SJctrSelectableDataObject.SEL_ON.equals(selectable.selected());
	}

	/**
	 * 選択状態を設定する。
	 * @param selectable 部品
	 * @param flg 選択時true
	 * @return 状態が変化すればtrue
	 */
	public static boolean setSelect(SJctrSelectableDataObject selectable, boolean flg) {
		Integer select = flg ? SJctrSelectableDataObject.SEL_ON : SJctrSelectableDataObject.SEL_OFF;
		// The change is measured before the write, and the value is written even when unchanged.
		// For example, with the state already SEL_ON and flg true, the method returns false.
		boolean result = !select.equals(selectable.selected());
		selectable.selected(select);
		return result;
	}

	/**
	 * 活性状態か。
	 * @param selectable 部品
	 * @return 活性ならtrue
	 */
	public static boolean isEnable(SJctrSelectableDataObject selectable) {
		// Enabled and visible share one visible field with three states: ACTIVE is shown and
		// enabled, INACTIVE is shown but disabled, and INVISIBLE is hidden.
		return SJctrSelectableDataObject.VISIBLE_ACTIVE.equals(selectable.visible());
	}

	/**
	 * 表示状態か(非表示以外)。
	 * @param selectable 部品
	 * @return 表示ならtrue
	 */
	public static boolean isVisible(SJctrSelectableDataObject selectable) {
		return !SJctrSelectableDataObject.VISIBLE_INVISIBLE.equals(selectable.visible());
	}

	/**
	 * 活性、非活性を設定する。
	 * @param selectable 部品
	 * @param flg 活性時true
	 * @return 状態が変化すればtrue
	 */
	public static boolean setEnable(SJctrSelectableDataObject selectable, boolean flg) {
		Integer visible = flg ? SJctrSelectableDataObject.VISIBLE_ACTIVE : SJctrSelectableDataObject.VISIBLE_INACTIVE;
		// Because the field is shared, setEnable on a hidden item also makes it visible, as either
		// ACTIVE or INACTIVE.
		boolean result = !visible.equals(selectable.visible());
		selectable.visible(visible);
		return result;
	}

	/**
	 * 表示、非表示を設定する。
	 * @param selectable 部品
	 * @param flg 表示時true
	 * @return 状態が変化すればtrue
	 */
	public static boolean setVisible(SJctrSelectableDataObject selectable, boolean flg) {
		// setVisible(true) always writes ACTIVE, so a disabled item that is shown again also
		// becomes enabled. setVisible(false) drops the INACTIVE state.
		Integer visible = flg ? SJctrSelectableDataObject.VISIBLE_ACTIVE : SJctrSelectableDataObject.VISIBLE_INVISIBLE;
		boolean result = !visible.equals(selectable.visible());
		selectable.visible(visible);
		return result;
	}

	/**
	 * コンストラクタ。
	 */
	public SJctrSelectableDataModel() {
		this(null);
	}

	/**
	 * コンストラクタ。
	 * @param labelName 表示名(nullの場合は空)
	 */
	public SJctrSelectableDataModel(String labelName) {
		super();
		// The defaults are an empty label, unselected, and visible and enabled. The client
		// listener is registered last, after these values are in place.
		SJctrSelectableDataObject selectable = getManageData();
		selectable.label(labelName == null ? "" : labelName);
		selectable.selected(SJctrSelectableDataObject.SEL_OFF);
		selectable.visible(SJctrSelectableDataObject.VISIBLE_ACTIVE);
		initListener();
	}

	@Override
	protected SJctrSelectableDataObject createManageData() {
		return new SJctrSelectableDataObject();
	}

	/**
	 * There are no child data objects or models to build; all state is kept in the one managed
	 * record.
	 */
	@Override
	protected void makeDataObject() {
	}

	@Override
	protected void makeModelDirect() {
	}

	/**
	 * 選択イベントのリスナーを追加する。
	 * @param listener リスナー
	 */
	public void addItemSelectListener(SJctrItemSelectListener listener) {
		addEventListener(listener);
	}

	/**
	 * 状態変更イベントのリスナーを追加する。
	 * @param listener リスナー
	 */
	@Override
	public void addItemStateChangeLintener(SJctrItemStateLintener listener) {
		super.addItemStateChangeLintener(listener);
	}

	/**
	 * 選択されているか。
	 * @return 選択ならtrue
	 */
	public boolean isSelect() {
		return isSelect(getManageData());
	}

	/**
	 * 選択状態を設定する。変化した場合は選択イベントを通知する。
	 * @param flg 選択時true
	 */
	public void setSelect(boolean flg) {
		if (setSelect(getManageData(), flg)) {
			fireItemSelected();
		}
	}

	/**
	 * 活性状態か。
	 * @return 活性ならtrue
	 */
	public boolean isEnable() {
		return isEnable(getManageData());
	}

	/**
	 * 活性、非活性を設定する。
	 * @param flg 活性時true
	 */
	public void setEnable(boolean flg) {
		if (setEnable(getManageData(), flg)) {
			fireItemStateChanged();
		}
	}

	/**
	 * 表示状態か。
	 * @return 表示ならtrue
	 */
	public boolean isVisible() {
		return isVisible(getManageData());
	}

	/**
	 * 表示、非表示を設定する。
	 * @param flg 表示時true
	 */
	public void setVisible(boolean flg) {
		if (setVisible(getManageData(), flg)) {
			fireItemStateChanged();
		}
	}

	/**
	 * ラベルを返す。
	 * @return ラベル
	 */
	public String getLabel() {
		return getManageData().label();
	}

	/**
	 * ラベルを設定する。
	 * @param label ラベル
	 */
	public void setLabel(String label) {
		SJctrSelectableDataObject selectable = getManageData();
		// A null label is stored as an empty string, so setLabel(null) on an already empty label
		// fires nothing.
		String newLabel = label == null ? "" : label;
		if (!newLabel.equals(selectable.label())) {
			selectable.label(newLabel);
			fireItemStateChanged();
		}
	}

	@Override
	protected void fireItemStateChanged() {
		super.fireItemStateChanged();
	}

	/**
	 * 選択イベントを通知する。
	 */
	protected void fireItemSelected() {
		setDirty();
		// The event is built once, only if there is a select listener. It carries the managed
		// record and the selection state read at that moment.
		SJctrItemSelectEvent<SJctrSelectableDataObject> event = null;
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrItemSelectListener) {
				if (event == null) {
					SJctrSelectableDataObject selectable = getManageData();
					event = new SJctrItemSelectEvent<SJctrSelectableDataObject>(this, selectable, isSelect(selectable));
				}
				((SJctrItemSelectListener) listener).selectChanged(event);
			}
		}
	}

	/**
	 * クライアントからの設定(選択状態、表示状態)を反映するリスナーを登録する。
	 */
	private void initListener() {
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				// Any other object is ignored.
				if (!(setObject instanceof SJctrSelectableDataObject)) {
					return;
				}
				SJctrSelectableDataObject set = (SJctrSelectableDataObject) setObject;
				// Only the selection is taken from a client record; its label and visible values
				// are not applied here. The call goes to the overridable setSelect, so the radio
				// button's group logic takes part.
				if (set.containsKey(SJctrSelectableDataObject.KEY_SELECTED)) {
					setSelect(isSelect(set));
				}
			}
		});
	}
}

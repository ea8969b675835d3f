/*
 * Holds one text box data object and keeps its value, label, range and state in step with event
 * listeners. The static helpers write a single integer state code that stands for active,
 * inactive, fixed or invisible, and they return whether that code changed. The instance setters
 * wrap these helpers and fire an item-state, range or text-change event only when something really
 * changed. The constructor sets up the first state and value, and then registers object-set
 * listeners that copy the value, and the state when it is present, from an incoming data object.
 * Saving and restoring control data uses only the "COM_VALUE" key.
 */
package lanvivan.sn2.controller.com.model;

import java.util.HashMap;

import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrEventListener;
import lanvivan.sn2.controller.com.model.event.SJctrItemStateLintener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.com.model.event.SJctrRangeChangeListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * テキストボックスモデルクラス
 */
public class SJctrTextBoxDataModel extends SJctrDataObjectModel<SJctrTextBoxDataObject> {

	/**
	 * テキストボックスの状態が活性状態か確認する<br>
	 * @param textBox テキストボックス
	 * @return 活性状態ならtrue
	 */
	public static boolean isEnable(SJctrTextBoxDataObject textBox) {
		// Only VISIBLE_ACTIVE counts as enabled, so a fixed box and an inactive box both return
		// false here.
		Integer enable = textBox.visible();
		return enable.equals(SJctrTextBoxDataObject.VISIBLE_ACTIVE);
	}

	/**
	 * テキストボックスの状態が表示状態か確認する<br>
	 * テキストボックスの状態が非表示以外ならtrue<br>
	 * @param textBox テキストボックス
	 * @return 表示状態ならtrue
	 */
	public static boolean isVisible(SJctrTextBoxDataObject textBox) {
		Integer visible = textBox.visible();
		// Any code other than VISIBLE_INVISIBLE counts as visible, so an inactive or fixed box
		// still returns true.
		return  !visible.equals(SJctrTextBoxDataObject.VISIBLE_INVISIBLE);
	}

	/**
	 * テキストボックスの状態を活性または非活性にする<br>
	 * @param textBox テキストボックス
	 * @param flg 活性時true
	 * @return テキストボックスの状態が変化すればtrue
	 */
	public static boolean setEnable(SJctrTextBoxDataObject textBox, boolean flg) {
		Integer enable;
		if (flg) {
			enable =  SJctrTextBoxDataObject.VISIBLE_ACTIVE;
		} else {
			enable = SJctrTextBoxDataObject.VISIBLE_INACTIVE;
		}
		// The change is measured against the old code before it is overwritten. Because one code
		// holds every state, setEnable(false) on an invisible box makes it inactive, and so
		// visible again.
		boolean result = !textBox.visible().equals(enable);
		textBox.visible(enable);
		return result;
	}

	/**
	 * テキストボックスの状態を設定する<br>
	 * @param textBox テキストボックス
	 * @param state 状態
	 * @return テキストボックスの状態が変化すればtrue
	 */
	public static boolean setState(SJctrTextBoxDataObject textBox, Integer state) {
		// This writes the state as given, with no check that it is one of the known codes.
		boolean result = !textBox.visible().equals(state);
		textBox.visible(state);
		return result;
	}

	/**
	 * テキストボックスの状態を表示または非表示にする<br>
	 * @param textBox テキストボックス
	 * @param flg 表示時true
	 * @return テキストボックスの状態が変化すればtrue
	 */
	public static boolean setVisible(SJctrTextBoxDataObject textBox, boolean flg) {
		Integer visible;
		if (flg) {
			visible =  SJctrTextBoxDataObject.VISIBLE_ACTIVE;
		} else {
			// Hiding writes VISIBLE_INVISIBLE, and showing writes VISIBLE_ACTIVE. So showing also
			// clears an earlier fixed or inactive state.
			visible = SJctrTextBoxDataObject.VISIBLE_INVISIBLE;
		}
		boolean result = !textBox.visible().equals(visible);
		textBox.visible(visible);
		return result;
	}

	/**
	 * テキストボックスの状態を編集不可状態または通常にする<br>
	 * @param textBox テキストボックス
	 * @param flg 編集不可状態時true
	 * @return テキストボックスの状態が変化すればtrue
	 */
	public static boolean setFixed(SJctrTextBoxDataObject textBox, boolean flg) {
		Integer visible;
		if (flg) {
			visible =  SJctrTextBoxDataObject.VISIBLE_FIXED;
		} else {
			// Leaving the fixed state always goes back to active, not to the state the box had
			// before it was fixed.
			visible = SJctrTextBoxDataObject.VISIBLE_ACTIVE;
		}
		boolean result = !textBox.visible().equals(visible);
		textBox.visible(visible);
		return result;
	}

	/**
	 * テキストボックスの値の初期値状態を設定する<br>
	 * @param textBox テキストボックス
	 * @param flg 初期値時true
	 * @return 初期値状態が変化すればtrue
	 */
	public static boolean setValueDefault(SJctrTextBoxDataObject textBox, boolean flg) {
		// The boolean argument is autoboxed, so the value is compared with the stored flag, not by
		// identity.
		boolean result = !textBox.valuedefault().equals(flg);
		textBox.valuedefault(flg);
		return result;
	}

	// Dataの入力値をtrimするかどうか
	boolean trim = true;

	/**
	 * コンストラクタ<br>
	 * テキストボックスを表示状態で作成する
	 */
	public SJctrTextBoxDataModel() {
		// A null label leaves the data object's label as it was first created.
		this(null);
	}

	/**
	 * コンストラクタ<br>
	 * テキストボックスを表示状態で作成する
	 * @param label ラベル
	 */
	public SJctrTextBoxDataModel(String label) {
		SJctrTextBoxDataObject textBox = getManageData();
		// The static helper is used here, so setting up the first state fires no event.
		setState(textBox, SJctrTextBoxDataObject.VISIBLE_ACTIVE);
		// This goes through setValue, so it is trimmed and fires a text event only if the stored
		// value is not already "". initListener runs after this, so the object-set listeners do
		// not exist yet during these first writes.
		setValue("");
		if (label != null) {
			textBox.label(label);
		}
		initListener();
	}

	/**
	 * TextBoxの状態項目が変更された時に動作するイベントを指定します
	 * @param lintener 実行イベント
	 */
	@Override
	public void addItemStateChangeLintener(SJctrItemStateLintener lintener) {
		super.addItemStateChangeLintener(lintener);
	}

	/**
	 * テキストボックスの範囲が変更されたイベントリスナを追加する<br>
	 * @param listener イベントリスナ
	 */
	public void addRangeChangeListener(SJctrRangeChangeListener listener) {
		// Range and text listeners share one listener list with every other kind. Each fire method
		// picks out its own kind with instanceof.
		addEventListener(listener);
	}

	/**
	 * テキストが変更されたイベントリスナを追加する<br>
	 * @param listener イベントリスナ
	 */
	public void addTextChangeListener(SJctrTextChangeListener listener) {
		addEventListener(listener);
	}

	/**
	 * 現在の最大値を取得する<br>
	 * @return 最大値
	 */
	public String getMax() {
		return getManageData().max();
	}

	/**
	 * 現在の最小値を取得する<br>
	 * @return 最小値
	 */
	public String getMin() {
		return getManageData().min();
	}

	/**
	 * 現在の文字列を取得する<br>
	 * @return 文字列
	 */
	public String getValue() {
		return getManageData().value();
	}

	/**
	 * テキストボックスの状態が活性状態か確認する<br>
	 * @return 活性状態ならtrue
	 */
	public boolean isEnable() {
		SJctrTextBoxDataObject textBox = getManageData();
		return isEnable(textBox);
	}

	/**
	 * テキストボックスの状態が表示状態か確認する<br>
	 * テキストボックスの状態が非表示以外ならtrue<br>
	 * @return 表示状態ならtrue
	 */
	public boolean isVisible() {
		SJctrTextBoxDataObject textBox = getManageData();
		return isVisible(textBox);
	}

	/**
	 * テキストボックスの状態を活性または非活性にする<br>
	 * @param flg 活性時true
	 */
	public void setEnable(boolean flg) {
		SJctrTextBoxDataObject textBox = getManageData();
		boolean result = setEnable(textBox, flg);
		if (result) {
			// An event is fired only when the state code really changed. Calling setEnable(true)
			// on a box that is already active does nothing.
			fireItemStateChanged();
		}
	}

	/**
	 * テキストボックスのラベルを設定する<br>
	 * @param label ラベル
	 */
	public void setLabel(String label) {
		SJctrTextBoxDataObject textBox = getManageData();
		// A label change is reported as an item-state change, not as a text change.
		boolean equal = textBox.label().equals(label);
		if (!equal) {
			textBox.label(label);
			fireItemStateChanged();
		}
	}

	/**
	 * テキストボックスの最大値を設定する<br>
	 * @param max 最大値
	 */
	public void setMax(String max) {
		SJctrTextBoxDataObject textBox = getManageData();
		// Both setMax and setMin report through fireRangeChanged. Setting the same string again
		// fires nothing.
		boolean equal = textBox.max().equals(max);
		if (!equal) {
			textBox.max(max);
			fireRangeChanged();
		}
	}

	/**
	 * テキストボックスの最小値を設定する<br>
	 * @param min 最小値
	 */
	public void setMin(String min) {
		SJctrTextBoxDataObject textBox = getManageData();
		boolean equal = textBox.min().equals(min);
		if (!equal) {
			textBox.min(min);
			fireRangeChanged();
		}
	}

	/**
	 * 文字列を設定する<br>
	 * @param value 文字列
	 */
	public void setValue(String value) {
		SJctrTextBoxDataObject textBox = getManageData();
		String trimValue = value;
		// With trim on (the default), "  12 " is stored as "12". Setting " 12" when the value is
		// already "12" then fires no event.
		if (trim) {
			trimValue = value.trim();
		}
		boolean equal = textBox.value().equals(trimValue);
		if (!equal) {
			textBox.value(trimValue);
			fireTextChanged();
		}
	}

	/**
	 * テキストボックスの状態を表示または非表示にする<br>
	 * @param flg 表示時true
	 */
	public void setVisible(boolean flg) {
		SJctrTextBoxDataObject textBox = getManageData();
		boolean result = setVisible(textBox, flg);
		if (result) {
			fireItemStateChanged();
		}
	}

	/**
	 * テキストボックスの状態を編集不可状態または通常にする<br>
	 * @param flg 編集不可状態時true
	 */
	public void setFixed(boolean flg) {
		SJctrTextBoxDataObject textBox = getManageData();
		boolean result = setFixed(textBox, flg);
		if (result) {
			fireItemStateChanged();
		}
	}

	/**
	 * テキストボックスの値の初期値状態を設定する<br>
	 * @param flg 初期値時true
	 */
	@SuppressWarnings("javadoc")
	public void setValueDefault(boolean flg) {
		SJctrTextBoxDataObject textBox = getManageData();
		boolean result = setValueDefault(textBox, flg);
		if (result) {
			fireItemStateChanged();
		}
	}

	/**
	 * 操作情報を生成する<br>
	 * @return 操作情報
	 */
	@Override
	protected SJctrTextBoxDataObject createManageData() {
		return new SJctrTextBoxDataObject();
	}

	/**
	 * 状態変更イベント配信処理<br>
	 */
	@Override
	protected void fireItemStateChanged() {
		super.fireItemStateChanged();
	}

	/**
	 * テキストボックスの範囲が変更されたイベントを配信する<br>
	 */
	protected void fireRangeChanged() {
		SJctrTextBoxEvent event = null;

		// The model is marked dirty before the listener loop, even when no range listener is
		// registered. One event is created lazily and shared by every matching listener. It holds
		// the live data object, not a snapshot.
		setDirty();
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrRangeChangeListener) {
				if (event == null) {
					event = new SJctrTextBoxEvent(this, getManageData());
				}
				((SJctrRangeChangeListener) listener).rangeChanged(event);
			}
		}
	}

	/**
	 * テキストが変更されたイベントを配信する<br>
	 */
	protected void fireTextChanged() {
		SJctrTextBoxEvent event = null;

		// This works the same way as fireRangeChanged, but only for text-change listeners.
		setDirty();
		for (SJctrEventListener listener : getEventListeners()) {
			if (listener instanceof SJctrTextChangeListener) {
				if (event == null) {
					event = new SJctrTextBoxEvent(this, getManageData());
				}
				((SJctrTextChangeListener) listener).textChanged(event);
			}
		}
	}

	@Override
	protected void makeDataObject() {
	}

	@Override
	protected void makeModelDirect() {
	}

	private void initListener() {
		// Two separate object-set listeners are added, one for the value and one for the state.
		// Each one ignores any object that is not a text box data object.
		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrTextBoxDataObject) {
					setValueAction((SJctrTextBoxDataObject) setObject);
				}
			}
		});

		addObjectSetListener(new SJctrObjectSetListener() {
			@Override
			public void doAction(Object setObject) {
				if (setObject instanceof SJctrTextBoxDataObject) {
					setVisibleAction((SJctrTextBoxDataObject) setObject);
				}
			}
		});
	}

	private void setValueAction(SJctrTextBoxDataObject setObject) {
		// Going through setValue means the incoming value is trimmed and fires a text event only
		// when it differs.
		setValue(setObject.value());
	}

	private void setVisibleAction(SJctrTextBoxDataObject setObject) {
		// The state is copied only when the incoming object's data map has the "COM_VISIBLE" key.
		// Objects that never set a state leave the current state alone.
		if (!setObject.getDataMap().containsKey("COM_VISIBLE")) {
			return;
		}
		// The static setState is used here, so the event has to be fired by hand, and only when
		// the code changed.
		if (setState(getManageData(), setObject.visible())) {
			fireItemStateChanged();
		}
	}

	@Override
	public void setOwnControlData(HashMap<String, Object> controlData) {
		// Only a String is accepted. A missing key gives null, which fails instanceof and is
		// reported through dataRestoreFailed, just like a value of the wrong type.
		Object obj = controlData.get("COM_VALUE");
		if (obj instanceof String) {
			String value = (String) obj;
			setValue(value);
		} else {
			dataRestoreFailed("COM_VALUE", obj);
		}
	}

	@Override
	public HashMap<String, Object> getOwnControlData() {
		HashMap<String, Object> controlData = new HashMap<String, Object>();
		// Only the value is saved, under the same key that setOwnControlData reads. The label,
		// range and state are not part of this round trip.
		controlData.put("COM_VALUE", getValue());
		return controlData;
	}

	public void setTrim(boolean trim) {
		// This affects only later setValue calls. A value that is already stored is not trimmed
		// again.
		this.trim = trim;
	}
}

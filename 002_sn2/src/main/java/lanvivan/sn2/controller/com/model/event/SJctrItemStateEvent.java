/*
 * State event for a changed data object. It answers the enabled and visible questions by checking
 * the object's runtime type and calling the static helper of the matching model, either the
 * selectable model or the text box model. Any other object type gives false for both questions.
 */
package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * アイテムステート変化イベント
 */
public class SJctrItemStateEvent<T extends SJctrDataObject> extends SJctrChangeEvent<T> {

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param obj 変更情報
	 */
	public SJctrItemStateEvent(SJctrDataObjectModel<? extends SJctrDataObject> src, T obj) {
		super(src, obj);
	}

	/**
	 * 変更対象が活性状態かどうかを取得する
	 * @return 活性状態ならtrue
	 */
	public boolean isEnable() {
		T changeObject = getChangeObject();
		// The value starts as false, so a change object that is null or of any other type is
		// reported as neither enabled nor visible.
		boolean result = false;

		// The selectable check comes first, so the text box branch is reached only for objects
		// that are not selectable.
		if (changeObject instanceof SJctrSelectableDataObject) {
			SJctrSelectableDataObject selectable = (SJctrSelectableDataObject) changeObject;
			result = SJctrSelectableDataModel.isEnable(selectable);
		} else if (changeObject instanceof SJctrTextBoxDataObject) {
			SJctrTextBoxDataObject textBox = (SJctrTextBoxDataObject) changeObject;
			result = SJctrTextBoxDataModel.isEnable(textBox);
		}
		return result;
	}

	/**
	 * 変更対象が表示状態かどうかを取得する
	 * @return 表示状態ならtrue
	 */
	public boolean isVisible() {
		T changeObject = getChangeObject();
		boolean result = false;

		// This uses the same type dispatch as isEnable. For a text box, "visible" means any state
		// except invisible.
		if (changeObject instanceof SJctrSelectableDataObject) {
			SJctrSelectableDataObject selectable = (SJctrSelectableDataObject) changeObject;
			result = SJctrSelectableDataModel.isVisible(selectable);
		} else if (changeObject instanceof SJctrTextBoxDataObject) {
			SJctrTextBoxDataObject textBox = (SJctrTextBoxDataObject) changeObject;
			result = SJctrTextBoxDataModel.isVisible(textBox);
		}
		return result;
	}

}

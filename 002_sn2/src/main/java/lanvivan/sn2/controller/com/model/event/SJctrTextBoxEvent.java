/*
 * Change event whose change object is always a text box data object. getText reads the value from
 * that object at the moment it is called, not when the event was built.
 */
package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrTextBoxDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * テキストボックスイベント
 */
public class SJctrTextBoxEvent extends SJctrChangeEvent<SJctrTextBoxDataObject> {

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param obj 変更情報
	 */
	public SJctrTextBoxEvent(SJctrDataObjectModel<? extends SJctrDataObject> src, SJctrTextBoxDataObject obj) {
		super(src, obj);
	}

	/**
	 * 現在の文字列を取得する
	 * @return 文字列
	 */
	public String getText() {
		// The model passes its live data object, so the text returned here can reflect changes
		// made after the event was created.
		SJctrTextBoxDataObject dataModel = getChangeObject();
		return dataModel.value();
	}

}

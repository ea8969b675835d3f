package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * アイテム選択イベント
 */
public class SJctrItemSelectEvent<T> extends SJctrChangeEvent<T> {

	/**
	 * This flag records the new selection state; the object alone does not say whether it was
	 * selected or cleared.
	 */
	private final boolean select;

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param obj 変更情報
	 * @param flg 選択フラグ
	 */
	public SJctrItemSelectEvent(SJctrDataObjectModel<? extends SJctrDataObject> src, T obj, boolean flg) {
		super(src, obj);
		select = flg;
	}

	/**
	 * 選択中かどうかを取得する
	 * @return 選択中ならtrue
	 */
	public boolean isSelect() {
		return select;
	}

}

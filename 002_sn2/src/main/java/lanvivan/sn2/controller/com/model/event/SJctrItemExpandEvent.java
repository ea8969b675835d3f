package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * アイテム展開イベント
 */
public class SJctrItemExpandEvent<T> extends SJctrChangeEvent<T> {

	/**
	 * This flag records whether the event is for expanding or collapsing, independent of the
	 * changed object.
	 */
	private final boolean expand;

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param obj 変更情報
	 * @param flg 展開フラグ
	 */
	public SJctrItemExpandEvent(SJctrDataObjectModel<? extends SJctrDataObject> src, T obj, boolean flg) {
		super(src, obj);
		expand = flg;
	}

	/**
	 * 展開中かどうかを取得する
	 * @return 展開中ならtrue
	 */
	public boolean isExpand() {
		return expand;
	}

}

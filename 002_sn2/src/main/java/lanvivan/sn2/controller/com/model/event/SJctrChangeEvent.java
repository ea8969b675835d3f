package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * データ変更イベント
 */
public class SJctrChangeEvent<T> extends SJctrEvent {

	/**
	 * The object is held by reference, so listeners see its current state, not a snapshot.
	 */
	private final T changeObject;

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param obj 変更情報
	 */
	public SJctrChangeEvent(SJctrDataObjectModel<? extends SJctrDataObject> src, T obj) {
		super(src);
		changeObject = obj;
	}

	/**
	 * 変更情報を取得する
	 * @return 変更情報
	 */
	public T getChangeObject() {
		return changeObject;
	}

	/**
	 * イベントのパラメータ(変更情報と同じ型。例 ツリー展開では子ノードの論理パス)を取得する
	 * @return パラメータ
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T getParameter() {
		return (T) super.getParameter();
	}
}

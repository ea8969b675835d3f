package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * メッセージイベント
 */
public class SJctrMessageEvent extends SJctrEvent {
	private final SJctrNotifyState notifyState;
	private final Object notifyObject;

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param state 通知情報
	 */
	public SJctrMessageEvent(SJctrDataObjectModel<?> src, SJctrNotifyState state) {
		// The notify object is null when this constructor is used.
		this(src, state, null);
	}

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 * @param state 通知情報
	 * @param obj 通知オブジェクト
	 */
	public SJctrMessageEvent(SJctrDataObjectModel<?> src, SJctrNotifyState state, Object obj) {
		super(src);
		notifyState = state;
		notifyObject = obj;
	}

	/**
	 * 通知情報を取得する
	 * @return 通知情報
	 */
	public SJctrNotifyState getNotifyState() {
		return notifyState;
	}

	/**
	 * 通知オブジェクトを取得する
	 * @return 通知オブジェクト
	 */
	public Object getNofifyObject() {
		// The getter name is spelled getNofifyObject, and callers must use that spelling.
		return notifyObject;
	}
}

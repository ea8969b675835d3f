/*
 * Base event that records the source model once, at construction. It also carries an optional
 * parameter that starts as null and can be replaced at any time with setParameter.
 */
package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * イベント
 */
public class SJctrEvent {
	private final SJctrDataObjectModel<? extends SJctrDataObject> source;
	/**
	 * This is the only mutable field. Subclasses such as the change event cast it to their own
	 * type when they read it.
	 */
	private Object parameter;

	/**
	 * コンストラクタ<br>
	 * @param src イベント発生元
	 */
	public SJctrEvent(SJctrDataObjectModel<? extends SJctrDataObject> src) {
		parameter = null;
		source = src;
	}

	/**
	 * イベント発生元を取得する
	 * @return イベント発生元
	 */
	public final SJctrDataObjectModel<? extends SJctrDataObject> getSource() {
		return source;
	}

	/**
	 * パラメータを取得する
	 * @return パラメータ
	 */
	public Object getParameter() {
		return parameter;
	}

	/**
	 * パラメータを設定する
	 * @param parameter パラメータ
	 */
	public void setParameter(Object parameter) {
		this.parameter = parameter;
	}
}

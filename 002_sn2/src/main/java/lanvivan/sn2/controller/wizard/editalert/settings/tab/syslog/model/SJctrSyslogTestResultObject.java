package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * アラート通知Syslog設定のテスト送信結果です。<br>
 * プライマリ/セカンダリそれぞれの送信結果メッセージ(未送信はnull)を保持します。
 */
public class SJctrSyslogTestResultObject extends SJctrSimpleDataModel {

	/** データキー：プライマリの結果 */
	public static final String KEY_RESULT_PRIMARY = "COM_RESULT_PRIMARY";
	/** データキー：セカンダリの結果 */
	public static final String KEY_RESULT_SECONDARY = "COM_RESULT_SECONDARY";

	/**
	 * コンストラクタ
	 */
	public SJctrSyslogTestResultObject() {
		super();
	}

	/**
	 * 結果を消去します。
	 */
	public void clearResult() {
		setResultPrimary(null);
		setResultSecondary(null);
	}

	/**
	 * プライマリへの送信結果を設定します。
	 *
	 * @param msg 結果メッセージ(未送信はnull)
	 */
	public void setResultPrimary(SJcMessage msg) {
		getManageData().setData(KEY_RESULT_PRIMARY, msg);
		setDirty();
	}

	/**
	 * セカンダリへの送信結果を設定します。
	 *
	 * @param msg 結果メッセージ(未送信はnull)
	 */
	public void setResultSecondary(SJcMessage msg) {
		getManageData().setData(KEY_RESULT_SECONDARY, msg);
		setDirty();
	}

	/** @return プライマリへの送信結果 */
	public SJcMessage getResultPrimary() {
		return (SJcMessage) getManageData().getData(KEY_RESULT_PRIMARY);
	}

	/** @return セカンダリへの送信結果 */
	public SJcMessage getResultSecondary() {
		return (SJcMessage) getManageData().getData(KEY_RESULT_SECONDARY);
	}
}

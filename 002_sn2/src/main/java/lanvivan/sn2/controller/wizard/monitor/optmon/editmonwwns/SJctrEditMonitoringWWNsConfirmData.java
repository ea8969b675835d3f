/*
 * Carries the WWN wizard's edits to its confirm screen and apply step: the WWNs to stop
 * monitoring, the WWNs to monitor, and an int flag for showing a warning. It is Serializable and
 * holds plain references with no checks.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNStatusMonInfo;

/**
 * ポートWWN状況設定ウィザードの確認画面に渡すデータクラス。
 *
 */
public class SJctrEditMonitoringWWNsConfirmData implements Serializable {
	/**
	 * シリアルID。
	 */
	private static final long serialVersionUID = 1L;

	/** 監視対象から外されるWWNのリスト。 */
	private List<SJctrMonitorPortWWNStatusMonInfo> nonmonitorWwns;

	/** 監視対象とするWWNのリスト。 */
	private List<SJctrMonitorPortWWNStatusMonInfo> monitorWwns;

	/** 警告メッセージの表示フラグ。 */
	private int viewWarningMsg;

	/**
	 * 監視対象から外されるWWNのリストを返す。
	 *
	 * @return 監視対象から外されるWWNのリスト。
	 */
	public List<SJctrMonitorPortWWNStatusMonInfo> getNonmonitorWwns() {
		// Returns the stored list itself, so the caller shares it with this object; null until it
		// is set.
		return this.nonmonitorWwns;
	}

	/**
	 * 監視対象から外されるWWNのリストを設定する。
	 *
	 * @param nonmonitorWwns 監視対象から外されるWWNのリスト。
	 */
	public void setNonmonitorWwns(List<SJctrMonitorPortWWNStatusMonInfo> nonmonitorWwns) {
		// Stores the reference without copying it.
		this.nonmonitorWwns = nonmonitorWwns;
	}

	/**
	 * 監視対象とするWWNのリストを返す。
	 *
	 * @return 監視対象とするWWNのリスト。
	 */
	public List<SJctrMonitorPortWWNStatusMonInfo> getMonitorWwns() {
		return this.monitorWwns;
	}

	/**
	 * 監視対象とするWWNのリストを設定する。
	 *
	 * @param monitorWwns 監視対象とするWWNのリスト。
	 */
	public void setMonitorWwns(List<SJctrMonitorPortWWNStatusMonInfo> monitorWwns) {
		this.monitorWwns = monitorWwns;
	}

	/**
	 * 警告メッセージの表示フラグを取得する。
	 *
	 * @return 警告メッセージの表示フラグ。
	 */
	public int getViewWarningMsg() {
		// Zero until it is set.
		return viewWarningMsg;
	}
	/**
	 * 警告メッセージの表示フラグを設定する。
	 *
	 * @param viewWarningMsg 警告メッセージの表示フラグ。
	 */
	public void setViewWarningMsg(int viewWarningMsg) {
		this.viewWarningMsg = viewWarningMsg;
	}

}

package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;

/**
 * 確認画面へのデータ受け渡しを行う為のコンテナクラスです。<br>
 * WWN編集の際の、旧WWNと新WWNの情報を保持します。<br>
 *
 */
public class SJctrEditWWNConfirmData implements Serializable {
	/**
	 * シリアルバージョンUIDです。<br>
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 旧WWN情報です。
	 */
	private SJctrMonitorPortWWNInfo oldWwn;

	/**
	 * 新WWN情報です。<br>
	 */
	private SJctrMonitorPortWWNInfo newWwn;

	/**
	 * HBA WWNの変更有りかのフラグです。<br>
	 */
	private boolean chgHbaWwn;

	/**
	 * WWN NIKNAMEの変更有りかのフラグです。<br>
	 */
	private boolean chgWwnName;

	/**
	 * 旧WWN情報の取得メソッドです。<br>
	 *
	 * @return 選択した旧WWN情報
	 */
	public SJctrMonitorPortWWNInfo getOldWwn() {
		// May be null until setOldWwn is called; SJctrEditWWNAC reads it without checking.
		return oldWwn;
	}

	/**
	 * 旧WWN情報の設定メソッドです。<br>
	 *
	 * @param oldWwn 選択した旧WWN情報
	 */
	public void setOldWwn(SJctrMonitorPortWWNInfo oldWwn) {
		this.oldWwn = oldWwn;
	}

	/**
	 * 新WWN情報の取得メソッドです。<br>
	 *
	 * @return 選択した新WWN情報
	 */
	public SJctrMonitorPortWWNInfo getNewWwn() {
		// May be null until setNewWwn is called; it is used both for the confirm table row and the
		// apply arguments.
		return newWwn;
	}

	/**
	 * 新WWN情報の設定メソッドです。<br>
	 *
	 * @param newWwn 選択した新WWN情報
	 */
	public void setNewWwn(SJctrMonitorPortWWNInfo newWwn) {
		this.newWwn = newWwn;
	}

	/**
	 * HBA WWNチェンジ有り/無しのフラグを取得するメソッドです。<br>
	 * true:有り false:無し
	 *
	 * @return HBA WWNチェンジ有り/無しフラグ
	 */
	public boolean isChgHbaWwn() {
		// When true, apply sends a WWN change from the old WWN to the new one.
		return chgHbaWwn;
	}

	/**
	 * HBA WWNチェンジ有り/無しのフラグを設定するメソッドです。<br>
	 * true:有り false:無し
	 *
	 * @param chgHbaWwn HBA WWNチェンジ有り/無しフラグ
	 */
	public void setChgHbaWwn(boolean chgHbaWwn) {
		this.chgHbaWwn = chgHbaWwn;
	}

	/**
	 * WWN NIKNAMEチェンジ有り/無しのフラグを取得するメソッドです。<br>
	 * true:有り false:無し
	 *
	 * @return WWN NIKNAMEチェンジ有り/無しフラグ
	 */
	public boolean isChgWwnName() {
		// When true, apply sends the new WWN's nickname keyed by the new WWN, independently of
		// chgHbaWwn.
		return chgWwnName;
	}

	/**
	 * WWN NIKNAMEチェンジ有り/無しのフラグを設定するメソッドです。<br>
	 * true:有り false:無し
	 *
	 * @param chgWwnName WWN NIKNAMEチェンジ有り/無しフラグ
	 */
	public void setChgWwnName(boolean chgWwnName) {
		this.chgWwnName = chgWwnName;
	}



}

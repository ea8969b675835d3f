package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.io.Serializable;

/**
 * 通信確認(ping)の結果 1 回分(通信状態の一覧の行)。何回目かの番号と、その回の状態を持ちます。
 */
public class SJctrCommStatusInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 何回目の通信確認か */
	private final int number;

	/** 通信状態(true: 応答あり) */
	private final boolean success;

	/**
	 * コンストラクタ
	 * @param number 何回目の通信確認か
	 * @param success 通信状態(true: 応答あり)
	 */
	public SJctrCommStatusInfo(int number, boolean success) {
		// Both fields are final, so a result row never changes after it is built.
		this.number = number;
		this.success = success;
	}

	/**
	 * 何回目の通信確認かを取得します。
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * 応答があったか(通信状態)。
	 */
	public boolean isSuccess() {
		return success;
	}
}

package lanvivan.sn2.controller.com;

import java.io.Serializable;

/**
 * プログレスに関する処理を実行するクラスです。<br>
 * 
 *
 */
public class SJctrProgressUtility implements Serializable {
	
	private static final long serialVersionUID = 6205976842590813202L;
	
	private int leadTime = 0;			// 推定時間
	private long startTime = 0;			// 開始時間
	private int progress = 0;			// 前回プログレス値
	/**
	 * Once setProgress sets this to true, getProgress stops recomputing and keeps the stored
	 * value.
	 */
	private boolean progressFlg = false;// プログレス完了判定

	
	/**
	 * プログレスユーティリティクラスのコンストラクタです。
	 * @param lt 推定時間(単位:秒)
	 */
	public SJctrProgressUtility(int lt){
		// 初期化
		startTime = System.currentTimeMillis();
		progress = 0;
		progressFlg = false;
		leadTime = lt;
	}
	
	/**
	 * プログレスに関する処理を実行します。
	 * @return 完了していない場合、経過時間からプログレスの値を算出して返却します。<br>
	 *         (計算方法：atan(3(経過時間(秒))/推定時間(秒))*(2/PI)*100))<br>
	 *         完了している場合、保持しているプログレス値を返却します。
	 */
	public int getProgress() {
		// 完了判定、取得時間が 0 でない場合
		if(!progressFlg && leadTime != 0){
			// 開始時間から経過時間を算出します。
			float passage = (System.currentTimeMillis() - startTime) / 1000;
			// 既定計算でプログレスを取得します。
			progress = (int)(Math.atan(3 * passage / leadTime) * (2 / Math.PI) * 100);			
		}
		// While the flag is false and leadTime is nonzero, progress is recomputed from whole
		// elapsed seconds. At elapsed = leadTime, atan(3)·2/π·100 ≈ 79, so the value approaches
		// 100 but stays below it.
		return progress;
	}
	
	/**
	 * プログレスの値を実際に取得した値で設定して返却します。<br>
	 * 親クラスの RMI 処理完了後、プログレスを取得するための２つのクラスフィールドの値を設定します。<br>
	 * (1) 親クラスの RMI 処理の完了を制御できるように完了判定に引数を設定しています。<br>
	 * (2) RMI で実際に取得したプログレス値を指定することができます。<br>
	 * @param flg 親クラスの RMI 処理完了時の制御フラグ
	 * @param prg 親クラスの RMI からプログレス値を取得するための動的変数
	 */
	public void setProgress(boolean flg, int prg){
		// 親クラスの作業完了状態の指定
		progressFlg = flg;
		// 前回値よりも、ＲＭＩから取得した処理終了時のプログレス値が大きい場合の対応です
		if(progress < prg) progress = prg;
	}

}

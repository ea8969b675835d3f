package lanvivan.sn2.controller.com;

/**
 * プログレスに関する処理を実行するインターフェースクラスです。
 *
 */
public interface SJctrProgress {
	
	/**
	 * プログレスの推定時間を取得します。
	 * @return 推定時間(単位:秒)
	 */
	public int getLeadTime();
	
	/**
	 * プログレスに関する処理を実行します。
	 * @return 推定時間を超える時間の場合、1-0.99 の範囲で返却します。<br>
	 * 推定時間を超えていない場合、取得した経過時間からプログレスの値を算出して返却します。<br>
	 *         (計算方法：atan(3(経過時間(秒))/推定時間(秒))*(2/PI)*100))
	 */
	public int getProgress();
}

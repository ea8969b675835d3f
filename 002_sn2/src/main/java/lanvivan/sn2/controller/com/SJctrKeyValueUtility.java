/*
 * Builds a run-option bit set from a list of bit numbers to turn on.
 */
package lanvivan.sn2.controller.com;

import java.util.BitSet;

/**
 * 装置への設定要求(キーバリュー形式)に付ける実行オプションを作るユーティリティクラスです。
 */
public class SJctrKeyValueUtility {

	/** 実行オプションのビット数 */
	public static final int RUN_OPTION_BITS = 64;

	private SJctrKeyValueUtility() {
	}

	/**
	 * 指定したビット番号を立てた実行オプションを作ります。
	 * @param options 立てるビット番号(0～63)
	 * @return 実行オプション
	 */
	public static BitSet createRunOption(int[] options) {
		BitSet ret = new BitSet(RUN_OPTION_BITS);
		if (options != null) {
			for (int option : options) {
				// Numbers outside 0–63 are skipped without error, and a null array gives an empty
				// set; a duplicate number just sets the same bit again.
				if (0 <= option && option < RUN_OPTION_BITS) {
					ret.set(option);
				}
			}
		}
		return ret;
	}
}

/*
 * Generates LDEV names one call at a time from a fixed prefix and a counter. The counter is kept
 * in the instance, and each successful call advances it by one.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.io.Serializable;

/**
 * 固定文字と開始数字から、LDEVごとのLDEV名を順に作るクラスです。<br>
 * <p>
 * LDEV名は「固定文字 + 数字」で、数字は開始数字から1ずつ増えます。数字の桁数は開始数字の桁数
 * (先頭の0を含む)を下回りません。例: 固定文字"EXT_"、開始数字"008" → "EXT_008", "EXT_009", "EXT_010"…<br>
 * 開始数字が空の場合は、全てのLDEVに固定文字だけの名前を付けます。
 * 固定文字と開始数字がどちらも空の場合は空文字(名前なし)を返します。
 * </p>
 */
public class SJctrLdevNameConverter implements Serializable {

	private static final long serialVersionUID = 1L;

	/** LDEV名の最大文字数 */
	public static final int MAX_LDEV_NAME_LENGTH = 32;

	/** 数字部分の最大値 */
	private static final long MAX_NUMBER = 999999999L;

	/** 固定文字 */
	private final String fixChar;

	/** 数字部分の桁数 */
	private final int digits;

	/** 次に使う数字。数字を使わない場合は-1 */
	private long nextNumber;

	/**
	 * コンストラクタ
	 * @param fixChar 固定文字 (nullは空文字として扱う)
	 * @param startNum 開始数字 (10進の数字列。nullや空の場合は数字を付けない)
	 * @throws NumberFormatException 開始数字が数字でない場合
	 */
	public SJctrLdevNameConverter(String fixChar, String startNum) {
		this.fixChar = (fixChar == null) ? "" : fixChar;
		if (startNum == null || startNum.length() == 0) {
			this.digits = 0;
			this.nextNumber = -1;
		} else {
			for (int i = 0; i < startNum.length(); i++) {
				// Character.isDigit also accepts non-ASCII digits, which Long.parseLong reads as
				// well. A digit string too long for a long still throws NumberFormatException from
				// parseLong.
				if (!Character.isDigit(startNum.charAt(i))) {
					throw new NumberFormatException("Start number is not a decimal number: " + startNum);
				}
			}
			this.digits = startNum.length();
			this.nextNumber = Long.parseLong(startNum);
		}
	}

	/**
	 * 次のLDEV名を返します。
	 * @return LDEV名。数字が上限を超えた場合や、名前が最大文字数を超える場合はnull
	 */
	public String getNextLdevName() {
		if (this.nextNumber < 0) {
			// Without a start number the counter never moves, so every call returns the same
			// prefix, or null if the prefix is longer than 32 characters.
			return this.fixChar.length() <= MAX_LDEV_NAME_LENGTH ? this.fixChar : null;
		}
		if (this.nextNumber > MAX_NUMBER) {
			return null;
		}
		StringBuilder num = new StringBuilder(Long.toString(this.nextNumber));
		// Zero padding only widens the number: with 3 digits, 8 becomes "008", but 1000 stays
		// "1000".
		while (num.length() < this.digits) {
			num.insert(0, '0');
		}
		String name = this.fixChar + num;
		// On null the counter is not advanced, so later calls keep failing on the same number.
		if (name.length() > MAX_LDEV_NAME_LENGTH) {
			return null;
		}
		this.nextNumber++;
		return name;
	}
}

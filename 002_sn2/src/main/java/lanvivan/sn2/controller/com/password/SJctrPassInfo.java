/*
 * Holds a password policy as plain int fields with getters and setters. It holds minimum counts of
 * digits, upper-case letters, lower-case letters and symbols, each 0 by default, and a minimum
 * total length, which defaults to 6. SJctrPassUtility keeps these defaults for any value its
 * policy file lacks.
 */
package lanvivan.sn2.controller.com.password;

import java.io.Serializable;

/**
 * パスワードポリシー(文字種ごとの最少文字数と最少文字数の合計)を保持するクラスです。
 */
public class SJctrPassInfo implements Serializable {

	private static final long serialVersionUID = 3518246106517293377L;

	/** 数字の最少文字数 */
	private int iNum = 0;
	/** 英大文字の最少文字数 */
	private int iUpper = 0;
	/** 英小文字の最少文字数 */
	private int iLower = 0;
	/** 記号の最少文字数 */
	private int iSymbol = 0;
	/** パスワード長の最小値 */
	private int iTotallen = 6;

	public int getINum() {
		return iNum;
	}

	public void setINum(int iNum) {
		this.iNum = iNum;
	}

	public int getIUpper() {
		return iUpper;
	}

	public void setIUpper(int iUpper) {
		this.iUpper = iUpper;
	}

	public int getILower() {
		return iLower;
	}

	public void setILower(int iLower) {
		this.iLower = iLower;
	}

	public int getISymbol() {
		return iSymbol;
	}

	public void setISymbol(int iSymbol) {
		this.iSymbol = iSymbol;
	}

	public int getITotallen() {
		return iTotallen;
	}

	public void setITotallen(int iTotallen) {
		this.iTotallen = iTotallen;
	}
}

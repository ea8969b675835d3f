/*
 * Holds one shredding pass for display and for building the shredding request: its pass number,
 * the data pattern text and a result string. The setters only assign, and every getter returns
 * text, so the pass number is handed out as a string.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.io.Serializable;

/**
 * シュレッディング用のデータパターン情報
 *
 */

public class SJctrDataPattern implements Serializable{
		int				passNum = 0;			//パス番号
		String			dataPattern = "";		//データパターン
		/**
		 * Starts as "-" until setResult replaces it.
		 */
		String			result ="-";			//結果


	    /**
	     * パス番号の設定
	     */
	    public void setPassNum(int pass) {
	        passNum = pass;
	    }

	    /**
	     * データパターンの設定
	     */
	    public void setDataPattern(String patten) {
	    	dataPattern = patten;
	    }

	    /**
	     * 結果の設定
	     */
	    public void setResult(String value) {
	    	result = value;
	    }

	    /**
	     * パス番号を獲得する
	     *
	     * @return	String	パス番号
	     */
	    public String getPassNum() {
	    	// The number is stored as an int and turned into text only here, e.g. pass 3 returns
	    	// "3".
	    	return Integer.toString(passNum);
	    }

	    /**
	     * データパターンを獲得する
	     *
	     * @return	String	データパターン
	     */
	    public String getDataPattern() {
	        return dataPattern;
	    }

	    /**
	     * Result（結果）を獲得する
	     *
	     * @return	String	Result（結果）
	     */
	    public String getResult() {
	        return result;
	    }


}

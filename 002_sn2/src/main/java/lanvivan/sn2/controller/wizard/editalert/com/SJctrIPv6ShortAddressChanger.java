package lanvivan.sn2.controller.wizard.editalert.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrIpAddrUtility;

/**
 *  IPv6 ショートアドレス変換処理クラス<br>
 *
 */
public class SJctrIPv6ShortAddressChanger {
//-------------------------------------------------------------------
// 定数
//-------------------------------------------------------------------
    /** 区切り文字 */
	private static final String DELIMITER = ":";
	/** ゼロフィールド */
	private static final String ZERO_FIELD = "0";
	/** 空文字 */
	private static final String STR_EMPTY = "";
	/** フィールド最大数 */
	private static final int MAX_FIELD_COUNT = 8;
//-------------------------------------------------------------------
// エントリーポイント
//-------------------------------------------------------------------	
    /**
     * IPv6 ショートアドレスを取得する <br>
     * 
     * @param addr IPv6アドレス
     * @return IPv6 ショートアドレス
     * @throws SJcException IPv6形式ではない場合
     */
	public static String getIPv6ShortAddr(String addr) throws SJcException{

		// 入力された文字列の整形、妥当性チェック
		addr = new SJctrIpAddrUtility.IPv6().toRegularWithUsableCheck(addr);

		// 入力された文字列からフィールド数を取得
		int fieldCount = getFieldCount(addr);

		// フィールド不足分のゼロフィールドを省略不可なアドレスに適用させる場合の処理
		if(fieldCount < MAX_FIELD_COUNT){
			// A full eight-field address has no "::" to expand, so it skips this step.
			addr = getClearedAddr(addr, fieldCount);
		}

		// IPv6 ショートアドレスを取得する
		return getShortAddr(addr);
	}
	
    /**
     *  フィールド数を取得する <br>
 	 * 
     * @param addr IPv6アドレス
     * @return フィールド数
     */
    private static int getFieldCount(String addr){
    	/*
    	 * 入力された文字列をコロンで区切って配列に詰める。
    	 */
		String[] splitAddr = addr.split(DELIMITER);
		
		/*
		 * フィールド数を計測する。
		 */
		int count = 0;

		// Empty pieces come from "::" or a leading or trailing colon and are not fields. For
		// example, "1::2" splits to [1, "", 2], giving a count of 2.
		for(String field : splitAddr){
			if(!STR_EMPTY.equals(field)){
				// 空文字では無ければフィールド数をカウント
				count++;
			}
		}

		// A trailing empty piece is dropped by String.split, so for "1::" the result is [1, ""]
		// and the count is 1.
		return count;
    }

    /**
     * フィールド不足分のゼロフィールドを省略不可なアドレスに適用させる <br>
     * 
     * @param addr IPv6アドレス
     * @param fieldCount フィールド数
     * @return 変換済みのIPv6アドレス
     */
    private static String getClearedAddr(String addr, int fieldCount){

    	/*
    	 * フィールド不足分のゼロフィールドを足りない数だけ取得される
    	 * 分割数の配列にしてコロンで繋げる。
    	 */
    	StringBuilder sb = new StringBuilder(ZERO_FIELD);

    	// This builds 8 minus fieldCount zeros. For fieldCount 2 that gives "0:0:0:0:0:0".
    	for(int i = fieldCount + 1; i < MAX_FIELD_COUNT; i++){
    		sb.append(DELIMITER);
    		sb.append(ZERO_FIELD);
    	}
    	/*
    	 * フィールド不足分のゼロフィールドで埋められた文字列を取得。
    	 */
    	String inserted = sb.toString();

    	/*
    	 * ゼロフィールドの挿入位置を算出
    	 */
    	StringBuilder insertSb = new StringBuilder();
    	// For a leading "::" the inserted zeros need a colon only on their right, e.g. "::1"
    	// becomes "0:0:0:0:0:0:0:1".
    	if(addr.startsWith(DELIMITER)){
        	/*
        	 * 左端に最大分割数から入力された分割数を引いた数のゼロフィールドを補う。
        	 */
    		insertSb.append(inserted);
    		insertSb.append(DELIMITER);

    	}else if(addr.endsWith(DELIMITER)){
        	/*
        	 * 右端に最大分割数から入力された分割数を引いた数のゼロフィールドを補う。
        	 */
    		insertSb.append(DELIMITER);
    		// For a trailing "::" the colon goes only on the left, e.g. "1::" becomes
    		// "1:0:0:0:0:0:0:0".
    		insertSb.append(inserted);

    	}else{
        	/*
        	 * 両端の省略状態を解除するのに必要なコロンを補う。
        	 * 「:」+「最大分割数から入力された分割数を引いた数のゼロフィールド」+「:」
        	 */
    		insertSb.append(DELIMITER);
    		insertSb.append(inserted);
    		// For a "::" in the middle, colons are needed on both sides, e.g. "1::2" becomes
    		// "1:0:0:0:0:0:0:2".
    		insertSb.append(DELIMITER);
    	}

    	/*
    	 * ２つ以上コロンが連続するのはショートアドレス省略部だけであることが論理的に保証されているため、
    	 * 1つ目のショートアドレス省略部分をゼロフィールドが追加された文字列に変換する。
    	 */
    	String ret = addr.replaceFirst("::", insertSb.toString());

    	return ret;
    }

    /**
     * 入力されたアドレスをIPv6 ショートアドレスにして返す <br>
     * 
     * @param addr IPv6アドレス
     * @return IPv6 ショートアドレス
     */
    private static String getShortAddr(String addr){
    
    	/*
    	 * sizeが途中で変わるのでリストにアドレスの要素をコピーする。
    	 */
    	ArrayList<String> addrList = new ArrayList<String>();
    	// This assumes exactly eight fields after expansion; fewer would throw
    	// ArrayIndexOutOfBoundsException in the copy loop.
    	String[] split = addr.split(DELIMITER);
    	
    	// 要素をコピー
    	for(int i = 0; i < MAX_FIELD_COUNT; i++){
    		addrList.add(split[i]);
    	}
    	
    	// 変数
    	int startIndex = 0; // 省略部分の削除始点
    	int deleteCount = 0; // 削除される要素の数
    	int tmpIndex = 0; //約することが出来る数を捜すときに使用する一時削除始点
    	int tmpCount = 0; // 現時点で省略することが出来る数
    	boolean isCounting = false; // カウントしているかどうかを保有するフラグ
    	
    	for(int i = 0; i < MAX_FIELD_COUNT; i++){
    		String chk = addrList.get(i);
    		
    		// Only the literal "0" counts as zero; a field such as "00" or "0000" breaks the run,
    		// so the normalising step above must already produce single "0" fields.
    		if(ZERO_FIELD.equals(chk)){
    			/*
    			 * ０フィールドを発見した。
    			 * カウント中ならカウンターを打上、そうでなければカウント開始
    			 */
    			if(isCounting){
    				tmpCount++;
    			}else{
    				isCounting = true;
    				tmpIndex = i;
    				tmpCount = 1;
    			}
    		}else{
    			/*
    			 * ０フィールドを発見できなかった
    			 * もしこれまでカウント中だったのならその時点において一番多くの省略が可能な
    			 * ０フィールドの数がわかったので、変数を整理したあと終了
    			 */
    			if(isCounting){
    				// The strict < keeps the first of two equally long runs, so that run is the
    				// one compressed.
    				if(deleteCount < tmpCount){
    					// 最高値なら記録
    					startIndex = tmpIndex;
    					deleteCount = tmpCount;
    				}
    				isCounting = false;
    			}
    		}
    	}
		// Closes a zero run that reaches the last field, since no non-zero field followed to
		// record it.
		if(deleteCount < tmpCount){
			// 最高値なら記録
			startIndex = tmpIndex;
			deleteCount = tmpCount;
		}
		
		// A single zero field stays as "0"; only runs of two or more are replaced by "::".
		if(deleteCount > 1){
			/*
			 * 省略可能なゼロフィールドが存在するならば省略処理を行う
			 * ０フィールドが２つ以上連続する場合のみ省略する
			 */
			for(int i = 0; i < deleteCount; i++){
				// 要素を削除
				addrList.remove(startIndex);
			}
			
			/*
			 * 0:0:0:0:0:0:0:0 → ::
			 * の場合以外は「:」の連結を崩さないように排除した0の替わりに空文字を挟み入れる
			 */
			if(startIndex == 0 || startIndex == addrList.size()){
				// 右端、もしくは左端
				addrList.add(startIndex, addrList.isEmpty() ? "::" : ":");
			}else{
				// 途中
				addrList.add(startIndex, STR_EMPTY);
			}
		}
		
		// The index of the last element; fields are joined with ":" and the last gets no trailing
		// colon.
		int fieldSize = addrList.size() - 1;
		StringBuilder sb = new StringBuilder();
		
		// コロンをつけて文字列連結
		for(int i = 0; i < fieldSize; i++){
			sb.append(addrList.get(i));
			sb.append(DELIMITER);
		}
		
		// Example: [1,"",2] gives "1::2", and [":",1] gives "::1". For all zeros the list is
		// ["::"], giving "::". This matches the note at the removal step above.
		sb.append(addrList.get(fieldSize));

    	return sb.toString();
	}
}

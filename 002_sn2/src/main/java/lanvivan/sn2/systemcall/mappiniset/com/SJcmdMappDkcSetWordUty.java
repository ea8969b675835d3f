/*
 * Wraps the SJcWordUty language handlers to fetch guidance, message and remedy texts for the
 * default locale's language. SJcmdMappDkcSetException calls getMessage and getMeasure from its
 * constructor, keyed on the function, module and message IDs held in its message object.
 */
package lanvivan.sn2.systemcall.mappiniset.com;

import java.util.Locale;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;

/**
 * <p>ファイル名：SJcmdMappDkcSetWordUty.java</p>
 * <p>機能名： 装置設定ユーティリティ言語ファイルのラッパー</p>
 * <p>備考：</p>
 */
public class SJcmdMappDkcSetWordUty {

	/**
	 * 言語ファイルからのガイダンス取得のラッパーメソッド
	 *
	 * @param code ガイダンスコード
	 * @return ガイダンス内容
	 */
	public static String getGuidance(String code) {
	    String result = "";
        SJcGuidanceHandleInterface guidance = 
            SJcWordUty.getGuidanceInfo(getLang());
        // Guidance is looked up by its code alone, in the handler chosen for the current language.
        result = guidance.getGuidance(code);
        return result;    
	}

	/**
	 * 言語ファイルからのメッセージ取得のラッパーメソッド
	 *
	 * @param exception 装置設定ユーティリティの例外クラス
	 * @return メッセージ文
	 */
	public static String getMessage(SJcmdMappDkcSetException exception) {
        String result = "";
        SJcMessage msg = exception.getMsg();

        SJcMessageHandleInterface message = 
            SJcWordUty.getMessageInfo(getLang());
        // The text is found by the combination of function, module and message ID, not by the
        // message ID alone.
        result = message.getMessage(msg.getFunctionID(), 
            msg.getModuleID(), msg.getMsgID());
        return result;
    }

    /**
     * 言語ファイルからの対処取得のラッパーメソッド
     *
     * @param exception 装置設定ユーティリティの例外クラス
     * @return 対処文
     */
    public static String getMeasure(SJcmdMappDkcSetException exception) {
        String result = "";
        SJcMessage msg = exception.getMsg();
        SJcMessageHandleInterface message = 
            SJcWordUty.getMessageInfo(getLang());
        // Uses the same three keys as getMessage but returns the remedy text.
        result = message.getMeasuresMessage(msg.getFunctionID(), 
            msg.getModuleID(), msg.getMsgID());
        return result;       
    }

    /**
     * Upper-cases the default locale's language code, for example "ja" becomes "JA", and the
     * result selects the language handler used above.
     */
    public static String getLang()
    {
        //ロケールの取得
        String retLanguage = Locale.getDefault().getLanguage().toUpperCase();
        retLanguage = retLanguage.toUpperCase();

        return retLanguage;
    }
}

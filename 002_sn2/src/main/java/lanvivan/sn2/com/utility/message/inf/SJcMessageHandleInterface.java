package lanvivan.sn2.com.utility.message.inf;

import java.util.HashMap;

import lanvivan.sn2.com.inf.SJcSimplePluginInterface;

/**
 * Message ID から Message 等に変換する為の Interface クラス。
 * 以下の機能を行う。
 * <pre>
 * １．メッセージモデルからメッセージ取得を行う。
 * ２．メッセージモデルから対処動作取得を行う。
 * ３．アイコンID取得を行う。
 * ４．推奨対処メッセージ取得を行う。
 * </pre>
 *
 */
public interface SJcMessageHandleInterface extends SJcSimplePluginInterface {

    /**
     * Venderに合わせた初期化
     * @param venderID String
     * @param langType String
     * @param meType SJcMessageProcessInterface
     */
    public void initialize(String venderID , String langType ,SJcMessageProcessInterface meType);

    /**
     * MessageIDよりメッセージを取得します。
     * @param messageID String メッセージ ID
     * @return String String
     */
    public String  getMessage(String venderID ,  String langType , String messageID);

    /**
     * メッセージ置き換え機能 。
     * @param messageID String メッセージ ID
     * @param dParams String[] 置き換えパラメータを String[]に一覧で入れ込む。
     * @return String String
     */
    public String getMessage(String venderID ,  String langType , String messageID, String[] dParams);

    /**
     * モデルのhashmapを取得します。
     * @return HashMap
     */
    public HashMap getMessageList();

    /**
     * Message Behaviour取得  。
     * @param messageID String
     * @return String String
     */
    public String  getBehavior(String venderID ,  String langType , String messageID);

    /**
     * 対処動作モデルのhashmapを取得。
     * @return HashMap
     */
    public HashMap getBehaviorList();

    /**
     * IconID取得  。
     * @param messageID String
     * @return String String
     */
    public String  getIconID(String venderID ,  String langType , String messageID);

    /**
     * アイコンIDモデルのhashmapを取得。
     * @return HashMap
     */
    public HashMap getIconIDList();    
 
    /**
     * 推奨対処メッセージ取得
     * @param messageID String
     * @return String String
     */
    public String  getMeasuresMessage(String venderID ,  String langType , String messageID);

    /**
     * 推奨対処メッセージ置き換え機能。
     * @param messageID String
     * @param dParams String[]
     * @return String String
     */
    public String getMeasuresMessage(String venderID ,  String langType , String messageID, String[] dParams);

    /**
     * 推奨対処メッセージ一覧取得
     * @return HashMap
     */
    public HashMap getMeasuresMessageList();   
}

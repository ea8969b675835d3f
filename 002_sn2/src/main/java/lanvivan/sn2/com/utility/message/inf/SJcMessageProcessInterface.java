package lanvivan.sn2.com.utility.message.inf;

import java.util.HashMap;

import lanvivan.sn2.com.inf.SJcSimplePluginInterface;

/**
 * Message ID から Message 等に変換する為の Plugin 共通 クラス。
 * 以下の一覧を提供する。
 * <pre>
 * １．メッセージモデル一覧
 * ２．メッセージ対処動作一覧
 * ３．アイコンID一覧
 * ４．メッセージパターン一覧
 * </pre>
 *
 */
public interface SJcMessageProcessInterface extends SJcSimplePluginInterface {

    /**
     * メッセージモデル一覧を読み込みます。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public HashMap getMessageList(String venderID , String langType);


    /**
     * メッセージ対処動作一覧を読み込みます。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public HashMap getBehaviorList(String venderID , String langType);


    /**
     * アイコンID一覧を読み込みます。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public HashMap getIconIDList(String venderID , String langType);


    /**
     * メッセージパターン一覧を読み込みます。
     * @param venderID String
     * @param langType String
     * @return HashMap
     */
    public HashMap getMeasuresMessageList(String venderID , String langType);
}

/*
 * Static helpers for the HTTP client side: a shared logger, error messages in two code families,
 * and small response maps tagged by a ResponseKeyType entry. It also fetches the user session
 * manager, a user session and subsystem info through the singleton manager. Every map helper
 * builds a new HashMap, so a caller can add entries without affecting any other caller.
 */
package lanvivan.sn2.httpcli.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSessionManager;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * HTTPユーティリティ
 */
public class SJhtclHttpCliUty {

  /**
   * HTTP機能用　ロガー取得
   *
   * @return loggerオブジェクト
   */
  public static SJcLoggerInterface getHtclLogger() {
    // Every caller of this method asks SJcLogUty for the same logger name, SN_HTTP_CLI.log.
    return SJcLogUty.getLogger("SN_HTTP_CLI.log");
  }

  /**
   * エラーメッセージを取得
   * @param errorCode エラーコード
   */
  public static SJcMessage getMessageObjBase(String errorCode){
    // Combines the caller's code with function code 208 and module 25 from SJhtclBaseMessageConst,
    // so only base codes such as EC_RUNTIME_ERROR belong here.
    SJcMessage errMessage = new SJcMessage(SJhtclBaseMessageConst.ERR_FUNC, SJhtclBaseMessageConst.ERR_MODULE, errorCode);
    return errMessage;
  }

  /**
   * エラーMapを取得
   * @param errorCode エラーコード
   */
  public static HashMap<String, Object> getErrorMapBase(String errorCode){
    // Wraps the base message in a map whose ResponseKeyType is ERROR and whose Error entry holds
    // the SJcMessage. getErrorMapCmd and getErrorMap build maps of the same shape.
    HashMap<String, Object> errMap = new HashMap<String, Object>();
    SJcMessage errMessage = SJhtclHttpCliUty.getMessageObjBase(errorCode);
    errMap.put("ResponseKeyType", "ERROR");
    errMap.put("Error", errMessage);
    return errMap;
  }

  /**
   * エラーメッセージを取得（コマンドプラグインで利用）
   * @param errorCode エラーコード
   */
  public static SJcMessage getMessageObjCmd(String errorCode){
    // Works like getMessageObjBase but uses function code 205, so the code 107001 means a
    // different error here than in the base family.
    SJcMessage errMessage = new SJcMessage(SJhtclCommandMessageConst.ERR_FUNC, SJhtclCommandMessageConst.ERR_MODULE, errorCode);
    return errMessage;
  }

  /**
   * エラーMapを取得（コマンドプラグインで利用）
   * @param errorCode エラーコード
   */
  public static HashMap<String, Object> getErrorMapCmd(String errorCode){
    HashMap<String, Object> errMap = new HashMap<String, Object>();
    SJcMessage errMessage = SJhtclHttpCliUty.getMessageObjCmd(errorCode);
    errMap.put("ResponseKeyType", "ERROR");
    errMap.put("Error", errMessage);
    return errMap;
  }

  /**
   * エラーMapを取得
   * @param  msg メッセージオブジェクト
   */
  public static HashMap<String, Object> getErrorMap(SJcMessage msg){
    HashMap<String, Object> errMap = new HashMap<String, Object>();
    errMap.put("ResponseKeyType", "ERROR");
    errMap.put("Error", msg);
    return errMap;
  }


  /**
   * セッション情報Mapを取得
   * @param session セッション文字列
   */
  public static HashMap<String, Object> getSessionMap(String session){
    // Tags the map SESSION and stores the string under Session; getTextMap uses TXT and Text in
    // the same way.
    HashMap<String, Object> sessionMap = new HashMap<String, Object>();
    sessionMap.put("ResponseKeyType", "SESSION");
    sessionMap.put("Session", session);
    return sessionMap;
  }

  /**
   * テキストMapを取得
   * @param txt テキスト文字列
   */
  public static HashMap<String, Object> getTextMap(String txt){
    HashMap<String, Object> sessionMap = new HashMap<String, Object>();
    sessionMap.put("ResponseKeyType", "TXT");
    sessionMap.put("Text", txt);
    return sessionMap;
  }

  /**
   * セッションマネージャ取得
   * @return セッションマネージャ
   */
  public static SJbaseUserSessionManager getSessionManager() {
    SJbaseUserSessionManager mgr = (SJbaseUserSessionManager)SJcSingletonManagerUty.getSingleton(SJbaseUserSessionManager.class);
    return mgr;
  }

  /**
   * ユーザーセッションを取得
   * @param key セッションID
   * @return ユーザーセッション
   */
  public static SJbaseUserSessionInterface getUserSession(String key) {
    SJbaseUserSessionManager mgr = getSessionManager();
    // Delegates the lookup by session ID to the singleton manager, and whatever the manager
    // returns for an unknown ID is passed back unchanged.
    SJbaseUserSessionInterface userSession = mgr.getUserSession(key);
    return userSession;
  }

  /**
   * サブシステム情報を取得
   * @return 取得結果の先頭のサブシステム情報
   */
  public static SJmoSubsystemInfo getSubsysInfo()
  {
    // Uses getInstance where getSessionManager uses getSingleton, and the model manager supplies
    // the data agent that runs the query.
    SJmoModelMgr model = (SJmoModelMgr)SJcSingletonManagerUty
                                                       .getInstance(SJmoModelMgr.class);
    SJmoGetAgent agent = model.getDataAgent();
    ArrayList<SJmoGetDirect> direct = new ArrayList<SJmoGetDirect>();

    SJmoGetKind_IF kind = new SJmoGetSubsystemInfo();
    SJmoGetRange_IF range = null;
    ArrayList<SJmoSearchTerm_IF> filter = null;
    // Builds a single request for subsystem info with a null range and a null filter, then places
    // it in a one-element list.
    SJmoGetDirect getDirect = new SJmoGetDirect(kind, range, filter);
    direct.add(getDirect);
    List<List<SJmoThroughRmiData>> list =
                                       agent.getDataInf(direct);
     // Takes the first entry of the first result list. An empty list at either level makes get(0)
     // throw IndexOutOfBoundsException, and an element of another type makes the cast throw
     // ClassCastException.
     List<SJmoThroughRmiData> listData = (List<SJmoThroughRmiData>)list.get(0);
    SJmoSubsystemInfo data = (SJmoSubsystemInfo)listData.get(0);

    return data;
  }

}

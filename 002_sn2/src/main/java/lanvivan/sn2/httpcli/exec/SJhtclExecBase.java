/*
 * Provides the common run sequence for HTTP CLI commands: exec performs five gate checks in a
 * fixed order (version, parameters, role, PP license, resource) and calls the subclass's
 * executeCommand only if all of them pass. Each check returns true here, so a subclass overrides
 * just the checks it needs and supplies executeCommand. All instances share one static lock, so
 * the executeCommand bodies of every subclass run one at a time. Check failures and exceptions
 * from executeCommand come back as error maps.
 */
package lanvivan.sn2.httpcli.exec;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.exec.inf.SJhtclExecInterface;

/**
 * HTTPCliコマンド基底クラスです
 */
public abstract class SJhtclExecBase implements SJhtclExecInterface {
    /**
     * ログ用文字列
     */
    private static final String LOG_FUNCTION = "HTTP_CLI";
    /**
     * ログ用文字列
     */
    private static final String LOG_TITLE = SJhtclExecBase.class.getSimpleName();
    /**
     * ロガー
     */
    protected static SJcLoggerInterface htclLogger = null;
    /**
     * ユーザーセッション
     */
    protected SJbaseUserSessionInterface session = null;
    /**
     * ユーザーからの入力を格納しているマップ
     */
    protected Map<String, Object> requestMap = null;
    /**
     * ロック用のオブジェクトです
     */
    private static final Object lock = new Object();
     
     /**
      * コンストラクタです
      * @param session ユーザーセッション
      * @param requestMap ユーザーから入力されたコマンドを格納したマップ
      */
    public SJhtclExecBase(SJbaseUserSessionInterface session, Map<String, Object> requestMap) {
      this.session = session;
      this.requestMap = requestMap;
      // The logger field is static, so each construction reassigns the same shared reference for
      // all commands.
      htclLogger = SJhtclHttpCliUty.getHtclLogger();
    }
    
    /**
     * コマンドを実行できるバージョンかを確認します
     * @return 確認結果 true:OK false:NG
     */
    protected boolean checkVersion() {
        // 1.実行可能のバージョンか否か
        return true;
    }
    
    /**
     * コマンドを実行可能なパラメータかを確認します
     * @return 確認結果 true:OK false:NG
     */
    protected boolean checkParameters() {
        // 1.実行可能のパラメータか否か
        return true;
    }
        
    /**
     * コマンドを実行可能なロールかを確認します
     * @return 確認結果 true:OK false:NG
     */
    protected boolean checkRole() {
        // 1.実行可能のロールか否か
        return true;
    }
    
    /**
     * コマンドを実行可能なPPか否かを確認します
     * @return 確認結果 true:OK false:NG
     */
    protected boolean checkPP() {
        // 1.実行可能のPPか否か
        return true;
    }
    
    /**
     * コマンドを実行可能なリソースか否かを確認します
     * @return 確認結果 true:OK false:NG
     */
    protected boolean checkResource() {
        // 1.実行可能のリソースか否か
        return true;
    }
    
    /**
     * バージョンを取得します
     * @return バージョン
     */
    protected String getRaidinfVer(){
      return SJhtclParameterUty.getStrFromMap(requestMap, "raidinf-version");
    }      
     
    /**
     * コマンドを実行し、結果を表すマップを返します
     * @return 実行結果のマップ
     */
    protected abstract HashMap<String, Object> executeCommand();
         
    /**
     * コマンドを実行し、実行結果を表すマップを返します
     * executeCommand() をラップし、
     * パラメーターのチェックと実行、例外処理を行います。
     * @return コマンド実行結果のマップ
     */
    @Override
    public HashMap<String, Object> exec() {
      String LOG_SUBTITLE = "exec";
      htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
      // This empty map is always replaced below, either by an error map or by executeCommand's
      // result.
      HashMap<String, Object> responseMap = new HashMap<String, Object>();
      // do-while(false) serves as a breakable block: the first failing check sets its error code
      // (version 107007, parameters 107003, role 107002, PP 107008, resource 107009), and break
      // skips the remaining checks and the execution.
      do {
        // 1-a.バージョン チェック
        if (!checkVersion()) {
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Version is invalid.");
          responseMap = SJhtclHttpCliUty.getErrorMapCmd("107007");
          break;
        }
        // 1-b.パラメータ チェック
        if (!checkParameters()) {
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter is invalid.");
          responseMap = SJhtclHttpCliUty.getErrorMapCmd("107003");
          break;
        }
        // 1-c.ロール チェック
        if (!checkRole()) {
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Role is invalid.");
          responseMap = SJhtclHttpCliUty.getErrorMapCmd("107002");
          break;
        }
        // 1-d.ライセンス[PP] チェック
        if (!checkPP()) {
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "P.P is invalid.");
          responseMap = SJhtclHttpCliUty.getErrorMapCmd("107008");
          break;
        }
        // 1-e.リソース チェック
        if (!checkResource()) {
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Resource is invalid.");
          responseMap = SJhtclHttpCliUty.getErrorMapCmd("107009");
          break;
        }
        // Only executeCommand is inside the try, so an exception thrown by an overridden check
        // method is not caught here. The static lock serialises executeCommand across all
        // subclasses; for example, a relocation log create and a delete never run their file
        // checks and RMI calls at the same time.
        try {
          // 2.排他
          synchronized(lock) {
            // 3.固有処理を実行します
            responseMap = executeCommand();
          }
        } catch(SJcException sjce) {
          // 4-a.メッセージ指定の例外の場合
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Command execution failed.", sjce);
          // An SJcException is logged and its own message becomes the error map; any other
          // Throwable is given the generic code 107010.
          responseMap = SJhtclHttpCliUty.getErrorMap(sjce.getMsg());
        } catch(Throwable th) {
          // 4-b.予期せぬ例外の場合
          htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Runtime error occurred.", th);
          responseMap = SJhtclHttpCliUty.getErrorMapCmd("107010");
        }
      } while(false);
      htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
      return responseMap;
    }
    
    /**
     * 指定PPのライセンスの有効性を取得します
     * @param ppKey PPID
     * @return ライセンスの有効性:true / ライセンス有効期限切れ:false
     */
    protected boolean isEnablePP(String ppKey)
    {
        // The result defaults to false, so a missing user controller, authorize container or
        // license container at any step means the PP counts as not licensed; only the license
        // container's checkPP can give true.
        boolean res = false;
        
        // 1.ユーザーコントローラを取得します
        SJctrUserController uc = (SJctrUserController)session.getUserController();
        if(uc != null)
        {
            // 2.認証コンテナを取得します
            SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();
            if(ac != null)
            {
                // 3.ライセンスコンテナを取得します
                SJctrLicenseContainer lc = ac.getLisenceContainer();
                if(lc != null)
                {
                    // 4.PPライセンスの状態を確認します（期限切れか否か）
                    res = lc.checkPP(ppKey);
                }
            }
        }
        return res;
    }
    
}

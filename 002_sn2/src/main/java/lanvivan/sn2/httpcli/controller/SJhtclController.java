/*
 * Receives HTTP CLI post requests, checks that the data map holds a RequestKey map with act and
 * obj strings, and passes that map to SJhtclPluginUty.getExecPlugin to get a command object whose
 * exec result becomes the response. initialize must run before post or finish, because it stores
 * the session and assigns the static logger that both of them use. Every path through post ends by
 * wrapping a response map under ResponseKey in a new SJctrRequestDataObject, whether the request
 * passed validation, found no plugin or threw.
 */
package lanvivan.sn2.httpcli.controller;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserCtrInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.httpcli.com.SJhtclHttpCliUty;
import lanvivan.sn2.httpcli.com.SJhtclParameterUty;
import lanvivan.sn2.httpcli.com.SJhtclPluginUty;
import lanvivan.sn2.httpcli.exec.inf.SJhtclExecInterface;

/**
 * HTTPCliコントローラーサーブレットのクラスです
 */
public class SJhtclController implements SJbaseUserCtrInterface {
    /**
     * ログ用文字列
     */
    private static String LOG_FUNCTION = "HTTP_CLI";
    /**
     * ログ用文字列
     */
    private static String LOG_TITLE = SJhtclController.class.getSimpleName();
    /**
     * ロガーです
     */
    private static SJcLoggerInterface htclLogger = null;
    /**
     * ユーザセッションです
     */
    SJbaseUserSessionInterface userSession = null;
    
    /**
     * コンストラクタです。
     */
    public SJhtclController() {
    }

    /**
     * 終了処理を行います
     */
    @Override
    public void finish() {
        String LOG_SUBTITLE = "finish";
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, LOG_TITLE + " is finished.");
    }

    /**
     * 初期化します。
     */
    @Override
    public void initialize(SJbaseUserSessionInterface userSession) throws Exception {
        // 0.ユーザセッションです
        this.userSession = userSession;
        
        // 1.ロガーを取得します
        htclLogger = SJhtclHttpCliUty.getHtclLogger();
    }

    /**
     * post要求を処理します
     */
    @Override
    public SJctrRequestDataObject post(SJctrRequestDataObject dataObj) throws Exception {
        String LOG_SUBTITLE = "post";
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        HashMap<String, Object> responseMap = null;
        // act and obj are declared outside the try so that the missing-plugin branch and the
        // Throwable catch can log them; they stay null if extraction fails before reaching them.
        String act = null;
        String obj = null;
        // A failed parameter check skips plugin lookup entirely and answers with error code
        // 107003.
        if (!checkParameters(dataObj.getDataMap())) {
            responseMap = SJhtclHttpCliUty.getErrorMapBase("107003");
        } else {
            try {
                // 0.ルートマップを取得します
                HashMap<String, Object> rootMap = dataObj.getDataMap();
                // 1.要求マップを取得します
                Map<String, Object> map = (Map<String, Object>)rootMap.get("RequestKey");
                // 2.actを取り出します
                act = SJhtclParameterUty.getStrFromMap(map, "act");
                // 3.objを取り出します
                obj = SJhtclParameterUty.getStrFromMap(map, "obj");
                // 4.実行クラスを生成します
                SJhtclExecInterface executer = SJhtclPluginUty.getExecPlugin(map);
                // A null executer means getExecPlugin returned no command for this request map,
                // and the request is answered with 107008 instead of throwing.
                if (executer != null) {
                    // 5-a.コマンドを実行します
                    responseMap = executer.exec();
                } else {
                    // 5-b.対象がなかった場合 エラーマップを返却します
                    htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to execute command. -act:" + act + " -obj:" + obj);
                    responseMap = SJhtclHttpCliUty.getErrorMapBase("107008");
                }
            } catch(SJcException sjce) {
                // 6.例外補足をした場合 エラーマップを返却します
                responseMap = SJhtclHttpCliUty.getErrorMap(sjce.getMsg());
            } catch(Throwable th) {
                // 7.例外補足をした場合 エラーマップを返却します
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to execute command. -act:" + act + " -obj:" + obj, th);
                // An SJcException is answered with its own message and is not logged here; any
                // other Throwable is logged with its stack and mapped to 107001, so nothing thrown
                // inside the try escapes post.
                responseMap = SJhtclHttpCliUty.getErrorMapBase("107001");
            }
        }
        // 8.戻り値をセットします
        SJctrRequestDataObject result = new SJctrRequestDataObject();
        HashMap<String, Object> rootMap = result.getDataMap();
        // responseMap is assigned in every branch above, so the caller always finds either the
        // command result or an error map under ResponseKey.
        rootMap.put("ResponseKey", responseMap);
        htclLogger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return result;
    }

    /**
     * パラメータチェックを行います
     * @param map パラメータマップ
     * @return チェック結果
     */
    private boolean checkParameters(Map<String, Object> map) {
        String LOG_SUBTITLE = "checkParameters";
        // The do-while(false) runs the checks in order and breaks at the first failure after
        // logging its reason; the result is true only when the map, its RequestKey entry, and
        // non-null act and obj values are all present.
        boolean res = true;
        // 1.パラメータチェック
        do {
            // 1.1.パラメータ null
            if (map == null) {
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter map is null.");
                res = false;
                break;
            }
            // 1.2.パラメータ内未記述
            HashMap<String, Object> reqMap = (HashMap<String, Object>)map.get("RequestKey");
            // act and obj are read with the same helper that post uses, so a request that passes
            // here gives post non-null act and obj.
            if (reqMap == null) {
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "RequestKey is null.");
                res = false;
                break;
            }
            // 1.3.actパラメータがない
            if (SJhtclParameterUty.getStrFromMap(reqMap, "act") == null) {
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "act is null.");
                res = false;
                break;
            }
            // 1.4.objパラメータがない
            if (SJhtclParameterUty.getStrFromMap(reqMap, "obj") == null) {
                htclLogger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "obj is null.");
                res = false;
                break;
            }
        } while(false);
        return res;
    }
}

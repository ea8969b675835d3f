/*
 * Apply controller for disconnecting or reconnecting external paths. setApplyList takes the
 * requests, and getSetList hands out a copy to be applied. setApplyResult turns the response into
 * one result per path, kept for getResultData, and one summary error passed to setError.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_IN;
import lanvivan.serverux.dataimpl.EXDsetDisconnectPath_OUT;
import lanvivan.serverux.dataimpl.EXDsetPhysicalPath;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * 外部接続パス切り離し・再接続の適用に使用するApplyController
 */
public class SJctrMainteExtPathsAC extends SJctrApplyController {
    // サブコマンド
    /** サブコマンド(切り離し) */
    public static final int SUBCMD_DISCNNECT = 1;
    /** サブコマンド(再接続) */
    public static final int SUBCMD_RECNNECT = 2;

    // member
    /** 適用対象の操作情報リスト */
    List<EXDsetDisconnectPath_IN> mPathOperationList = new ArrayList<EXDsetDisconnectPath_IN>();
    /** 適用対象のエラー情報リスト */
    List<SJctrError> resultData = null;

    // 結果文字列ID定数
    /** 適用結果(正常) */
    final static int RESULT_NORMAL = 0;
    /** 適用結果(代表エラー) */
    final static int RESULT_REPRESENT_ERROR = 106039;
    /** 適用結果(異常データ) */
    final static int RESULT_UNEXPECTED_DATA = 107001;

    /**
     * 適用対象の操作情報リストを設定する
     *
     * @param pathOperationList 適用対象の操作情報リスト
     */
    public void setApplyList(List<EXDsetDisconnectPath_IN> pathOperationList) {
        // Keeps the given list itself, replacing the initial empty one.
        mPathOperationList = pathOperationList;
    }

    /**
     * 操作リストを取得する
     */
    public ArrayList<?> getSetList() {
        // The copy is typed as Object elements, as getSetList's return type needs.
        int applySize = mPathOperationList.size();
        ArrayList<Object> applyList = new ArrayList<Object>(applySize);
        applyList.addAll(mPathOperationList);

        return applyList;
    }

    /**
     * 適用時の応答値を設定
     *
     * @param resultObject 適用時の応答値
     */
    protected void setApplyResult(Object resultObject){
        // Defaults are function 6, module 22 and the normal code; the branches below replace them
        // as needed.
        int errfunc = 6;
        int errmodule = 22;
        int errcode = RESULT_NORMAL;
        // A null response, one of another type, or one with no path entries all yield the
        // unexpected data code.
        if (resultObject == null) {
            errcode = RESULT_UNEXPECTED_DATA;
        } else if (resultObject instanceof EXDsetDisconnectPath_OUT) {
            EXDsetDisconnectPath_OUT out = (EXDsetDisconnectPath_OUT)resultObject;
            EXDsetPhysicalPath[] data = out.getAllPathOperation();
            if (data.length > 0) {
                // Holds the distinct non-zero result codes, which decide the summary error.
                HashSet<Integer> mix = new HashSet<Integer>();
                resultData = new ArrayList<SJctrError>(data.length);
                for (int index = 0; index < data.length; index++) {
                    // Every path gets a result entry with function 6 and module 5, including paths
                    // whose code is 0.
                    SJctrMainteExtPathsApplyResult applyResult = new SJctrMainteExtPathsApplyResult(
                            6, 5, data[index].getResult());
                    resultData.add(applyResult);
                    if (data[index].getResult() != 0) {
                        mix.add(data[index].getResult());
                    }
                }
                // Codes 0, 12 and 12 give {12} and the summary (6, 5, 12). Codes 12 and 34 give
                // two distinct codes and the summary (201, 22, 106039). All zeros give (6, 22, 0).
                if (mix.size() == 0) {
                    errcode = RESULT_NORMAL;
                } else if (mix.size() == 1) {
                    errmodule = 5;
                    Object [] errArray = mix.toArray();
                    errcode = (Integer)errArray[0];
                } else {
                    errfunc = 201;
                    errcode = RESULT_REPRESENT_ERROR;
                }
            } else {
                errcode = RESULT_UNEXPECTED_DATA;
            }
        } else {
            errcode = RESULT_UNEXPECTED_DATA;
        }
        SJctrError result = new SJctrError(errfunc, errmodule, errcode);
        setError(result);
    }

    /**
     * 実行結果データを返す
     * 
     * @return 実行結果データ
     */
    protected List<SJctrError> getResultData() {
        // Stays null until a response with at least one path entry has been processed.
        return resultData;
    }

    /**
     * コマンド結果を返す機能を持つか
     */
    public boolean hasApplyResult() {
        return true;
    }

    /**
     * プログレスダイアログ出現待ち時間を返す
     */
    public int getLeadTime() {
        int leadTime = 200;
        return leadTime;
    }
}

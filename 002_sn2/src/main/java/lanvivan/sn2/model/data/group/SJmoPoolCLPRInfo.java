/*
 * Turns a pool CLPR list response into a model that holds the pool ID and an array of CLPR
 * numbers. The response-taking constructor hands its input to setAllData. That method copies the
 * pool ID, then fills a short array as long as the response's sub-object array with each element's
 * CLPR number. A null response or a null sub-object array raises SJmoException.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * プールCLPR一覧(POOL加入CLPR一覧取得応答)
 * 
 */
public class SJmoPoolCLPRInfo extends SJmoPoolIndex implements SJmoData_IF
{
    static final long serialVersionUID = 1510925436410708632L;

    /*
     * プロパティ（セッター・ゲッター）
     */
    
    /** サブ：プールに加入しているCLPR一覧 */
    private short[] sClprList    = new short[0];
    
    /**
     * getter method
     * サブ：プールに加入しているCLPR一覧
     * @return sClprList
     */
    public short[] getSClprList() {
        // Returns the stored array itself, so changes made by a caller alter this object's list.
        return sClprList;
    }
    /**
     * setter method
     * サブ：プールに加入しているCLPR一覧
     * @param sClprList sClprList
     */
    public void setSClprList(short[] sClprList) {
        // Keeps the given reference as is; a null argument replaces the empty default.
        this.sClprList = sClprList;
    }
    
    /*
     * コンストラクタ
     */
    
    /**
     * デフォルトコンストラクタ
     */
    public SJmoPoolCLPRInfo() {
        // The CLPR list starts as an empty array, not null.
        super();
    }
    
    /*--------------------------------------------------------------*/
    /**
     * コンストラクタ
     * @param objResPC：プールCLPR一覧応答
     * @throws SJmoException:コンストラクタエラー
     */
    public SJmoPoolCLPRInfo(POOLgetPoolCLPRInfo objResPC) throws SJmoException
    {
        if (null != objResPC) {
            // プールCLPR一覧応答からモデル構造体のデータを設定する
            setAllData(objResPC);
        } else {
            // A null response uses the same error codes as setAllData, but names the constructor
            // as the source.
            throw (SJmoUtility.getException(201, 23, 107000, "SJmoPoolCLPRInfo", "SJmoPoolCLPRInfo"));
        }
    }
    
    /*
     * メソッド定義
     */
    
    /**
     * プールCLPR一覧応答から自身のデータを設定します
     * @param objResPC：プールCLPR一覧応答
     * @throws SJmoException:プールCLPR一覧応答が解析不可能な場合
     */
    public void setAllData(POOLgetPoolCLPRInfo objResPC) throws SJmoException
    {
        if (null != objResPC) {
            // The pool ID is set before the list is checked, so a null sub-object array throws
            // after the pool ID has already changed.
            this.setPoolId(objResPC.getSPoolId()); // プールID
            
            // プールに加入しているCLPR一覧
            if (null != objResPC.getObjPoolCLPRInfo()) {
                // サブオブジェクト数と同数の配列を生成しておく
                short[] wkList = new short[objResPC.getObjPoolCLPRInfo().length];
                
                // Indexes match the response; for elements {5, null, 7} the result is {5, 0, 7}.
                for (int iIdxCnt = 0; iIdxCnt < wkList.length; iIdxCnt++) {
                    // サブオブジェクトが異常な場合はスルー
                    if (null != objResPC.getObjPoolCLPRInfo()[iIdxCnt]) {
                        // サブオブジェクトからデータを設定
                        wkList[iIdxCnt] = objResPC.getObjPoolCLPRInfo()[iIdxCnt].getSCLPR(); // CLPR番号

                    } else {
                        // A skipped element keeps its default 0, which looks the same as a real
                        // CLPR number 0.
                        SJmoUtility.putLogDetail("SJmoPoolCLPRInfo", "setAllData",
                                "The array element is illegal. Array element number = [" + iIdxCnt + "]");

                        // スルー
                    }
                }
                // セットする
                this.setSClprList(wkList);
            } else {
                throw (SJmoUtility.getException(201, 23, 107000, "SJmoPoolCLPRInfo", "setAllData"));
            }
        } else {
            throw (SJmoUtility.getException(201, 23, 107000, "SJmoPoolCLPRInfo", "setAllData"));
        }
    }
}

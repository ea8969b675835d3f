/*
 * Collects groups of free areas that became unusable and turns them into error table rows. Each
 * addFreeErrorList call stores one list of SJctrFreeDetail as a single element, and getErrorColumn
 * flattens all groups in order into one row per free area. The remaining count is only stored and
 * returned.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * <p>
 * 空き情報エラーデータ格納クラス
 * </p>
 * <p>
 * 利用不可になった空き領域の情報を格納するクラス。
 * </p>
 * <p>
 * Class information
 * </p>
 */
public class SJctrFreeErrorData implements SJctrCVSMacro {
    /** 余り数 */
    private int iRemainingNum = 0;

    /** エラー空きリスト */
    private ArrayList FreeErrorList = new ArrayList();

    /**
     * エラー内空きLDEV情報を追加する
     * 
     * @param free
     *            空きLDEV情報
     */
    public void addFreeErrorList(ArrayList free) {
        // The list is stored by reference as one element, not merged, so getErrorColumn casts each
        // element back to a list.
        FreeErrorList.add(free);
    }

    /**
     * エラー内空きLDEV情報を取得する
     * 
     * @return 空きLDEV情報
     */
    public ArrayList getFreeErrorList() {
        return FreeErrorList;
    }

    /**
     * 余りを取得する
     * 
     * @return 余り
     */
    public int getRemainingNum() {
        return iRemainingNum;
    }

    /**
     * 余りを設定する
     * 
     * @param RemNum
     *            余り
     */
    public void setRemainingNum(int RemNum) {
        iRemainingNum = RemNum;
    }

    /**
     * エラーの空きのList内からエラーのテーブルカラムデータを取得する。<br>
     * 
     * @return errData エラー情報リスト
     */
    public ArrayList<SJctrErrorColumnData> getErrorColumn(){
        // 戻りリスト
        ArrayList<SJctrErrorColumnData> errSelList = new ArrayList<SJctrErrorColumnData>();
        
        // 保有しているエラーの空きLIST分のデータをテーブルカラムデータへ変換
        for (int icnt = 0; icnt < FreeErrorList.size(); icnt++) {
            ArrayList errFreeList = (ArrayList) FreeErrorList.get(icnt);

            for (int jcnt = 0; jcnt < errFreeList.size(); jcnt++) {
                // 空き領域
                SJctrFreeDetail free = (SJctrFreeDetail) errFreeList.get(jcnt);

                // エラー詳細
                SJctrError error = new SJctrError(30, 22, 105271);
                    
                // カラムデータオブジェクトの生成
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(free, error);
                    
                errSelList.add(errColumn);
            }
        }
        
        return errSelList;
    }
}

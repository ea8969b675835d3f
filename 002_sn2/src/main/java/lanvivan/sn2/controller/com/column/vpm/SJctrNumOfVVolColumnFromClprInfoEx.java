/*
 * Variant of the VVOL-count column that takes each CLPR's VVOL count from
 * SJctrVpmUtility.getVvolNum on the SJmoClprInfo itself, instead of counting filtered LDEVs. Model
 * requests and getNeedModelData come from the parent, whose first call fills the inherited
 * diffClprList that both overrides read. Lookup, -1 and "?" handling follow the parent.
 */
package lanvivan.sn2.controller.com.column.vpm;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 *
 * CLPR単位のVVOL数を扱うカラム。<br>
 * 数値はCLPR情報が保持する件数から取得する。<br>
 *
 */
public class SJctrNumOfVVolColumnFromClprInfoEx extends SJctrNumOfVVolColumnFromClprInfo implements SJctrClprColumDiffInterface {

    /**
     * コンストラクタ
     *
     * @param  sNameKey
     */
    public SJctrNumOfVVolColumnFromClprInfoEx(String sNameKey) {
        super(sNameKey);
    }


    /**
     * @return ソート用の数値（取得できない場合は-1）
     */
    @SuppressWarnings("unchecked")
    @Override protected long getNumber(Map<String, Object> dat) {

        // -1 remains for a non-CLPR key or for a CLPR absent from a non-empty diff list.
        long lRet = -1;
        Object objKey = this.getPrimaryKeyObject(dat);

        // PK検証
        if(objKey != null && (objKey instanceof SJmoClprInfo)) {
            SJmoClprInfo clprInfo = (SJmoClprInfo)objKey;

            if(diffClprList.isEmpty() == false) {
                // 差分がある場合、より右辺となるモデルで実際の数値を算出
                int iSearch = Collections.binarySearch(diffClprList, clprInfo);
                // A negative binarySearch result means no matching diff CLPR; diffClprList must be
                // sorted by SJmoClprInfo's ordering.
                if(iSearch >= 0) {
                    SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);
                    lRet = SJctrVpmUtility.getVvolNum(diffClprInfo);
                }
            } else {
                lRet = SJctrVpmUtility.getVvolNum(clprInfo);
            }
        }

        return lRet;
    }

    /**
     * 表示文字列モデル
     */
    public String toDispString(List<?> dataList) {

        String strRet = null;

        // 1modelDataののみ対応
        if(dataList == null || dataList.size()==0 || !(dataList.get(0) instanceof SJmoClprInfo)){
            ;//何もしない

        }else{
            // Only the first element is read; e.g. own count 4 with diff count 6 passes "4" and
            // "6" to toDiffParamDisplay.
            SJmoClprInfo  clprInfo = (SJmoClprInfo)dataList.get(0);

            // 左辺（自分自身）
            strRet = String.valueOf(SJctrVpmUtility.getVvolNum(clprInfo));

            // 差分がある場合、右辺の数値を付記
            if(diffClprList.isEmpty() == false) {
                int iSearch = Collections.binarySearch(diffClprList, clprInfo);
                if(iSearch >= 0) {
                    SJmoClprInfo diffClprInfo = diffClprList.get(iSearch);

                    String strDiff = String.valueOf(SJctrVpmUtility.getVvolNum(diffClprInfo));
                    strRet = SJctrVpmUtility.toDiffParamDisplay(strRet, strDiff);

                }else{
                  SJctrLogUty.warn("SJctrNumOfVVolColumnFromClprInfoEx","toDispString","Search failure for CLPR. CLPRID"+clprInfo.getSClpr());
                  // A failed diff lookup turns the cell into "?" rather than showing the own count
                  // alone.
                  strRet = null;
                }

            }
        }

        if(strRet == null){
            strRet = "?";
        }
        return strRet;
    }

}

/*
 * Looks up CLPR info for rows keyed directly by SJmoLdevDetail, replacing the parent's lookup that
 * unwraps a pool LDEV row; labels, model kinds, display text, filter and sort types are inherited.
 * The CLPR number of the LDEV detail becomes a search key that is binary-searched in the CLPR info
 * list, giving a list of the one match or an empty list.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <BR>
 * この列クラスは　キーがＬＤＥＶ詳細(SJmoLdevDetail)の行に対して使用する。<br>
 * CLPR情報は、ＬＤＥＶ詳細の情報からCLPR情報に変換。<br>
 *
 */
public class SJctrClprFromLdevDetailColumn extends SJctrClprColumnFromPoolLdevDetail
{

    /**
     * コンストラクタ
     * @param key このカラムの辞書キー
     */
    public SJctrClprFromLdevDetailColumn(String key)
    {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        ArrayList<SJmoClprInfo> retList = new ArrayList<SJmoClprInfo>();

        // -- ガード
        if( null == index )
        {
            // Only null is rejected; an index of another type throws ClassCastException on the
            // next cast.
            SJctrLogUty.warn(
                    getClass().getSimpleName()
                    ,"getNeedModelData"
                    ,"index is null or Class Error"
                    );
            return retList;
        }

        // -- パラメータを検索キーとして使用可能な型にキャスト
        SJmoLdevDetail        idxLdevDtl = (SJmoLdevDetail)index;
        // -- SJmoLdevDetail 情報から取得するCLPR(SJmoClprIndex)が必要
        short                 sCLPRNo= idxLdevDtl.getSCLPR();
        SJmoClprIndex                 srchKeyCLPRIdx = new SJmoClprIndex();

        srchKeyCLPRIdx.setSClpr( sCLPRNo );

        // -- 基本情報から表示に必要なデータを抽出(List形式で)
        List<SJmoClprInfo>       clprInfoList =
            (List<SJmoClprInfo>)modelData.get(SJctrPoolUtility.KEY_CLASS_CLPR_INFO);

        // -- nullの場合
        if( null == clprInfoList )
        {
            SJctrLogUty.warn(getClass().getSimpleName(),
                             "getNeedModelData",
                             "SJmoClprInfo List is null or size 0");
            // Only null is stopped here; an empty list goes on to binarySearch, which returns -1,
            // so it ends as "not found" with an empty result.
            return retList;
        }

        // -- CLPR情報一覧から、該当CLPR1件を取得可能な項目で特定
        int iCLPRInfoIdx =
            Collections.binarySearch(clprInfoList, srchKeyCLPRIdx );

        // When a match is found its single entry is returned; a negative result only logs a
        // warning.
        if( 0 <= iCLPRInfoIdx )
        {
            // -- 検索キーのCLPR IDと同じIDを持つ情報が見つかった場合
            SJmoClprInfo    clprInf = clprInfoList.get(iCLPRInfoIdx);
            retList.add( clprInf );
        }
        else
        {
            // -- 見つからなかった場合
            SJctrLogUty.warn(getClass().getSimpleName(),"getNeedModelData", "SJmoClprInfo is not found");
        }

        return retList;
    }
}

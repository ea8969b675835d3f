/*
 * Shows the CLPR of a pool LDEV row. getNeedModelKind asks for the LDEV detail and CLPR info model
 * kinds. getNeedModelData takes the LDEV detail out of the SJctrPoolLdevDetail row index, builds a
 * CLPR index from its CLPR number and binary-searches the CLPR info list for it. toDispString
 * formats the found CLPR info through the LDEV utility. The null, wrong-type, empty and not-found
 * cases each log a warning and yield an empty list, and toDispString turns an empty or wrong-typed
 * list into "?:?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 行のインデックス(SJctrPoolLdevDetail)からSJmoLdevDetailを取得後、<br>
 *  関連するCLPR情報の取得を行い表示する<BR>
 *
 */
public class SJctrClprColumnFromPoolLdevDetail extends SJctrColumn
{

    /**
     * コンストラクタ
     * @param key このカラムの辞書キー
     */
    public SJctrClprColumnFromPoolLdevDetail(String key)
    {
        super(key);
    }

    /**
     * 表示用項目ガイダンスを設定するメソッド<br>
     * コンストラクタで、項目ガイダンスが設定できないクラスのため<br>
     * 一度、コンストラクタで設定したのち呼び出されるメソッドで<br>
     * 項目ガイダンスの設定を行う<br>
     * 必ずガイダンス設定はこのメソッド内で行うこと<br>
     *
     * @param util
     *            辞書のガイダンスを提供するためユーティリティクラス
     */
    @Override
    public void initGuidance(SJctrComUtility util)
    {
        super.initGuidance( util );

        // -- 親クラスで設定されたラベルを上書きする
        this.setLabel( util.getGuidance("CLPR") );
    }
    
    /**
     * この列で表示するデータが必要とするモデルデータ種別の取得を行う
     *
     * @return 必要とするモデルデータ種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind()
    {
        // These two kinds match the two lists getNeedModelData reads, though only the CLPR list is
        // searched; the LDEV detail comes from the row index.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList =
                                                new ArrayList<Class<? extends SJmoGetKind_IF>>();

        // -- LDEV詳細情報
        alList.add( SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL );

        // -- CLPR情報
        alList.add( SJctrPoolUtility.KEY_CLASS_CLPR_INFO );

        return alList;
    }

    /**
     * この列で表示するデータが必要とするモデルデータの取得を行う
     *
     * @param index
     *            この行のインデックス
     *            -> SJctrPoolLdevDetail　のはず
     * @param modelData
     *            モデルデータ
     * @return 必要とするモデルデータ
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
    {
        ArrayList<SJmoClprInfo> retList = new ArrayList<SJmoClprInfo>();

        // -- ガード
        if( null == index || ( !(index instanceof SJctrPoolLdevDetail) ) )
        {
            // A null index, or one of another type, is logged and gives an empty list instead of a
            // ClassCastException.
            SJctrLogUty.warn(
                      getClass().getSimpleName()
                     ,"getNeedModelData"
                     ,"index is null or Class Error"
                     );
            return retList;
        }

        // -- パラメータを検索キーとして使用可能な型にキャスト
        SJctrPoolLdevDetail   idxPoolLdevDtl = (SJctrPoolLdevDetail)index;
        SJmoLdevDetail                ldevDtl= idxPoolLdevDtl.getLdevDetail();
        // -- SJmoLdevDetail 情報から取得するCLPR(SJmoClprIndex)が必要
        short                         sCLPRNo= ldevDtl.getSCLPR();
        // Only the CLPR number is set on the search key; binarySearch compares list entries
        // against it, so the CLPR info list must be sorted in that comparison's order.
        SJmoClprIndex                 srchKeyCLPRIdx = new SJmoClprIndex();

        srchKeyCLPRIdx.setSClpr( sCLPRNo );

        // -- 基本情報から表示に必要なデータを抽出(List形式で)
        List<SJmoClprInfo>       clprInfoList =
                (List<SJmoClprInfo>)modelData.get(SJctrPoolUtility.KEY_CLASS_CLPR_INFO);

        // -- null または 0件の場合
        if( null == clprInfoList || 0 == clprInfoList.size() )
        {
            SJctrLogUty.warn(
                  getClass().getSimpleName()
                 ,"getNeedModelData"
                 ,"SJmoClprInfo List is null or size 0"
                 );
            // An empty list is stopped here, and a null one must be, since
            // Collections.binarySearch would throw on it.
            return retList;
        }

        // -- CLPR情報一覧から、該当CLPR1件を取得可能な項目で特定
        int iCLPRInfoIdx =
            Collections.binarySearch(clprInfoList, srchKeyCLPRIdx );

        // Example: an LDEV with CLPR number 2 finds the entry for CLPR 2 at a non-negative
        // position, and the list gets that one entry; if no entry has number 2, the result is
        // negative and the list stays empty.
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

        // Holds at most one CLPR info.
        return retList;
    }

    /**
     * 表示する文字列を取得するメソッド<br>
     *
     * @param dataList
     *            必要とするデータ
     * @return 表示する文字列( SJmoClprInfo から toClprDisplayの結果 )
     */
    @Override
    public String toDispString(List<?> dataList)
    {
        String strRtn = "";

        // -- ガード
        if( null == dataList || 0 == dataList.size() )
        {
            // The empty list that each failure case above returns shows as "?:?" if it is passed
            // back here.
            SJctrLogUty.warn(
                      getClass().getSimpleName()
                     ,"toDispString"
                     ,"dataList is null or size 0" );

            // -- 引数が不正な場合には "?:?" を返却
            return "?:?";
        }

        // -- 引数をバインド or キャストして使用可能にする
        Object       obj = dataList.get( 0 );
        // -- パラメータと期待するパラメータの型のチェック
        if( obj instanceof SJmoClprInfo )
        {
            // -- SJmoClprInfo 型の場合(想定)
            // -- キャストして使用可能にする
            SJmoClprInfo    clprInf = (SJmoClprInfo)obj;

            // The LDEV utility comes from the table, so the column must be attached to one.
            SJctrLdevUtility ldevUtl = getTable().getComUtility().getLdevUtility();
            strRtn = ldevUtl.toClprDisplay( clprInf );
        }
        else
        {
            // -- 期待しない型の場合はログを残して、"?:?" を返却
            SJctrLogUty.warn(
                    getClass().getSimpleName()
                    ,"toDispString"
                    ,"dataList is class error" );

            // A null first element also fails the instanceof test and lands here.
            return "?:?";
        }

        return strRtn;
    }
    
    
    /**
     * Filter and sort types are fixed values, the same as the channel speed column's.
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * ソート種別を返します
     *
     * @return ソート種別
     */
    @Override
    public int getSortType() {
        return 2;
    }

}

/*
 * Turns SanObject results into LDEV error records. Each record's "Id" int array supplies LDKC, CU
 * and LDEV for the inherited index. Its "ErrorInfo" object is wrapped in SJctrKeyValueErrorInfo,
 * which createError later asks for an SJctrError. createList converts a whole SanList in its
 * original order.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**<p>[CLASS]自動修正後のエラー数（率）のセット</p>
 *
 * <p>内容：自動修正後のエラー数（率）をセットする</p>
 */
public class SJctrLDEVErrorInfo extends SJmoLdevIndex {



    /********************************************************************/
    /*                       変数                                       */
    /********************************************************************/

    private static final long serialVersionUID = 226756058879653798L;

    /**
     * ＬＤＥＶ情報のERROR INFOオブジェクト
       */
    private SJctrKeyValueErrorInfo errorInfo;



    /********************************************************************/
    /*                       コンストラクタ                             */
    /********************************************************************/
    /**
     * SLケース（.1）用LDEV定義成功したLDEV情報を生成します。
     * @param ldev SanObject 自動修正の結果
     * @exception SanDataException 自動修正の結果のparse失敗
     */
    public SJctrLDEVErrorInfo(SanObject ldev) throws SanDataException{

        /*
         *  - [CKV]キーと値の文字列表現を持つオブジェクト
         *         Id: LDKC-CU-ldev
         *         ErrorInfo: エラー情報
         */

        // - [CKV] LDEV情報のERROR INFO
        //    - LDEV IDを取得
        int[] kvId = ldev.getIntArray("Id");
        // - LDKC
        this.setSLdkc((short)kvId[0]);
        // - CU
        this.setSCu((short)kvId[1]);
        // - LDEV
        this.setSLdev((short)kvId[2]);

        // - ERROR INFO
        SanObject kvErrorInfo = ldev.getObj("ErrorInfo");
        // The wrapper is built once here, and every createError call reuses it. The Id array must
        // hold at least three ints, each narrowed to short above.
        this.errorInfo = new SJctrKeyValueErrorInfo(kvErrorInfo);
    }

    /********************************************************************/
    /*                       公開メソッド                               */
    /********************************************************************/
    /**
     * エラー情報のオブジェクトを作成し返却します。
     */
    public SJctrError createError() {
        // Each call delegates to the wrapper built in the constructor, so the result depends
        // entirely on the ErrorInfo object parsed there.
        return this.errorInfo.createError();
    }

    /********************************************************************/
    /*                         クラスメソッド                           */
    /********************************************************************/
    /**<p>自動修正成功したLDEV情報のリストを生成します。</p>
     * @param ldevlist 自動修正成功したLDEV情報のリスト
     * @return SLケース（.1）用自動修正成功したLDEV情報のリスト
     */
    public static ArrayList<SJctrLDEVErrorInfo> createList(SanList ldevlist) throws SanDataException{
        // The result keeps ldevlist's order, and an empty ldevlist gives an empty list. There is
        // no catch, so a SanDataException from any entry ends the call and the partly built list
        // is dropped.
        ArrayList<SJctrLDEVErrorInfo> list =new ArrayList<SJctrLDEVErrorInfo>();

        // 自動修正ＬＤＥＶ情報数分
        for(int i = 0; i < ldevlist.size(); i++){
            // 自動修正ＬＤＥＶ情報
            SanObject ldev = ldevlist.getObj(i);

            // ＬＤＥＶ情報のエラーオブジェクトを生成
            SJctrLDEVErrorInfo info= new SJctrLDEVErrorInfo(ldev);
            // リストに追加
            list.add(info);
        }
        return list;
    }
}

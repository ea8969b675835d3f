/*
 * Builds the apply request for the selected LDEVs. setWizardSetData must run first to store the
 * list. getSetList then turns every entry into one relation record, placed inside a single
 * SetAOUVolRelation sent with command 5. getLeadTime scales a displayed duration by the same list.
 * Both getters read LDEVDetailList directly, so they fail with NullPointerException if it was
 * never set.
 */
package lanvivan.sn2.controller.wizard.vvol.stopzeropage;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;

/**
 * Zero Page Reclamation無効化 アクションコントローラクラス
 * <br>［概  説］
 * <br>［特　記］
 */
public class SJctrStopZeroPageAC extends SJctrApplyController implements SJctrHDPDef {

    /** 対象LDEV情報リスト */
    public List<SJctrHDPLDEVDetail> LDEVDetailList;

    /**
     * 設定データ一覧を取得します。
     * <br>［機  能］
     *       外部から本クラスにセットされた設定データの一覧を返します。<br>
     * <br>[引  数] なし
     * <br>[戻り値] List 設定データ情報クラスの一覧
     *              （RMIに渡すためのObjectのクラスが返される）
     * <br>[その他]
     */
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<SetAOUVolRelation> addList = new ArrayList<SetAOUVolRelation>();
        // The array is sized to the list, so slot i always matches list entry i.
        POOLgetAOUVolRelation[] AOUVolData = new POOLgetAOUVolRelation[ LDEVDetailList.size() ];

        for ( int i=0; i < LDEVDetailList.size(); i++ ) {
            SJctrHDPLDEVDetail Detail = LDEVDetailList.get( i );

            AOUVolData[i] = new POOLgetAOUVolRelation();
            AOUVolData[i].setSLDKC( Detail.getSLdkc() );
            AOUVolData[i].setSCU( Detail.getSCu() );
            AOUVolData[i].setSLDEV( Detail.getSLdev() );
            // Narrowing cast: a pool id outside the short range keeps only its low 16 bits.
            AOUVolData[i].setSPoolId( (short)Detail.getIRelationPoolID() );
            // Threshold and capacity are sent as zero for every entry; only the LDEV address and
            // pool id come from the detail.
            AOUVolData[i].setSThreshold( (short)0 );
            AOUVolData[i].setLAouVolCapa( 0 );
        }

        // Every LDEV goes into this one object, so the returned list always has exactly one
        // element, even for an empty selection (array length 0).
        SetAOUVolRelation RetAOUVolRelation = new SetAOUVolRelation();
        RetAOUVolRelation.setObjAOUVolData( AOUVolData );
        RetAOUVolRelation.setLComannd( 5 );

        addList.add( RetAOUVolRelation );

        // 設定項目リストの必要分のサイズの配列を確保し入れ替えて返す
        ArrayList<Object> applyList = new ArrayList<Object>(addList.size());
        applyList.addAll(addList);

        return applyList;
    }


    /**
     * 設定処理の処理時間（分）を取得します。
     * <br>［機  能］
     *       表示用の処理時間情報を取得して返します。<br>
     *       複数の設定対象がある場合の処理時間は足し算で計算します。<br>
     * <br>[引  数] なし
     * <br>[戻り値] 処理時間（分）
     * <br>[その他]
     */
    @Override
    public int getLeadTime() {

        // ベース時間に対象LDEV 5件ごとに1分を加算
        int leadTime = 45 + ( this.LDEVDetailList.size() / 5 );

        // Integer division: 0–4 LDEVs give 45, 12 give 45 + 2 = 47.
        return leadTime;

    }


    /**
     * ウィザードデータをセットします。
     * <br>［機  能］
     *       ウィザード処理の選択データをLDEV関連クラスにセットします。
     * <br>[引  数] List 選択LDEV情報
     * <br>[戻り値] なし
     * <br>[その他]
     */
    public void setWizardSetData(List<SJctrHDPLDEVDetail> LDEVDetailList) {

        // Keeps the caller's list reference, so later changes to that list show up in getSetList
        // and getLeadTime.
        this.LDEVDetailList = LDEVDetailList;

    }

}

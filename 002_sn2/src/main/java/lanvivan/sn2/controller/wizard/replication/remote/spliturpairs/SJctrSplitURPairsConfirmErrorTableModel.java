package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
 * Universal Replicatorペア分割確認エラー用データモデルクラス。
 * <p>
 * ユーザ確認画面において、エラーが検出された編集データリストの表示用クラス。<br>
 * ＜補足説明＞<br>
 * ・通常のデータモデルクラスと違い、本クラスは確認画面にて不正データとして表示されるエラー行の<br>
 * 　表示を行う。このためデータモデルではあるが、表示する項目などは明確に決まっている。<br>
 * </p>
 * 
 */
public class SJctrSplitURPairsConfirmErrorTableModel
    extends SJctrErrorTableModel {

    /** SVol書込指定。 */
    private int  svolwrite = -1;

    /**
     * SVol書込設定の取得。
     * 
     * @return SVol書込指定。
     * 
     */
    public int getSVolWrite(){
        // -1 until setSVolWrite is called.
        return svolwrite;
    }

    /**
     * SVol書込設定の設定。
     * 
     * @param swrite
     *   SVol書込指定。
     * 
     */
    public void setSVolWrite(int swrite){
        svolwrite = swrite;
    }

}

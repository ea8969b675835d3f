package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
 * ペア再同期<br>
 * 確認エラーテーブルモデルクラス<br>
 * 
 * エラーテーブルモデルから継承
 * 
 */
public class SJctrResyncPairsConfirmErrorTableModel
    extends SJctrErrorTableModel{
    
    //再同期の種類
    private short resynctype = -1;
    //複製の種類
    private short copytype = -1;
    
    /**　
     * resynctypeを取得する <br>
     *
     * @return resynctype
     *
     */
    public short getResynctype() {
        // The value is -1 until set. getConfirmWithStatus copies it from the confirmation data.
        return resynctype;
    }

    /**　
     * resynctypeをセットする <br>
     *
     * @param resynctype resynctype
     *
     */
    public void setResynctype(short resynctype) {
        this.resynctype = resynctype;
    }

    /**　
     * copytypeを取得する <br>
     *
     * @return copytype
     *
     */
    public short getCopytype() {
        return copytype;
    }

    /**　
     * copytypeをセットする <br>
     *
     * @param copytype copytype
     *
     */
    public void setCopytype(short copytype) {
        this.copytype = copytype;
    }


}

package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

/**
* コンファーム画面のエラーテーブル。
*/
public class SJctrSplitTCPairsConfirmErrorTableModel extends SJctrErrorTableModel {

    /**
    * SVOL WRITE 許可
    */
    private int svolwrite = -1;

    /**
    * PVOL WRITE 許可
    */
    private int pvolwrite = -1;

    /**
    * SSB TRANSFER 拒否
    */
    private int ssbTransefer = -1;

    /**
    * SVOL WRITE の許可フラグを取得する。
    * @return カラムの許可フラグ。
    */
    public int getSVolWrite() {
        // All three flags start at -1 and hold that value until a setter is called; nothing in
        // this class assigns them otherwise.
        return this.svolwrite;
    }

    /**
    * SVOL WRITE の許可フラグを設定する。
    * @param swrite カラムの許可フラグ。
    */
    public void setSVolWrite(int swrite) {
        // The value is stored as given, with no range check, so -1 or any other int is accepted.
        this.svolwrite = swrite;
    }

    /**
    * PVOL WRITE の許可フラグを取得する。
    * @return カラムの許可フラグ。
    */
    public int getPVolWrite() {
        return this.pvolwrite;
    }

    /**
    * PVOL WRITE の許可フラグを設定する。
    * @param pwrite カラムの許可フラグ。
    */
    public void setPVolWrite(int pwrite) {
        this.pvolwrite = pwrite;
    }

    /**
    * SSB TRANFERの許可フラグを取得する。
    * @return カラムの設定フラグ。
    */
    public int getSSBTransfer() {
        return this.ssbTransefer;
    }

    /**
    * SSB TRANFERの許可フラグを設定する。
    * @param transfer カラムの設定フラグ。
    */
    public void setSSBTransfer(int transfer) {
        this.ssbTransefer = transfer;
    }
}

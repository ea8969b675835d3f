/*
 * Error table model for the delete-mirrors confirmation that also holds a delete mode. The mode
 * starts at -1 and keeps that value until setDeleteMode is called, which
 * SJctrDeleteMirrorsConfirmDC does before initializing the table with the error columns.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import lanvivan.sn2.controller.com.SJctrErrorTableModel;

public class SJctrDeleteMirrorsConfirmErrorTableModel extends SJctrErrorTableModel {

    // ========================================================================================================
    // メンバ

    /** The deleting mode */
    private int deleteMode;

    // ========================================================================================================
    // コンストラクタ

    // 標準コンストラクタ
    public SJctrDeleteMirrorsConfirmErrorTableModel() {
        super();

        deleteMode = -1;
    }

    // ========================================================================================================
    // 公開メソッド

    /**
     * @return the deleteMode
     */
    public int getDeleteMode() {
        return deleteMode;
    }

    /**
     * @param mode
     *            the deleteMode to set
     */
    public void setDeleteMode(int mode) {
        this.deleteMode = mode;
    }
}

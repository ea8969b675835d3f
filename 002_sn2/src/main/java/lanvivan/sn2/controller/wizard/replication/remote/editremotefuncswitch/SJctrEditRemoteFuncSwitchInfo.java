package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.io.Serializable;

/**
 * Function SW(Edit)ウィザードで使用するTableのRowデータ構造です。
 */
public class SJctrEditRemoteFuncSwitchInfo implements Serializable {

    /**
     * コンストラクタ
     * @param no Index
     * @param funcSwNo FunctionSwitchの機能No
     * @param stat enable/disable
     */
    public SJctrEditRemoteFuncSwitchInfo(int no, String funcSwNo, boolean stat) {
        this.index = no;
        this.funcSwNo = funcSwNo;
        this.status = stat;
        // The text shown for the row is fixed at construction to the function switch number, so
        // later status changes through setFuncSwStatus never alter toString.
        this.rtn = funcSwNo;
    }

    /**
     * @return Index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @return Function Switch No.
     */
    public String getFuncSwNo() {
        return funcSwNo;
    }

    /**
     * 状態セット
     * @param stat 状態フラグ
     */
    public void setFuncSwStatus(boolean stat) {
        this.status = stat;
    }

    /**
     * 状態フラグ取得
     * @return 状態フラグ
     */
    public boolean isFuncSwStatus() {
        return status;
    }

    /* (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return rtn;
    }

    /**
     * Defaults apply only before the constructor runs; every instance overwrites index, funcSwNo,
     * status and rtn.
     */
    private int index = -1;
    private String funcSwNo = "";
    private boolean status = false;
    private String rtn="";

    private static final long serialVersionUID = -3269750568081318959L;
}

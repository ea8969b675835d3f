/*
 * Abstract base controller that remembers which connection-target system a screen was opened for.
 * setParameter stores it, and getSelectSystem returns it, or -1 if none was stored.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/***
 * Selection外部ストレージシステム画面DCの親<br>
 */
public abstract class SJctrExsSystemSelectDC extends SJctrDataController {
    protected SJctrExsSystemSelectDC(int dispId) throws SJcException {
        super(dispId);
    }

    /**
     * 接続対象システム
     */
    private int selectSystem = -1;

    @Override
    public void setParameter(Object... param) {
        // Only an Integer in the first position is kept. A call with no arguments or a non-Integer
        // first argument leaves the previous value, which starts at -1.
        if (param.length >= 1 && param[0] instanceof Integer) {
            selectSystem = (int) param[0];
        }
    }

    /**
     * 選択されたシステムを返す。
     * 
     * @return 選択されたシステム
     */
    public int getSelectSystem() {
        return selectSystem;
    }

}

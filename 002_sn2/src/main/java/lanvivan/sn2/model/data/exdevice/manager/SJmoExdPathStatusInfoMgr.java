/*
 * Keeps a physical path status list, sorted in place at construction, and looks up one entry by
 * physical path ID through a binary search with an Integer key, returning the stored element or
 * null.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;

/**
 * 物理パス状態一覧のArrayListをラップするクラス。<br>
 */

public class SJmoExdPathStatusInfoMgr extends SJmoModelData_Base {

    /** Serial Version ID */
    static final long serialVersionUID = -7871708147754044362L;

    /** 物理パス状態一覧のリスト */
    private ArrayList alExdPathStatusInfo = new ArrayList();

    /**
     * コンストラクタ.<br>
     * 引数にnullを指定した場合、例外をスローします。
     *
     * @param alExdPathStatusInfo 物理パス状態一覧
     * @throws SJmoException 引数にnullを指定した場合にスローします。
     */
    public SJmoExdPathStatusInfoMgr(ArrayList alExdPathStatusInfo) throws SJmoException {

        if (null != alExdPathStatusInfo) {
            this.alExdPathStatusInfo = alExdPathStatusInfo;
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoExdPathStatusInfoMgr",
                    "SJmoExdPathStatusInfoMgr constructor.");
        }
        // The caller's list is reordered in place, not copied; this order is what the binary
        // search in getExdPathStatusInfo relies on.
        Collections.sort(this.alExdPathStatusInfo);
    }

    /**
     * ArrayListを取得する
     *
     * @return alExdPathStatusInfo
     */
    public ArrayList getAlExdPathStatusInfo() {
        return this.alExdPathStatusInfo;
}

    /** 物理パスのIndexを指定して、その物理パスのインスタンスを返します。受領したインスタンスを改変する場合は、新しいインスタンスを生成
     * して使用してください。
     */
    public SJmoExdPathStatusInfo getExdPathStatusInfo(int iPhysicalPathId) {
        SJmoExdPathStatusInfo exdPathGroupInf = null;
        // Each element's compareTo receives the Integer key, so it must accept one; any negative
        // result means no match and gives null.
        int iInsertPoint = Collections.binarySearch(this.alExdPathStatusInfo, Integer.valueOf(iPhysicalPathId));
        if (0 <= iInsertPoint) {
            exdPathGroupInf = (SJmoExdPathStatusInfo)this.alExdPathStatusInfo.get(iInsertPoint);
        }
        return exdPathGroupInf;
    }

}

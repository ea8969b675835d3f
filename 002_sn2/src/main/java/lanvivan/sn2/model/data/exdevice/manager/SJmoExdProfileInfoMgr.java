/*
 * Keeps a profile list, sorted in place at construction, and finds one profile by ID through a
 * binary search with an Integer key, returning the stored element or null.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;

/**
 * プロファイル一覧のArrayListをラップするクラス。<br>
 */
public class SJmoExdProfileInfoMgr extends SJmoModelData_Base {

    static final long serialVersionUID = 1398414040013228620L;

    /** プロファイル一覧のArrayList */
	ArrayList alExdProfileInfo = new ArrayList();

    /**
     * コンストラクタ.<br>
     * 引数にnullを指定した場合、例外をスローします。
     *
     * @param alExdProfileInfo プロファイル一覧
     * @throws SJmoException 引数にnullを指定した場合にスローします。
     */
    public SJmoExdProfileInfoMgr(ArrayList alExdProfileInfo) throws SJmoException {

        // Null is refused with an SJmoException; otherwise the caller's list is kept without
        // copying and then sorted in place, which the lookup below depends on.
        if (null != alExdProfileInfo) {
            this.alExdProfileInfo  = alExdProfileInfo;
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoExdProfileInfoMgr",
                    "SJmoExdProfileInfoMgr constructor.");
        }
        Collections.sort(this.alExdProfileInfo);
    }

    /**
     * ArrayListを取得する
     * @return alExdProfileInfo
     */
    public ArrayList getAlExdProfileInfo() {
        return this.alExdProfileInfo;
    }

    /** プロファイルIDを指定して、そのプロファイルのインスタンスを返します。受領したインスタンスを改変する場合は、新しいインスタンスを生成して使用してください。 */
    public SJmoExdProfileInfo getExdProfileInfo(int iProfileId) {
        SJmoExdProfileInfo exdProfileInf = null;
        // Each element's compareTo receives the Integer key, so it must accept one; any negative
        // result means the ID is absent and null is returned.
        int iInsertPoint = Collections.binarySearch(this.alExdProfileInfo, Integer.valueOf(iProfileId));
        if (0 <= iInsertPoint) {
        	exdProfileInf = (SJmoExdProfileInfo)(SJmoExdProfileInfo)this.alExdProfileInfo.get(iInsertPoint);
        }
        return exdProfileInf;
    }
}

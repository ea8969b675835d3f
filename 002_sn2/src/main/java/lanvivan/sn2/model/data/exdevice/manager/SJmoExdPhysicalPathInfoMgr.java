/*
 * Keeps the physical path list received at construction, sorted in place, and offers three lookups
 * on it. One finds an entry by physical path ID through a binary search with an Integer key. The
 * other two are linear scans that collect the paths whose record names a given initiator port or
 * target port. All lookups hand back the stored element objects, not copies.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 物理パス一覧のArrayListをラップするクラス。<br>
 */
public class SJmoExdPhysicalPathInfoMgr extends SJmoModelData_Base {

	static final long serialVersionUID = 6060168006246984533L;

    /** パスのArrayList */
    private ArrayList alExdPhysicalPathInfo = new ArrayList();

    /**
     * コンストラクタ.<br>
     * 引数にnullを指定した場合、例外をスローします。
     *
     * @param alExdPhysicalpathInfo 物理パス一覧
     * @throws SJmoException 引数にnullを指定した場合にスローします。
     */
    public SJmoExdPhysicalPathInfoMgr(ArrayList alExdPhysicalpathInfo) throws SJmoException {

        // Null is refused with an SJmoException; otherwise the caller's list is kept as is,
        // without copying.
        if (null != alExdPhysicalpathInfo) {
        	this.alExdPhysicalPathInfo  = alExdPhysicalpathInfo;
        } else {
            throw SJmoUtility.getException(201, 23, 107000, "SJmoExdPhysicalPathInfoMgr",
                    "SJmoExdPhysicalPathInfoMgr constructor.");
        }
        // Sorts the caller's list itself; the binary search in getExdPhysicalPathInfo is only
        // valid on this order.
        Collections.sort(this.alExdPhysicalPathInfo);
    }

    /**
     * ArrayListを取得する
     * @return alExdPhysicalPathInfo
     */
    public ArrayList getAlExdPhysicalPathInfo() {
        return this.alExdPhysicalPathInfo;
	}

    /** 物理パスのIndexを指定して、その物理パスのインスタンスを返します。受領したインスタンスを改変する場合は、新しいインスタンスを生成して使用してください。 */
	public SJmoExdPhysicalPathInfo getExdPhysicalPathInfo(int iPhysicalPathId) {
		SJmoExdPhysicalPathInfo exdPhysicalPathInf = null;
		// binarySearch passes the Integer key to each element's compareTo, so the elements must
		// accept it. A negative insertion point means not found, and the method returns null.
		int iInsertPoint = Collections.binarySearch(this.alExdPhysicalPathInfo, Integer.valueOf(iPhysicalPathId));
		if (0 <= iInsertPoint) {
			exdPhysicalPathInf = (SJmoExdPhysicalPathInfo)this.alExdPhysicalPathInfo.get(iInsertPoint);
		}
		return exdPhysicalPathInf;
}


        /** InitiatorPortIDを指定して、当InitiatorPortIDを利用する物理パスのみを抜き出す。<br>
         * 本メソッドで取得したものを他のクラスで改変する場合は、必ず新たなインスタンスを利用してください。 */
        public ArrayList getAlPhysicalPathInfoOfInitiatorPortId(int iPortId) {

                ArrayList alRet = new ArrayList();

                // The result keeps the list's sorted order. Null entries, entries of another type
                // and entries without a record are logged and skipped, so a miss yields an empty
                // list, never null.
                for (int iAlCnt = 0; iAlCnt < alExdPhysicalPathInfo.size(); iAlCnt++) {

                        Object chkObj = alExdPhysicalPathInfo.get(iAlCnt);
                        if (null != chkObj && chkObj instanceof SJmoExdPhysicalPathInfo){
                                EXDPhysicalPath chkRmiData = ((SJmoExdPhysicalPathInfo)chkObj).getRmiExdPhysicalPathInfo();
                                if (null != chkRmiData) {
                                        // Compared against referInitiatorPortId of each record;
                                        // for example, with iPortId 3 only paths whose record
                                        // reports 3 are added.
                                        if (chkRmiData.referInitiatorPortId() == iPortId) {
                                                alRet.add(chkObj);
                                        }
                                } else {
                                        SJmoUtility.putLogDetail("SJmoExdPhysicalPathInfoMgr",
                                                "getAlPhysicalPathInfoOfInitiatorPortId ",
                                                "The RMI data isilligal." + "ArrayList index is" +  iAlCnt) ;
                                }
                        } else {
                                SJmoUtility.putLogDetail("SJmoExdPhysicalPathInfoMgr",
                                        "getAlPhysicalPathInfoOfInitiatorPortId",
                                        "The data acquired from ArrayList is illigal. " + "ArrayList Index is" + iAlCnt) ;
                        }
                }

                return alRet ;
        }

        /** TargetPortIDを指定して、当TargetPortIDを利用する物理パスのみを抜き出す。<br>
         * 本メソッドで取得したものを他のクラスで改変する場合は、必ず新たなインスタンスを利用してください。 */
        public ArrayList getAlPhysicalPathInfoOfTargetPortId(int iWwnId) {
        ArrayList alRet = new ArrayList();
        // Same scan as the initiator-port lookup, with the same skipping and logging of bad
        // entries, but matching referTargetPortId against the given ID.
        for (int iAlCnt = 0; iAlCnt < alExdPhysicalPathInfo.size(); iAlCnt++) {
			Object chkObj = alExdPhysicalPathInfo.get(iAlCnt);
			if (null != chkObj
				&& chkObj instanceof SJmoExdPhysicalPathInfo) {
				EXDPhysicalPath chkRmiData =
					((SJmoExdPhysicalPathInfo)chkObj).getRmiExdPhysicalPathInfo();
				if (null != chkRmiData) {
					if (chkRmiData.referTargetPortId() == iWwnId) {
						alRet.add(chkObj);
					}
				} else {
					SJmoUtility.putLogDetail("SJmoExdPhysicalPathInfoMgr",
						"getAlPhysicalPathInfoOfTargetPortId ",
						"The RMI data isilligal." + "ArrayList index is" + iAlCnt);
				}
			} else {
				SJmoUtility.putLogDetail("SJmoExdPhysicalPathInfoMgr",
					"getAlPhysicalPathInfoOfTargetPortId",
					"The data acquired from ArrayList is illigal. "
						+ "ArrayList Index is"
						+ iAlCnt);
			}
        }
        return alRet ;
    }
}

/*
 * Keeps a list of external-device status objects and finds one by an integer path group ID. The
 * constructor holds the caller's list itself and rejects null with an SJmoException. It sorts that
 * list in place so that later binary searches are valid, and a lookup returns null when no element
 * matches.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;

public class SJmoExdStatusInfoMgr extends SJmoModelData_Base {

    static final long    serialVersionUID = -2847914991566749953L;

    private ArrayList    alExdStatusInfo = new ArrayList();

    /**
     * コンストラクタ. 
     * @param alExdStatusInfo1 The ArrayList which the SJmoExdStatusInfo objects are added
     * @throws SJmoException
     */
    public SJmoExdStatusInfoMgr(ArrayList alExdStatusInfo1) throws SJmoException {
        if (null != alExdStatusInfo1) {
            alExdStatusInfo = alExdStatusInfo1;
        }
        else {
            throw SJmoUtility.getException(201, 23
                    ,107002, "SJmoExdStatusInfoMgr", "SJmoExdStatusInfoMgr constructor");
        }
        // Collections.binarySearch needs ascending natural order, so without this sort a lookup
        // could miss an element that is present.
        Collections.sort(alExdStatusInfo);
    }

    /**
     * @return はモデルが持つALを示す。
     */
    public ArrayList getAlExdStatusInfo() {
        return alExdStatusInfo;
    }

    /**
     * External Device Path Group IDを指定してSJmoExdStatusInfoのObjectを返す。
     * @param iVpgId External Device Path Group IDを指定する。
     * @return SJmoExdStatusInfoのObjectを返す。該当するものがない場合はnull。
     */
    public SJmoExdStatusInfo getExdStatusInfo(int iVpgId) {

        SJmoExdStatusInfo exdStatInfo = null;
        // Each element is compared against an Integer key, so its compareTo must accept an
        // Integer. A negative result means the ID is absent.
        int iInsertPoint = Collections.binarySearch(alExdStatusInfo, Integer.valueOf(iVpgId));
        if (0 <= iInsertPoint) {
            exdStatInfo = (SJmoExdStatusInfo)(SJmoExdStatusInfo)alExdStatusInfo.get(iInsertPoint);
        }
        return exdStatInfo;
    }
}

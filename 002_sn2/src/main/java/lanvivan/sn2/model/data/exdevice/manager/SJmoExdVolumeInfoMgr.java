/*
 * Keeps per-path-group volume objects sorted by path group ID, and supports lookup,
 * insert-or-replace and removal through binary search on that ID. The constructor sorts the
 * caller's list in place and throws an SJmoException on null. setExtVolInfoOnPathGroup keeps the
 * sort order by inserting at the binary-search position, so no re-sort is needed.
 * getExdVolumeInfoOfVpgId chains two lookups: first the path group by its ID, then the volume
 * inside that group.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;

public class SJmoExdVolumeInfoMgr extends SJmoModelData_Base {

    static final long    serialVersionUID = 5027239792455640882L;

    private ArrayList    alExdVolumeInfoOnPathGroup = new ArrayList();

    /**
     * コンストラクタ. 
     * @param alExdVolumeInfoOnPathGroup1
     *         The ArrayList which the SJmoExdVolumeInfoOnPathGroup objects are added.
     * @throws SJmoException
     */
    public SJmoExdVolumeInfoMgr(ArrayList alExdVolumeInfoOnPathGroup1) throws SJmoException {
        if (null != alExdVolumeInfoOnPathGroup1) {
            alExdVolumeInfoOnPathGroup = alExdVolumeInfoOnPathGroup1;
        }
        else {
            throw SJmoUtility.getException(201, 23
                    ,107000, "SJmoExdVolumeInfoMgr", "SJmoExdVolumeInfoMgr constructor.");
        }
        // Required before any lookup or insert, since both rely on binarySearch over ascending
        // order.
        Collections.sort(alExdVolumeInfoOnPathGroup);
    }

    /**
     * @return はモデルが持つALを示す。
     */
    public ArrayList getAlExdVolumeInfoOnPathGroup() {
        return alExdVolumeInfoOnPathGroup;
    }

    /**
     * External Device Path Group IDを指定してExternalVolumeDeviceInfoOnPathGroupのObjectを返す。
     * @param iPathGroupId External Device Path Group IDを指定する。
     * @return ExternalVolumeDeviceInfoOnPathGroupを返す。不正なPathGroupIDを指定した場合はnullとなる。PathGroupIdが不正というわけではないが、そのPathGroupIdにVolumeが紐付いていない場合もnullとなる。
     */
    public SJmoExdVolumeInfoOnPathGroup getExdVolumeInfoOnPathGroup(int iPathGroupId) {

        SJmoExdVolumeInfoOnPathGroup exdVolInfoOnPathGroup = null;
        // A negative result means no object is held for this ID, and null is returned.
        int iInsertPoint = Collections.binarySearch(alExdVolumeInfoOnPathGroup, Integer.valueOf(iPathGroupId));
        if (0 <= iInsertPoint) {
            exdVolInfoOnPathGroup = (SJmoExdVolumeInfoOnPathGroup)alExdVolumeInfoOnPathGroup.get(iInsertPoint);
        }
        return exdVolInfoOnPathGroup;
    }

    /**
     * 引数のPathGroupIdをkeyにして、VolumeInfoOfPathGroupオブジェクトをセットする。すでにそのPathGroupIdをKeyにして登録されている場合は上書きされる。
     * @param iPathGroupId パス・グループID
     * @param extVolInfoOnPathGroup セットするVolumeInfoOfPathGroupオブジェクト。nullの場合は登録済みの項目が抜き取られるだけになり、何も登録されない。
     */
    public void setExtVolInfoOnPathGroup(int iPathGroupId, SJmoExdVolumeInfoOnPathGroup extVolInfoOnPathGroup) {
        // A hit at index i removes the old entry so that the new one takes index i. A miss returns
        // -(insertion point)-1.
        int iInsertPoint = Collections.binarySearch(alExdVolumeInfoOnPathGroup, Integer.valueOf(iPathGroupId));
        if (0 <= iInsertPoint) {
            alExdVolumeInfoOnPathGroup.remove(iInsertPoint);
        }
        else {
            // Recovers the insertion point. For IDs 2, 5, 9 and key 7, binarySearch returns -3 and
            // this gives 2, so inserting there yields 2, 5, 7, 9.
            iInsertPoint = -iInsertPoint - 1;
        }
        // Order is kept only if the object's own key compares equal to iPathGroupId. Passing null
        // just leaves the old entry removed.
        if (null != extVolInfoOnPathGroup) {
            alExdVolumeInfoOnPathGroup.add(iInsertPoint, extVolInfoOnPathGroup);
        }
    }

    /**
     * メンバに登録されたPathGroupInformationから引数のPathGroupIdに該当するVolumeInfoOfPathGroupObjectを検索し、該当したらそのVolumeInformationObjectを返す。
     * @param exdVpdInfo External Path Group情報
     * @return VolumeInformationObject。Pathgroupが登録されていなかったり、不正な引数を指定した場合や該当するVolumeがなかった場合はnullを返す。
     */
    public SJmoExdVolumeInfo getExdVolumeInfoOfVpgId(SJmoExDPgInfo exdVpdInfo) {
        SJmoExdVolumeInfo exdVolInfo = null;
        if (null != exdVpdInfo) {
            // The path group ID selects the group, and getFB4 and getPG then pick the volume
            // inside it. A missing group gives null without logging.
            SJmoExdVolumeInfoOnPathGroup volOnPathGrpInfo = getExdVolumeInfoOnPathGroup(exdVpdInfo.getIPathGroupId());
            if (null != volOnPathGrpInfo) {
                exdVolInfo = volOnPathGrpInfo.getExdVolumeInfo(exdVpdInfo.getFB4(), exdVpdInfo.getPG());
            }
        }
        else {
            SJmoUtility.putLogDetail("SJmoExdVolumeInfoMgr", "getExdVolumeInfoOfVpgId", "The argument is illigal");
        }
        return exdVolInfo;
    }
}

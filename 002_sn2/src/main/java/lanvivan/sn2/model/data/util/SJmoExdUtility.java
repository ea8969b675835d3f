/*
 * Turns arrays of EXD data objects into sorted ArrayLists of the matching SJmoExd wrapper classes,
 * and adds up volume capacities for path groups and subsystems. The eight makeAl methods share one
 * path. A null array throws an SJmoException with code 107002. Null elements are logged by index
 * and skipped. Every other element is wrapped by its constructor, and the list is sorted by the
 * wrappers' natural order. The two size methods never throw for bad entries: they log those
 * entries and leave them out of the total. getVolumeSizeOfPathGroup adds up individual volume
 * sizes, while getVolumeSizeOfExdSubsystem adds the value each path group returns from
 * getLVolumeSize.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPathStatus;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDProfile;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;

/**
 * 外部実装部からのデータ受け渡しクラスEXDXXXから、SJmoExdXXXクラスを生成するユーティリティクラス
 */
public class SJmoExdUtility{

    /**
     * 【説明】
     *    引数にセットされたEXDProfileクラスの配列より
     *    SJmoExdProfileInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiProfileData
     *               外部ディスクプロファイル情報を格納したRMIデータ
     *               （EXDProfileクラスの配列）
     *
     * @return SJmoExdProfileInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdProfileInfo(EXDProfile[] rmiProfileData)
        throws SJmoException {

        // The list is a raw ArrayList, so callers get untyped elements and must cast each one to
        // SJmoExdProfileInfo.
        ArrayList alExdProfileInfo = new ArrayList();
        SJmoExdProfileInfo exdProfileInf = null;

        if(null != rmiProfileData) {
            // Example: a three-element array whose index 1 is null gives a two-element list and
            // one log line naming element [1].
            for (int iIdxCnt = 0; iIdxCnt < rmiProfileData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiProfileData[iIdxCnt]) {
                    exdProfileInf = new SJmoExdProfileInfo(rmiProfileData[iIdxCnt]);
                    alExdProfileInfo.add(exdProfileInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdProfileInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // Collections.sort uses natural ordering, so the wrapper class must implement
            // Comparable. Sorting happens after all nulls are dropped, so no null reaches
            // compareTo. An empty array gives an empty list.
            Collections.sort(alExdProfileInfo);
            return alExdProfileInfo;
        }

        //EXDProfileクラスの配列がnullの場合
        else {
            // Only a null array is a hard failure; null elements inside a non-null array are
            // merely logged.
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdProfileInfo"
            );
        }

    }

    /**
     * 【説明】
     *    引数にセットされたEXDSubsystemクラスの配列より
     *    SJmoExdSubsystemInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdSubsystemData
     *            外部ディスクサブシステム情報を格納したRMIデータ
     *               （EXDSubsystemクラスの配列）
     *
     * @return SJmoExdSubsystemInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdSubSystemInfo(EXDSubsystem[] rmiExdSubsystemData)
        throws SJmoException {

        // Built and returned only when the input array is non-null.
        ArrayList alExdSubsystem = new ArrayList();
        SJmoExdSubsystemInfo exdSubsystemInf = null;

        if(null != rmiExdSubsystemData) {
            // Null elements are skipped, so the result can be shorter than the input array. The
            // log gives each skipped index.
            for (int iIdxCnt = 0; iIdxCnt < rmiExdSubsystemData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdSubsystemData[iIdxCnt]) {
                    exdSubsystemInf = new SJmoExdSubsystemInfo(rmiExdSubsystemData[iIdxCnt]);
                    alExdSubsystem.add(exdSubsystemInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdSubSystemInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // Sorting makes the order follow the SJmoExdSubsystemInfo ordering rather than the
            // order of the RMI array.
            Collections.sort(alExdSubsystem);
            return alExdSubsystem;
        }

        //EXDSubsystemクラスの配列がnullの場合
        else {
            // Same code 107002 as the other makeAl methods. Only the method name in the exception
            // tells them apart.
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdSubSystemInfo"
            );
        }

    }

    /**
     * 【説明】
     *    引数にセットされたEXDTargetPortクラスの配列より
     *    SJmoExdTargetPortInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdTargetPortData
     *            外部ディスクターゲットポート情報を格納したRMIデータ
     *               （EXDTargetPortクラスの配列）
     *
     * @return SJmoExdTargetPortInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdTargetPortInfo(EXDTargetPort[] rmiExdTargetPortData)
        throws SJmoException {

        // Raw ArrayList, so every element must be cast to SJmoExdTargetPortInfo when read.
        ArrayList alExdTargetPortInfo = new ArrayList();
        SJmoExdTargetPortInfo exdTargetPortInf = null;

        if(null != rmiExdTargetPortData) {
            for (int iIdxCnt = 0; iIdxCnt < rmiExdTargetPortData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdTargetPortData[iIdxCnt]) {
                    // The loop variable is reassigned each pass and ends up holding the last
                    // wrapped port. Only the list is returned.
                    exdTargetPortInf = new SJmoExdTargetPortInfo(rmiExdTargetPortData[iIdxCnt]);
                    alExdTargetPortInfo.add(exdTargetPortInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdTargetPortInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // The ordering comes from SJmoExdTargetPortInfo's compareTo. Equal elements keep their
            // relative order because Collections.sort is stable.
            Collections.sort(alExdTargetPortInfo);
            return alExdTargetPortInfo;
        }

        //EXDTargetPortクラスの配列がnullの場合
        else {
            // Thrown only when the array reference itself is null. An empty array still returns an
            // empty list.
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdTargetPortInfo"
            );
        }

    }

    /**
     * 【説明】
     *    引数にセットされたEXDPhysicalPathクラスの配列より
     *    SJmoExdPhysicalPathInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdPhysicalPathData
     *            外部ディスク物理パス情報を格納したRMIデータ
     *               （EXDPhysicalPathクラスの配列）
     *
     * @return SJmoExdPhysicalPathInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdPhysicalPathInfo(EXDPhysicalPath[] rmiExdPhysicalPathData)
        throws SJmoException {

        ArrayList alExdPhysicalPath = new ArrayList();
        SJmoExdPhysicalPathInfo exdPhysicalPathInf = null;

        // A null array goes to the else branch and throws. An empty array skips the loop and
        // returns an empty, sorted list.
        if(null != rmiExdPhysicalPathData) {
            for (int iIdxCnt = 0; iIdxCnt < rmiExdPhysicalPathData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdPhysicalPathData[iIdxCnt]) {
                    // One wrapper is created per non-null physical path.
                    exdPhysicalPathInf = new SJmoExdPhysicalPathInfo(rmiExdPhysicalPathData[iIdxCnt]);
                    alExdPhysicalPath.add(exdPhysicalPathInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdPhysicalPathInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // Sorted in place before returning, so the caller gets the list in natural order.
            Collections.sort(alExdPhysicalPath);
            return alExdPhysicalPath;
        }

        //EXDPhysicalPathクラスの配列がnullの場合
        else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdPhysicalPathInfo"
            );
        }

    }

    /**
     * 【説明】
     *    引数にセットされたEXDPathGroupクラスの配列より
     *    SJmoExdPathGroupInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdPathGroupData
     *            外部ディスクパスグループ情報を格納したRMIデータ
     *               （EXDPathGroupクラスの配列）
     *
     * @return SJmoExdPathGroupInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdPathGroupInfo(EXDPathGroup[] rmiExdPathGroupData)
        throws SJmoException {

        ArrayList alExdPathGroupInfo = new ArrayList();
        SJmoExdPathGroupInfo exdPathGroupInf = null;

        if(null != rmiExdPathGroupData) {
            for (int iIdxCnt = 0; iIdxCnt < rmiExdPathGroupData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdPathGroupData[iIdxCnt]) {
                    // One wrapper is created per non-null path group. getVolumeSizeOfExdSubsystem
                    // later sums these wrappers through getLVolumeSize.
                    exdPathGroupInf = new SJmoExdPathGroupInfo(rmiExdPathGroupData[iIdxCnt]);
                    alExdPathGroupInfo.add(exdPathGroupInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdPathGroupInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // The ordering follows SJmoExdPathGroupInfo's compareTo.
            Collections.sort(alExdPathGroupInfo);
            return alExdPathGroupInfo;
        }

        //EXDPathGroupクラスの配列がnullの場合
        else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdPathGroupInfo"
            );
        }

    }

    /**
     * 【説明】
     *    引数にセットされたEXDExternalVolumeクラスの配列より
     *    SJmoExdVolumeInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdVolumeData
     *            外部ボリューム情報を格納したRMIデータ
     *               （EXDExternalVolumeクラスの配列）
     *
     * @return SJmoExdVolumeInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdVolumeInfo(EXDExternalVolume[] rmiExdVolumeData)
        throws SJmoException {

        ArrayList alExdVolume = new ArrayList();
        SJmoExdVolumeInfo exdVolInf = null;

        if(null != rmiExdVolumeData) {
            for (int iIdxCnt = 0; iIdxCnt < rmiExdVolumeData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdVolumeData[iIdxCnt]) {
                    // Each non-null EXDExternalVolume is wrapped. getVolumeSizeOfPathGroup reads
                    // its size back through getRmiExdVolumeInfo.
                    exdVolInf = new SJmoExdVolumeInfo(rmiExdVolumeData[iIdxCnt]);
                    alExdVolume.add(exdVolInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdVolumeInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // Null array elements are never added, so sorting meets no nulls.
            Collections.sort(alExdVolume);
            return alExdVolume;
        }

        //EXDExternalVolumeクラスの配列がnullの場合
        else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdVolumeInfo"
            );
        }

    }

    /**
     * 【説明】
     * 引数にセットされたEXDPathStatusクラスの配列より
     * SJmoExdPathStatusInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdPathStatData
     *            外部ディスクパスステータス情報を格納したRMIデータ
     *            （EXDPathStatusクラスの配列）
     *
     * @return SJmoExdPathStatusInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdPathStatusInfo(EXDPathStatus[] rmiExdPathStatData)
        throws SJmoException {

        ArrayList alExdPathStat = new ArrayList();
        SJmoExdPathStatusInfo exdPathStatInf = null;

        if(null != rmiExdPathStatData) {
            for (int iIdxCnt = 0; iIdxCnt < rmiExdPathStatData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdPathStatData[iIdxCnt]) {
                    // Converts each non-null path status entry. Skipped indexes are logged under
                    // makeAlExdPathStatusInfo.
                    exdPathStatInf = new SJmoExdPathStatusInfo(rmiExdPathStatData[iIdxCnt]);
                    alExdPathStat.add(exdPathStatInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdPathStatusInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // Sorted by SJmoExdPathStatusInfo's natural order before returning.
            Collections.sort(alExdPathStat);
            return alExdPathStat;
        }

        //EXDPathStatusの配列がnullの場合
        else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdPathStatusInfo"
            );
        }

    }

    /**
     * 【説明】
     * 引数にセットされたEXDStatusクラスの配列より
     * SJmoExdStatusInfoクラスのみが格納されたArrayListを生成する。
     *
     * @param rmiExdStatData
     *            外部ディスクステータス情報を格納したRMIデータ
     *            （EXDStatusクラスの配列）
     *
     * @return SJmoExdStatusInfoクラスのArrayList
     *
     * @throws SJmoException
     */
    public static ArrayList makeAlExdStatusInfo(EXDStatus[] rmiExdStatData)
        throws SJmoException {

        ArrayList alExdStat = new ArrayList();
        SJmoExdStatusInfo exdStatInf = null;

        if(null != rmiExdStatData) {
            for (int iIdxCnt = 0; iIdxCnt < rmiExdStatData.length; iIdxCnt++) {
                //配列要素が正常な場合
                if(null != rmiExdStatData[iIdxCnt]) {
                    // Converts each non-null status entry. An array of only nulls gives an empty
                    // list and one log line per element.
                    exdStatInf = new SJmoExdStatusInfo(rmiExdStatData[iIdxCnt]);
                    alExdStat.add(exdStatInf);
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "makeAlExdStatusInfo",
                        "The array element is illigal. Array element number = [" + iIdxCnt + "]");
                }
            }

            // The sort depends on SJmoExdStatusInfo being Comparable.
            Collections.sort(alExdStat);
            return alExdStat;
        }

        //EXDStatusの配列がnullの場合
        else {
            throw SJmoUtility.getException(
                    201,
                    23,
                    107002,
                    "SJmoExdUtility",
                    "makeAlExdStatusInfo"
            );
        }

    }

    /**
     * 【説明】
     * パスグループ配下のボリューム（論理ボリューム）の容量の総和を返す。
     *
     * @param exdVolPathGrp
     *            パスグループ配下のボリューム情報
     *            （SJmoExdVolumeInfoOnPathGroupクラス）
     *
     * @return 容量の総和
     */
    public static long getVolumeSizeOfPathGroup(SJmoExdVolumeInfoOnPathGroup exdVolPathGrp){
        ArrayList alExdVol;
        SJmoExdVolumeInfo exdVol;
        // The running total starts at 0, so a null volume list or one with no usable entries gives
        // 0.
        long lVolumeSize = 0;

        // exdVolPathGrp itself is dereferenced without a check, so it must be non-null. Only its
        // volume list is checked.
        alExdVol = exdVolPathGrp.getAlExdVolumeInfo();
        if (null != alExdVol) {
            for (int iAlCnt = 0; iAlCnt < alExdVol.size(); iAlCnt++){
                //配列要素が正常な場合
                if(null != alExdVol.get(iAlCnt) && alExdVol.get(iAlCnt) instanceof SJmoExdVolumeInfo) {
                    exdVol = (SJmoExdVolumeInfo)alExdVol.get(iAlCnt);
                    // Both the RMI volume object and its external device info must exist before
                    // the size is read. A volume missing either is logged and counted as zero.
                    if (null != exdVol.getRmiExdVolumeInfo() && null != exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo()) {
                        // Example: volumes of sizes 100 and 250 plus one with no device info give
                        // 100 + 250 = 350.
                        lVolumeSize = lVolumeSize + exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo().getVolumeSize();
                    }
                    else {
                        SJmoUtility.putLogDetail("SJmoExdUtility", "getVolumeSizeOfPathGroup",
                            "The RMI object is illegal. The array element is illigal. Array element number = [" + iAlCnt + "]");
                    }
                }
                //配列要素が不正な場合
                else {
                    SJmoUtility.putLogDetail("SJmoExdUtility", "getVolumeSizeOfPathGroup",
                        "The array element is illigal. Array element number = [" + iAlCnt + "]");
                }
            }

        }
        else {
            //alExdVolがnullの場合
            SJmoUtility.putLogDetail("SJmoExdUtility", "getVolumeSizeOfPathGroup",
                "The alExdVol is illegal.");
        }
        return lVolumeSize;
    }

    /**
     * 【説明】
     * 外部ディスクサブシステム配下のボリューム（外部ボリューム）の容量の総和を返す。
     *
     * @param alPathGrp
     *            外部ディスクサブシステムがもつパスグループ情報
     *            （SJmoExdPathGroupInfoクラスのArrayList）
     *
     * @return 容量の総和
     */
    public static long getVolumeSizeOfExdSubsystem(ArrayList alPathGrp){
        SJmoExdPathGroupInfo exdPathGrp;
        long lVolumeSize = 0;

        // A null list is logged and gives 0 rather than an exception.
        if (null != alPathGrp) {
            for (int iAlCnt = 0; iAlCnt < alPathGrp.size(); iAlCnt++){
                //配列要素が正常な場合
                if(null != alPathGrp.get(iAlCnt) && alPathGrp.get(iAlCnt) instanceof SJmoExdPathGroupInfo) {
                    exdPathGrp = (SJmoExdPathGroupInfo)alPathGrp.get(iAlCnt);
                    // Each group's size comes from getLVolumeSize, not from its volumes. Example:
                    // groups of 300 and 500 give 800.
                    lVolumeSize = lVolumeSize + exdPathGrp.getLVolumeSize();
                }
                //配列要素が不正な場合
                else {
                    // Logs are written under the label getVolumeSizeOfSubsystem, not the method's
                    // own name.
                    SJmoUtility.putLogDetail("SJmoExdUtility", "getVolumeSizeOfSubsystem",
                        "The array element is illigal. Array element number = [" + iAlCnt + "]");
                }
            }

        }
        else {
            //alPathGrpがnullの場合
            SJmoUtility.putLogDetail("SJmoExdUtility", "getVolumeSizeOfSubsystem",
                "The alPathGrpis illegal.");
        }
        return lVolumeSize;
    }
}

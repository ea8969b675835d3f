/*
 * Converts pool-related records into fixed-size arrays where each object sits at the slot given by
 * its own index or pool ID. Callers can then look a pool up by number and find null for pools with
 * no data. The makers for pool detail, pool volume, CLPR, monitor-operation and tiering-policy
 * data each wrap one input element per slot. The two grouping methods take arrays already built
 * this way and bundle relations per pool, so makeAlPoolDetail and makeSnapshotVvolRelationList
 * must run before makeSnapshotVvolRelationByPoolList. Null input arrays lead to an exception from
 * SJmoUtility.getException, except poolDtl in makePoolHDPRelationbyPool, which may be null; null
 * elements inside an array are skipped.
 */
package lanvivan.sn2.model.data.util;

import lanvivan.common.Robj_interface_POOLInfoDetail5;
import lanvivan.serverux.dataimpl.POOLInfoDetail5;
import lanvivan.serverux.dataimpl.POOLgetPbTSMMonitorOperationInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetTieringPolicy;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolCLPRInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.group.SJmoSnapshotVvolRelationByPool;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * プールに関するユーティリティクラス
 * 
 */
public class SJmoPoolUtility
{

    /**
     * コンストラクタ
     */
    public SJmoPoolUtility()
    {
        super();
    }

    /**
     * プール詳細オブジェクト作成
     * 
     * @param rmiData
     *            Robj_interface_POOLInfoDetail5[]
     * @return SJmoDataIndex_IF[] POOLInfoDetail5からプール詳細オブジェクトを生成し、プールのインデックス位置に格納。
     */
    public static SJmoDataIndex_IF[] makeAlPoolDetail(Robj_interface_POOLInfoDetail5[] rmiData)
            throws SJmoException
    {
        // The result is MAX_POOL_LDKC long whatever rmiData's length is. Each detail's getIndex()
        // picks its slot, so input order does not matter, and pools with no element stay null.
        SJmoDataIndex_IF[] poolDtl = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_POOL_LDKC];

        if (null != rmiData)
        {
            for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++)
            {
                if (null != rmiData[iObjCnt])
                {
                    // The cast through Object turns the interface-typed element into the
                    // POOLInfoDetail5 implementation the constructor takes; an element of another
                    // class fails here with ClassCastException.
                    SJmoPoolDetail poolTmp = new SJmoPoolDetail((POOLInfoDetail5)(Object)rmiData[iObjCnt]);

                    // If two elements report the same index, the later one replaces the earlier
                    // one.
                    poolDtl[poolTmp.getIndex()] = poolTmp;
                }
                else
                {
                    // A null element is logged with its position and skipped, so one bad entry
                    // does not abort the whole conversion.
                    SJmoUtility.putLog("The array element is illegal. Array element number = ["
                            + iObjCnt + "] : " + "makeAlPoolDetail");
                }
            }
            return poolDtl;
        }
        else
        {
            // A null array is an error rather than an empty result, so a missing response never
            // turns into an all-null pool table.
            throw SJmoUtility.getException(201, 23, 107000, SJmoPoolUtility.class
                    .getSimpleName(), "makeAlPoolDetail");
        }
    }

    /**
     * プール構成ボリューム情報オブジェクト作成
     * 
     * @param rmipoolVolData
     *            POOLgetPoolVolInfo[]
     * @return SJmoDataIndex_IF[] POOLgetPoolVolInfoからプール構成ボリューム情報オブジェクトを生成。
     */
    public static SJmoDataIndex_IF[] makePoolIDInfo(POOLgetPoolVolInfo[] rmipoolVolData)
            throws SJmoException
    {

        // Same slot rule as makeAlPoolDetail, with SJmoPoolVolDetail.getIndex() choosing the
        // position, but null elements here are skipped without a log entry.
        SJmoDataIndex_IF[] poolInf = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_POOL_LDKC];
        if (null != rmipoolVolData)
        {
            for (int iObjCnt = 0; iObjCnt < rmipoolVolData.length; iObjCnt++)
            {
                if (null != rmipoolVolData[iObjCnt])
                {
                    SJmoPoolVolDetail tmp = new SJmoPoolVolDetail(rmipoolVolData[iObjCnt]);
                    poolInf[tmp.getIndex()] = tmp;
                }
            }
            return poolInf;
        }
        else
        {
            SJmoUtility
                    .putLog("makeDPVolInfoERROR The INPRAM rmipoolVolData=NULLl");
            // The log line is written first, then the method and parameter names are passed as the
            // exception's two detail strings.
            throw SJmoUtility.getException(201, 23, 107000, "makePoolIDInfo", "rmipoolVolData");
        }
    }

    /**
     * プール CLPR情報オブジェクト作成
     * 
     * @param rmipoolClprData
     *            POOLgetPoolCLPRInfo[]
     * @return SJmoDataIndex_IF[] POOLgetPoolCLPRInfoからプール CLPR情報オブジェクトを生成。
     */
    public static SJmoDataIndex_IF[] makePoolCLPRInfo(POOLgetPoolCLPRInfo[] rmipoolClprData)
            throws SJmoException
    {

        // Built like makePoolIDInfo: each CLPR record goes to the slot given by its own
        // getIndex(), and a later record with the same index overwrites an earlier one.
        SJmoDataIndex_IF[] clprinf = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_POOL_LDKC];
        if (null != rmipoolClprData)
        {
            for (int iObjCnt = 0; iObjCnt < rmipoolClprData.length; iObjCnt++)
            {
                if (null != rmipoolClprData[iObjCnt])
                {
                    SJmoPoolCLPRInfo tmp = new SJmoPoolCLPRInfo(rmipoolClprData[iObjCnt]);
                    clprinf[tmp.getIndex()] = tmp;
                }
            }
            return clprinf;
        }
        else
        {
            SJmoUtility
                    .putLog("makePoolCLPRInfoERROR The INPRAM rmipoolClprData=NULLl");
            throw SJmoUtility.getException(201, 23, 107000, "makePoolCLPRInfo", "rmipoolClprData");
        }
    }

    /**
     * プール別HDPリレーション オブジェクト作成
     * 
     * @param hdpRel
     *            HDPリレーション
     * @param poolDtl
     *            プール詳細
     * @return SJmoDataIndex_IF[] HDPリレーションをプールIDごとにまとめたオブジェクトを生成。
     */
    public static SJmoDataIndex_IF[] makePoolHDPRelationbyPool(SJmoDataIndex_IF[] hdpRel,
            SJmoDataIndex_IF[] poolDtl) throws SJmoException
    {
        // One holder per pool ID; each pool's HDP relations are collected into the holder at that
        // ID.
        SJmoDataIndex_IF[] poolRel = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_POOL_LDKC];

        // Holders are pre-created for every pool present in poolDtl, so those pools get an empty
        // holder even with no relations. This step is skipped when poolDtl is null or not exactly
        // MAX_POOL_LDKC long, and holders are then made only on demand below.
        if (null != poolDtl && poolDtl.length == poolRel.length)
        {
            for (int iDtl = 0; iDtl < poolDtl.length; iDtl++)
            {
                if (null != poolDtl[iDtl])
                {
                    SJmoHDPRelationByPool tmpByPool = new SJmoHDPRelationByPool();
                    tmpByPool.setPoolId(iDtl);
                    poolRel[iDtl] = tmpByPool;
                }
            }
        }
        if (null != hdpRel)
        {
            for (int iObjCnt = 0; iObjCnt < hdpRel.length; iObjCnt++)
            {
                if (null != hdpRel[iObjCnt])
                {
                    // Elements must be SJmoHDPRelation instances, otherwise this cast throws
                    // ClassCastException.
                    SJmoHDPRelation relTemp = (SJmoHDPRelation)hdpRel[iObjCnt];

                    // Pool IDs outside 0 to MAX_POOL_LDKC-1 are dropped silently by the range
                    // check. For example, relations with pool IDs 3, 3 and 5 leave two relations
                    // in poolRel[3] and one in poolRel[5], while one with ID -1 is ignored.
                    int iPoolID = relTemp.getIPoolId();

                    // プールIDの範囲チェック
                    if (0 <= iPoolID && iPoolID < SJmoDataMacro_IF.MAX_POOL_LDKC)
                    {
                        // プールのリレーションが存在しない場合
                        if (null == poolRel[iPoolID])
                        {
                            // 新しいオブジェクトとして追加する
                            poolRel[iPoolID] = new SJmoHDPRelationByPool();
                            ((SJmoHDPRelationByPool)poolRel[iPoolID])
                                    .setPoolId((short)iPoolID);
                        }

                        // HDPリレーション設定
                        ((SJmoHDPRelationByPool)poolRel[iPoolID]).addHdpRel(relTemp);
                    }
                }
            }
            // The grouped array is returned only for a non-null hdpRel; holders pre-created from
            // poolDtl are lost when hdpRel is null because the exception is thrown instead.
            return poolRel;
        }
        else
        {
            SJmoUtility
                    .putLog("makePoolHDPRelationbyPool The INPRAM hdpRel=NULLl");
            throw SJmoUtility.getException(201, 23, 107000, "makePoolHDPRelationbyPool", "hdpRel");
        }
    }

    /**
     * Builds per-pool monitor-operation records. Unlike the other makers, this one takes the slot
     * from getPoolId() rather than getIndex(), and a null array throws after logging.
     */
    public static SJmoDataIndex_IF[] makePbTSMMonitorOperationInfo(
            POOLgetPbTSMMonitorOperationInfo[] rmiPbTSMMonData) throws SJmoException
    {
        SJmoDataIndex_IF[] moninf = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_POOL_LDKC];
        if (null != rmiPbTSMMonData)
        {
            for (int iObjCnt = 0; iObjCnt < rmiPbTSMMonData.length; iObjCnt++)
            {
                if (null != rmiPbTSMMonData[iObjCnt])
                {
                    SJmoPbTSMMonitorOperationInfo tmp = new SJmoPbTSMMonitorOperationInfo(
                            rmiPbTSMMonData[iObjCnt]);
                    // A later record for the same pool ID overwrites an earlier one.
                    moninf[tmp.getPoolId()] = tmp;
                }
            }
            return moninf;
        }
        else
        {
            SJmoUtility
                    .putLog("makePbTSMMonitorOperationInfoERROR The INPRAM rmiPbTSMMonData=NULLl");
            throw SJmoUtility.getException(201, 23, 107000, "makePbTSMMonitoroperationInfo",
                    "rmiPbTSMMonData");
        }
    }

    /**
     * QS V-VOLリレーション リスト オブジェクト作成
     * 
     * @param pairInfoMgr
     *            ローカルレプリケーションペア情報マネージャ
     * @return LDEVのインデックス位置にV-VOLのペア情報を格納した配列
     */
    public static SJmoDataIndex_IF[] makeSnapshotVvolRelationList(
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr) throws SJmoException
    {
        // Sized to MAX_EQIP_LDEV_LDKC, with one slot per LDEV number rather than per pool.
        SJmoDataIndex_IF[] qsVvolRelList = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

        if (null != pairInfoMgr)
        {
            // Every LDEV number in range is asked of the manager, so the loop runs
            // MAX_EQIP_LDEV_LDKC times however few pairs exist.
            for (int iLdevCnt = 0; iLdevCnt < qsVvolRelList.length; iLdevCnt++)
            {
                SJmoLocalReplicationPairVolInfo pairInfo = pairInfoMgr
                        .getLocalReplicationPairVolInfo(iLdevCnt);
                // 存在のチェック
                if (null != pairInfo && pairInfo.isVolPos(8388608))
                {
                    // Only pairs that pass the isVolPos check with the fixed value are kept. Each
                    // one is stored at the slot from its own getIndex().
                    qsVvolRelList[pairInfo.getIndex()] = pairInfo;
                }
            }
        }
        else
        {
            // A null manager throws. Otherwise the return after the if/else hands back the array,
            // which may be entirely null.
            throw SJmoUtility.getException(201, 23, 107000, SJmoPoolUtility.class
                    .getSimpleName(), "makeSnapshotVvolRelationList");
        }

        return qsVvolRelList;
    }

    /**
     * プール別QS V-VOLリレーション オブジェクト作成
     * 
     * @param poolDtlList
     *            プール詳細
     * @param qsVvolRelList
     *            V-VOLリレーション
     * @return V-VOLリレーションをプールIDごとにまとめた配列
     */
    public static SJmoDataIndex_IF[] makeSnapshotVvolRelationByPoolList(
            SJmoDataIndex_IF[] poolDtlList, SJmoDataIndex_IF[] qsVvolRelList)
            throws SJmoException
    {
        // Holders are created only for pools whose kind is 1 or 8, at the slot of their pool ID.
        SJmoDataIndex_IF[] qsVvolRelByPoolList = new SJmoDataIndex_IF[SJmoDataMacro_IF.MAX_POOL_LDKC];

        // poolDtlList must be exactly MAX_POOL_LDKC long because the loop below reads it at every
        // pool ID; qsVvolRelList may have any length.
        if (null == poolDtlList || null == qsVvolRelList
                || poolDtlList.length != SJmoDataMacro_IF.MAX_POOL_LDKC)
        {
            throw SJmoUtility.getException(201, 23, 107000, SJmoPoolUtility.class
                    .getSimpleName(), "makeSnapshotVvolRelationByPool poolDtlList or qsVvolRelList is null");
        }

        // プール種別が1または8であればプールIDでリスト化
        for (int iPoolCnt = 0; iPoolCnt < qsVvolRelByPoolList.length; iPoolCnt++)
        {
            // Elements of poolDtlList are cast to SJmoPoolDetail, so the array is expected from
            // makeAlPoolDetail.
            if (null != poolDtlList[iPoolCnt]
                    && (((SJmoPoolDetail)poolDtlList[iPoolCnt]).getPoolKind() == 1 || ((SJmoPoolDetail)poolDtlList[iPoolCnt])
                            .getPoolKind() == 8))
            {
                SJmoSnapshotVvolRelationByPool relByPool = new SJmoSnapshotVvolRelationByPool();
                relByPool.setPoolId(iPoolCnt);
                qsVvolRelByPoolList[iPoolCnt] = relByPool;
            }
        }

        // ペア情報から、プール別リレーションを作成
        for (int iLdevCnt = 0; iLdevCnt < qsVvolRelList.length; iLdevCnt++)
        {
            if (null != qsVvolRelList[iLdevCnt])
            {
                // Non-null entries are cast to SJmoLocalReplicationPairVolInfo, matching the
                // output of makeSnapshotVvolRelationList.
                SJmoLocalReplicationPairVolInfo localPairInf = (SJmoLocalReplicationPairVolInfo)qsVvolRelList[iLdevCnt];
                // Each pair is filed under the pool ID from getISVolPoolId(). A pair whose pool
                // has no holder, because the pool is absent or of another kind, is logged and
                // dropped.
                if (null != qsVvolRelByPoolList[localPairInf.getISVolPoolId()])
                {
                    ((SJmoSnapshotVvolRelationByPool)qsVvolRelByPoolList[localPairInf
                            .getISVolPoolId()]).getAlSnapshotVvolInfo().add(localPairInf);
                }
                else
                {
                    SJmoUtility.putLogDetail(SJmoPoolUtility.class.getSimpleName(),
                            "makeSnapshotVvolRelationByPool", "ByPool = null"
                                    + qsVvolRelByPoolList[((SJmoLocalReplicationPairVolInfo)qsVvolRelList[iLdevCnt])
                                            .getISVolPoolId()]);
                }
            }
        }

        // Holders for kind 1 or 8 pools are returned even when they received no pairs, while other
        // pool slots stay null.
        return qsVvolRelByPoolList;
    }

    /**
     * ティア管理ポリシーのオブジェクト作成
     * 
     * @param rmiData
     *            POOLgetTieringPolicy[]
     * @return SJmoDataIndex_IF[] POOLgetTieringPolicyからティア管理ポリシーのオブジェクトを生成。
     * @throws SJmoException
     */
    public static SJmoDataIndex_IF[] makePoolTieringPolicy(POOLgetTieringPolicy[] rmiData)
    {
        // This array has 4096 slots rather than MAX_POOL_LDKC; each policy goes to the slot from
        // its getIndex().
        SJmoDataIndex_IF[] policyData = new SJmoDataIndex_IF[4096];

        if (rmiData == null)
        {
            // The null check comes before the loop, so a missing array throws before any element
            // is read.
            throw SJmoUtility.getException(201, 23, 107000, SJmoPoolUtility.class
                .getSimpleName(), "makePoolTieringPolicy");
        }

        for (int iObjCnt = 0; iObjCnt < rmiData.length; iObjCnt++)
        {
            if ((rmiData[iObjCnt] == null))
            {
                // Null elements are logged with their position and skipped, as in
                // makeAlPoolDetail.
                SJmoUtility.putLog("The array element is illegal. Array element number = ["
                    + iObjCnt + "] : makePoolTieringPolicy");
            }
            else
            {
                SJmoPoolTieringPolicy tierPolicy = new SJmoPoolTieringPolicy(rmiData[iObjCnt]);
                policyData[tierPolicy.getIndex()] = tierPolicy;
            }
        }

        return policyData;
    }
}

/*
 * Collects Universal Replicator pair information for open and mainframe volumes and stores it in
 * the model along with a summary object. getRmiData records the CU list and refreshes the volume
 * position bitmaps. It then selects top-volume LDEVs whose bitmap marks a UR pair or a URMF pair,
 * and requests each group through getRmiDataPairInfo in batches of at most 2048. The first batch
 * fetched also supplies rmiURSummary; if both groups are empty, one extra request for a single
 * LDEV is made only to obtain that summary. setModelData passes the combined list, m_CUIndex,
 * volPosInf and the summary to the data manager, so it depends on getRmiData having run first on
 * the same instance.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_IN;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_OUT;
import lanvivan.serverux.dataimpl.RJiInputHurPairParam;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * UR・URMペア情報を更新するクラスです。
 * 本クラス呼び出し前のボリューム状態解析
 * (SJmoDataUpDateByPairVolInf.getVolPosInf())結果より UR(UR・URM)ペア情報を持つボリュームの情報取得を行います。
 * (予め、LdevDetailsの情報も取得していないとエラーとなる。)
 */

public class SJmoUniversalReplicatorPairUpdate extends SJmoDataUpDateByPairVolInf {
    
    /**
     * Data object from the first batch fetched during getRmiData, kept for setModelData. It is not
     * cleared at the start of getRmiData, so when no request is made at all it keeps its earlier
     * value.
     */
    private RJiHURgetPairsInfo rmiURSummary = null;
    
    /**
     * UR-Pair情報を取得します。
     * @exception SJmoException
     * @return Object retRmi
     * @throws SJmoException
     * @see lanvivan.sn2.model.update.SJmoDataUpdate#getRmiData()
     */
    @Override
    protected Object getRmiData() throws SJmoException {

        // rmiURData and rmiURMFData start as empty lists, so a group with no LDEVs simply
        // contributes nothing to retRmi.
        ArrayList retRmi = new ArrayList();
        ArrayList rmiURData = new ArrayList();
        ArrayList rmiURMFData = new ArrayList();
        // Both the CU list and the bitmaps must be in place before the two selection helpers run,
        // since they read m_CUIndex and volPosInf.
        this.m_CUIndex = this.getDiffCuIndex();
        
        super.getVolPosInf();
        
        // rmiURSummary取得フラグ(最初のgetPairsInfoの結果のみ使用する)。
        boolean bSummary = true;
        
        // Neither helper returns null. Each throws when the LDEV details or the CU list are
        // missing.
        ArrayList<RJiLDEVIndex> alURPairLdevIndex = this.getNeedOpenLdevIndex();
        ArrayList<RJiLDEVIndex> alURMFPairLdevIndex = this.getNeedMfLdevIndex();

        if( alURPairLdevIndex != null && alURPairLdevIndex.size() != 0 ) {
            // Open pairs are requested with PP 1 and mainframe pairs with PP 0. Clearing bSummary
            // after the first request means only that request captures the summary.
            rmiURData = this.getRmiDataPairInfo( alURPairLdevIndex.toArray( new RJiLDEVIndex[alURPairLdevIndex.size()] ), (short) 1, bSummary );
            bSummary = false;
        }
        if( alURMFPairLdevIndex != null && alURMFPairLdevIndex.size() != 0 ) {
            rmiURMFData = this.getRmiDataPairInfo( alURMFPairLdevIndex.toArray( new RJiLDEVIndex[alURMFPairLdevIndex.size()] ), (short) 0, bSummary );
            bSummary = false;
        }
        // Open results come first, then mainframe results, with no sorting.
        if( rmiURData != null && rmiURMFData != null) {
            retRmi.addAll( rmiURData );
            retRmi.addAll( rmiURMFData );
            
            // URSummaryが未取得の場合、最初に見つかったLDEVでgetPairsInfoを呼び出して取得する。
            if( bSummary )
            {
                // Reached only when both groups were empty. The first non-null detail record in
                // array order is used, whatever CU it belongs to. Its pair list is discarded, and
                // only the summary it stores in rmiURSummary is kept.
                SJmoDataIndex_IF[] ldevDetail = (SJmoDataIndex_IF[]) m_DataMgr.getCloneHash().get( SJmoGetLdevDetail.class.getName() );
                
                for ( SJmoDataIndex_IF getLdevDtl : ldevDetail )
                {
                    if( getLdevDtl == null )
                    {
                        continue;
                    }
                    
                    SJmoLdevDetail ldevDtl = (SJmoLdevDetail)getLdevDtl;

                    RJiLDEVIndex[] ldevindex = new RJiLDEVIndex[1];
                    ldevindex[0] = new RJiLDEVIndex();
                    // LDKC is fixed at 0, matching how the selection helpers build their indices.
                    ldevindex[0].setLDEVIndex( (short) 0, ldevDtl.getSCu(), ldevDtl.getSLdev() );
                    getRmiDataPairInfo( ldevindex, (short) 0, bSummary );
                    bSummary = false;
                    // The loop stops after the first usable record, so at most one fallback
                    // request is made.
                    break;
                }
            }
            return retRmi;
        } else {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getRmi:rmiURData or rmiURMFData is null";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorPairUpdate",
                    "getRmiData" );
        }
    }

    /**
     * 取得データをModelDataにセットするメソッドです。
     * @param <br>SJmoModelDataMgr dataMgr
     * @param <br>Object objRmi
     * @exception SJmoException
     * @return boolean bRet
     */
    @Override
    protected boolean setModelData(final SJmoModelDataMgr dataMgr, final Object objRmi) throws SJmoException {
        boolean bRet = true;
        // Only the list type is checked here, not the element type.
        @SuppressWarnings("unchecked")
        final ArrayList<RJiHURget1PairInfo> rmiPairInfoList = (objRmi instanceof ArrayList)
                ? (ArrayList<RJiHURget1PairInfo>) objRmi
                : null;
        // Null or non-list input ends in an exception. Otherwise the method always returns true.
        if (rmiPairInfoList == null) {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]setModelData:objRmi not cast ArrayList";
            this.putLog(this.m_strLog);
            throw this.throwExp("SJmoUniversalReplicatorPairUpdate", "setModelData");
        }

        // The pair list is stored before the summary. Both calls use state left by getRmiData:
        // m_CUIndex, volPosInf and rmiURSummary.
        dataMgr.setRenewUniversalReplicatorPairVolInfo(rmiPairInfoList, this.m_CUIndex, this.volPosInf);
        dataMgr.setRenewUniversalReplicatorSummary(this.rmiURSummary);
        return bRet;
    }

    /**
     * 全ボリューム中でURペア情報を持つトップボリュームの
     * LDEVインデックス群を返します。
     */
    private ArrayList<RJiLDEVIndex> getNeedOpenLdevIndex() {
        
        // Filled in CU order and then slot order. It stays empty when no slot qualifies.
        final ArrayList<RJiLDEVIndex> alPairInfLdevIndex = new ArrayList<RJiLDEVIndex>();

        // The LDEV detail array comes from the data manager's clone hash. A missing entry or an
        // unset CU list is logged and thrown, so details must be loaded before this update.
        Object objLdevDtl = this.m_DataMgr.getCloneHash().get( SJmoGetLdevDetail.class.getName() );
        
        if( objLdevDtl == null || this.m_CUIndex == null )
        {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getNeedOpenLdevIndex:objLdevDtl or m_CUIndex is null";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorPairUpdate", "getNeedOpenLdevIndex" );
        }
        
        // An entry of any other type is rejected the same way.
        if( !( objLdevDtl instanceof SJmoDataIndex_IF[] )) {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getNeedOpenLdevIndex:objLdevDtl not cast SJmoDataIndex_IF[]";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorPairUpdate",
                    "getNeedOpenLdevIndex" );
        }
        
        SJmoDataIndex_IF ldevDetail[] = (SJmoDataIndex_IF[]) objLdevDtl;
        
        //########################################
        // 取得対象となるLdevIndexを抽出
        //########################################
        for( int iCuCnt = 0; iCuCnt < this.m_CUIndex.length; iCuCnt++ )
        {
            RJiCUIndex cuIndex = this.m_CUIndex[ iCuCnt ];
            //########################################
            // LDEV分のループ
            //########################################
            for ( int iLdevCnt = 0; iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU; iLdevCnt++ )
            {
                // 全Ldevに対してループをする。
                int iLdevIndex = SJmoLdevUtility.getLdevIndex( (short) 0, cuIndex.getSCU(), (short) iLdevCnt );
                // The linear index from getLdevIndex (LDKC 0, CU, slot) addresses both the
                // position bitmap and the detail array.
                int iVolPosinfo = volPosInf.getIVolPosBitMap( iLdevIndex );
                // isURPair decides from the bitmap alone. The top-volume check below applies only
                // to slots that pass it.
                if( SJmoRemoteReplicationUtility.isURPair( iVolPosinfo ))
                {
                    RJiLDEVIndex ldldx = new RJiLDEVIndex();
                    // Unlike the TrueCopy selection, the index is built from LDKC 0 and the loop's
                    // CU and slot, not from the detail record.
                    ldldx.setLDEVIndex( (short) 0, cuIndex.getSCU(), (short) iLdevCnt );
                    // Slots without a detail record, or whose record is not a top volume, are
                    // skipped.
                    if( ldevDetail[ iLdevIndex ] != null && SJmoLdevUtility.isTopVolume((SJmoLdevDetail)ldevDetail[iLdevIndex]))
                    {
                        alPairInfLdevIndex.add( ldldx );
                    }
                } 
            }
        }

        return alPairInfLdevIndex;

    }

    /**
     * 全ボリューム中でURMFペア情報を持つトップボリュームの
     * LDEVインデックス群を返します。
     */
    private ArrayList<RJiLDEVIndex> getNeedMfLdevIndex() {
        
        final ArrayList<RJiLDEVIndex> alPairInfLdevIndex = new ArrayList<RJiLDEVIndex>();

        // Same lookup and validation as getNeedOpenLdevIndex, with its own method name in the log.
        Object objLdevDtl = this.m_DataMgr.getCloneHash().get( SJmoGetLdevDetail.class.getName() );
        
        if( objLdevDtl == null || this.m_CUIndex == null )
        {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getNeedMfLdevIndex:objLdevDtl or m_CUIndex is null";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorPairUpdate", "getNeedMfLdevIndex" );
        }
        
        if( !( objLdevDtl instanceof SJmoDataIndex_IF[] )) {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getNeedMfLdevIndex:objLdevDtl not cast SJmoDataIndex_IF[]";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorPairUpdate",
                    "getNeedMfLdevIndex" );
        }
        
        SJmoDataIndex_IF ldevDetail[] = (SJmoDataIndex_IF[]) objLdevDtl;
        
        //########################################
        // 取得対象となるLdevIndexを抽出
        //########################################
        for( int iCuCnt = 0; iCuCnt < this.m_CUIndex.length; iCuCnt++ )
        {
            RJiCUIndex cuIndex = this.m_CUIndex[ iCuCnt ];
            //########################################
            // LDEV分のループ
            //########################################
            for ( int iLdevCnt = 0; iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU; iLdevCnt++ )
            {
                // 全Ldevに対してループをする。
                int iLdevIndex = SJmoLdevUtility.getLdevIndex( (short) 0, cuIndex.getSCU(), (short) iLdevCnt );
                int iVolPosinfo = volPosInf.getIVolPosBitMap( iLdevIndex );
                // The walk matches getNeedOpenLdevIndex except that slots are chosen by
                // isURMFPair.
                if( SJmoRemoteReplicationUtility.isURMFPair( iVolPosinfo ))
                {
                    RJiLDEVIndex ldldx = new RJiLDEVIndex();
                    ldldx.setLDEVIndex( (short) 0, cuIndex.getSCU(), (short) iLdevCnt );
                    if( ldevDetail[ iLdevIndex ] != null && SJmoLdevUtility.isTopVolume((SJmoLdevDetail)ldevDetail[iLdevIndex]))
                    {
                        alPairInfLdevIndex.add( ldldx );
                    }
                } 
            }
        }

        return alPairInfLdevIndex;

    }


    /**
     * 引数のLDEVインデックス群に対して、getPairsInfoを実行し、戻り値から、ペア情報を返す。
     * 内部でループをして、2048を超える場合は2048ずつ取得する。
     * @param <br>RJiLDEVIndex[] alPairLdevIndex → getPairsInfoのLdevIndex
     * @param <br>short　sPP → getPairsInfoのPP
     * @param <br>boolean bSummary → 最初の取得結果をURSummaryとして保持するか
     * @exception SJmoException
     * @return<br>ArrayList<RJiHURget1PairInfo> retRmiList →getPairsInfoで取得したArrayList<RJiHURget1PairInfo>
     */
    private ArrayList<RJiHURget1PairInfo> getRmiDataPairInfo(RJiLDEVIndex[] alPairLdevIndex, short sPP, boolean bSummary) throws SJmoException {
        // Accumulates the pair entries of every batch in request order.
        ArrayList<RJiHURget1PairInfo> retRmiList = new ArrayList<RJiHURget1PairInfo>();
        RJiHURgetPairsInfo_IN input = null;
        RJiHURgetPairsInfo_OUT output = null;
        final int cncZero = 0x0000;
        // Upper bound on the LDEV indices sent in a single getPairsInfo request.
        final int iMaxLdevArrayNum1 = 2048;
        int iLdevIndexSize = cncZero;
        int iGetLdevCnt = cncZero;
        int iStart = cncZero;
        
        // A null array or a PP other than 0 or 1 is rejected. An empty array is allowed: the loop
        // never runs, so an empty list is returned and no summary is captured.
        if( alPairLdevIndex == null || (sPP != 0 && sPP != 1)) {
            this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getRmiDataPairInfo:alPairLdevIndex is null or sPP is Invalid";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoUniversalReplicatorPairUpdate", "getRmiDataPairInfo" );
        }
        
        // One parameter object is reused for every batch; only its LDEV list is replaced between
        // requests.
        RJiInputHurPairParam inPrm = new RJiInputHurPairParam();

        inPrm.setPP( sPP );

        // Worked example with 5000 indices: batches of 2048 from 0, 2048 from 2048 and 904 from
        // 4096. After the third batch, iGetLdevCnt is 5000 and the loop ends.
        while( alPairLdevIndex.length > iGetLdevCnt ) {

            // 最大2048件ずつ取得する。
            int iRemainderIndex = alPairLdevIndex.length - iStart;

            if( iRemainderIndex > iMaxLdevArrayNum1 ) {
                iLdevIndexSize = iMaxLdevArrayNum1;
            } else {
                iLdevIndexSize = iRemainderIndex;
            }

            // The helper receives the full array, the start position and the batch length for this
            // request.
            RJiLDEVIndex[] getPairLdevIndex = SJmoRemoteReplicationUtility.getLdevArrangement( alPairLdevIndex, iStart, iLdevIndexSize );
            
            inPrm.setLDEVs( getPairLdevIndex );
            input = new RJiHURgetPairsInfo_IN( inPrm );
            // The reply is cast to the output type through Object, so a reply of any other type
            // fails with a ClassCastException.
            output = (RJiHURgetPairsInfo_OUT) (Object) this.m_supAgnt.getDataInf( input, false );

            // A null reply or null data object aborts the whole collection, and any batches
            // already gathered are dropped with it.
            if( output == null || output.getDataObject() == null ) {
                this.m_strLog = "[SJmoUniversalReplicatorPairUpdate]getRmi:"
                        + "getRmiDataPairInfo return is null";
                this.putLog( m_strLog );
                throw this.throwExp( "SJmoUniversalReplicatorPairUpdate",
                        "getRmiDataPairInfo" );
            }

            retRmiList.addAll( output.getDataObject().getPairInfo() );

            iGetLdevCnt += iLdevIndexSize;
            // iStart always equals the count fetched so far, so the next batch begins right after
            // this one.
            iStart = iGetLdevCnt;
            
            // Summary情報取得
            if( bSummary )
            {
                // bSummary is a local copy. Clearing it limits the capture to this call's first
                // batch, while the caller keeps its own flag for later calls.
                this.rmiURSummary = (RJiHURgetPairsInfo) output.getDataObject();
                bSummary = false;
            }

        }
        
        // Returned list is never null; it is empty only for an empty input array.
        return retRmiList;
    }

}

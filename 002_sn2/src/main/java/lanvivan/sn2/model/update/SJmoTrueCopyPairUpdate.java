/*
 * Gathers TrueCopy pair summaries for the CUs this update covers and passes them to the model data
 * manager. getRmiData first refreshes the volume position bitmaps through the superclass and
 * stores the CU list in m_CUIndex. It then calls getNeedLdevIndex twice, once with an open mask
 * and once with a mainframe mask, and sends each non-empty LDEV list to the server method
 * getRmcpPair. Both result sets are merged, sorted and wrapped as the single element of the
 * returned list. setModelData unwraps that element and passes it to the model with the same
 * m_CUIndex, so it must run after getRmiData on the same instance.
 */
package lanvivan.sn2.model.update;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * TrueCopyペア(TC・MF)情報を更新するクラスです。
 * 本クラス呼び出し前のボリューム状態解析
 * (SJmoDataUpDateByPairVolInf.getVolPosInf())結果より
 * TC情報を持つボリュームの情報取得を行います。
 * (予め、LdevDetailsの情報も取得していないとエラーとなる。)
 */

public class SJmoTrueCopyPairUpdate extends SJmoDataUpDateByPairVolInf {
    /**
     * TC-Pair情報を取得します。
     * 
     * @exception SJmoException
     * @return ArrayList
     */
    @Override
    protected ArrayList getRmiData() throws SJmoException {
        // Outer list returned to the caller. It only ever holds one element, the merged pair list,
        // which setModelData reads back with get(0).
        ArrayList objRet = new ArrayList();
        RJiLDEVIndex[] rjiLdevIndex = null;
        // Sized for one request of MAX_RC_PAIR_NUM entries. The open and mainframe results
        // together can reach twice that, and the list grows past its initial capacity when needed.
        ArrayList<RMCPget1PairSummary> alTcPairInfList = new ArrayList<RMCPget1PairSummary>(
                SJmoDataMacro_IF.MAX_RC_PAIR_NUM);
        RMCPget1PairSummary[] pairLdevInfList = new RMCPget1PairSummary[0];

        // The bitmaps must be refreshed and m_CUIndex assigned before getNeedLdevIndex runs,
        // because it reads volPosInf and walks m_CUIndex.
        try {
            //########################################
            // Volume位置情報を取得
            //########################################
            super.getVolPosInf();

            //########################################
            // 取得する対象となるCUを列挙
            //########################################
            this.m_CUIndex = this.getDiffCuIndex();

            //########################################
            // MethodInfをセットする
            //########################################
            SJdsMethodInf method = new SJdsMethodInf("getRmcpPair");
            // Parameter types for getRmcpPair are an int followed by the LDEV index array. The
            // same descriptor serves both the open and the mainframe call; only the argument
            // values change.
            Class cls[] = { int.class, Robj_interface_RJiLDEVIndex[].class };

            //########################################
            // OPEN Pairが存在する場合情報を取得
            //########################################
            final int iMaskPairVolPos = 3;
            // Mask 3 sets bits 0 and 1, so an LDEV qualifies when its position bitmap has either
            // bit set. For example, a bitmap of 2 matches and a bitmap of 4 does not. The returned
            // array is never null, so its length can be read directly.
            rjiLdevIndex = this.getNeedLdevIndex( volPosInf, iMaskPairVolPos );

            // Each of the two requests is capped separately at MAX_RC_PAIR_NUM indices. An
            // over-long list aborts the whole update instead of being split into batches.
            if( rjiLdevIndex.length > SJmoDataMacro_IF.MAX_RC_PAIR_NUM ) {
                this.m_strLog = "[SJmoTrueCopyPairUpdate]getRmi:"
                        + "The size of LdevIndex is too large.(OPEN) :"
                        + rjiLdevIndex.length;
                this.putLog( m_strLog );
                throw this.throwExp( "SJmoTrueCopyPairUpdate", "getRmiData" );
            }

            // Pairあり
            if( rjiLdevIndex.length != 0 ) {
                // The open request passes 17 as the int argument, while the mainframe request
                // below passes 16 with the same parameter layout.
                Object obj[] = { 17, rjiLdevIndex };
                method.setInfo( cls, obj, 0 );

                // A null reply counts as a failure and ends the update with an exception, rather
                // than yielding an empty result.
                Object svrInf = this.m_supAgnt.getServerInf( method, false );

                if( svrInf == null ) {
                    this.m_strLog = "[SJmoTrueCopyPairUpdate]getRmi:"
                            + "getDataInf return is [svrInf]null.(OPEN)";
                    this.putLog( m_strLog );
                    throw this.throwExp( "SJmoTrueCopyPairUpdate", "getRmiData" );
                }

                // 結果貯める
                pairLdevInfList = (RMCPget1PairSummary[]) ( (RMCPgetPair) svrInf ).get_PairSummary();
                // Copies the server's array into the shared list so the mainframe results can be
                // appended after it.
                for( int i = 0; i < pairLdevInfList.length; i++ ) {
                    alTcPairInfList.add( pairLdevInfList[i] );
                }
            }

            //########################################
            // M/F Pairが存在する場合情報を取得
            //########################################
            final int iMfMaskVolPos = 96;
            // 96 is 0x60, which is bits 5 and 6. As with the open mask, either bit set in the
            // bitmap selects the LDEV.
            rjiLdevIndex = this.getNeedLdevIndex( volPosInf, iMfMaskVolPos );

            if( rjiLdevIndex.length > SJmoDataMacro_IF.MAX_RC_PAIR_NUM ) {
                this.m_strLog = "[SJmoTrueCopyPairUpdate]getRmi:"
                        + "The size of LdevIndex is too large.(MF) :"
                        + rjiLdevIndex.length;
                this.putLog( m_strLog );
                throw this.throwExp( "SJmoTrueCopyPairUpdate", "getRmiData" );
            }

            // Pairあり
            if( rjiLdevIndex.length != 0 ) {
                // Same handling as the open request, with 16 as the int argument.
                Object obj[] = { 16, rjiLdevIndex };
                method.setInfo( cls, obj, 0 );

                Object svrInf = this.m_supAgnt.getServerInf( method, false );

                if( svrInf == null ) {
                    this.m_strLog = "[SJmoTrueCopyPairUpdate]getRmi:"
                            + "getDataInf return is [svrInf]null.(MF)";
                    this.putLog( m_strLog );
                    throw this.throwExp( "SJmoTrueCopyPairUpdate", "getRmiData" );
                }

                // 結果貯める
                pairLdevInfList = (RMCPget1PairSummary[]) ( (RMCPgetPair) svrInf ).get_PairSummary();

                // Appended after the open results. The sort that follows reorders the merged list
                // by the natural ordering of RMCPget1PairSummary.
                for( int i = 0; i < pairLdevInfList.length; i++ ) {
                    alTcPairInfList.add( pairLdevInfList[i] );
                }
            }
            // ソート
            Collections.sort( alTcPairInfList );
            // アロケーションを詰める
            alTcPairInfList.trimToSize();

            // If neither kind of pair exists, the inner list is empty but is still wrapped, so
            // setModelData always finds element 0.
            objRet.add( alTcPairInfList );

            return objRet;
        } catch( SJmoException moExp ) {
            throw moExp;
        }
    }

    /**
     * 全ボリューム中でマスク条件に合致したトップボリュームのLDEVインデックス群を返します。
     * 
     * @param <br>SJmoReplicationPairVolPosInfo pairVolPos :ボリューム状態情報
     * @param <br>int iMaskPairVolPos :状態取得する為のマスク
     * @return <br>RJiLDEVIndex[] retLdev :マスク対象となるLDEV群
     * @exception SJmoException
     */
    protected RJiLDEVIndex[] getNeedLdevIndex(
            SJmoReplicationPairVolPosInfo pairVolPos, int iMaskPairVolPos )
            throws SJmoException {
        // Walks every LDEV slot of every CU in m_CUIndex. It keeps a slot when its position bitmap
        // shares at least one bit with the mask and its detail record is a top volume.
        ArrayList<RJiLDEVIndex> retLdev = new ArrayList<RJiLDEVIndex>();
        SJmoLdevDetail ldevDtl = null;
        int iVolPosInf = 0;

        // LDEV details are addressed by the same linear index that getLdevIndex produces. If this
        // array is missing or empty, or m_CUIndex is unset, the method throws, so LDEV details
        // must be loaded before this update runs.
        SJmoDataIndex_IF moLdevDtl[] = (SJmoDataIndex_IF[]) this.m_DataMgr.getDataObj( SJmoGetLdevDetail.class.getName() );

        if( this.m_CUIndex == null || moLdevDtl == null
                || moLdevDtl.length < 1 ) {
            this.m_strLog = "[" + getClass().getSimpleName()
                    + "]getNeedLdevIndex:"
                    + "m_CUIndex or moLdevDtl is invalid.";
            this.putLog( m_strLog );
            throw this.throwExp( getClass().getSimpleName(), "getNeedLdevIndex" );
        }

        //########################################
        // CU分ループ
        //########################################
        for( int iCuCnt = 0; iCuCnt < this.m_CUIndex.length; iCuCnt++ ) {
            RJiCUIndex cuIndex = this.m_CUIndex[iCuCnt];

            //########################################
            // LDEV分ループ
            //########################################
            for( int iLdevCnt = 0; iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU; iLdevCnt++ ) {
                // 全Ldevに対してループをする。
                int iLdevIndex = SJmoLdevUtility.getLdevIndex( (short) 0, cuIndex.getSCU(), (short) iLdevCnt );

                // getLdevIndex is given LDKC 0, the CU and the slot number. The resulting index
                // reads both the bitmap and the detail array.
                iVolPosInf = pairVolPos.getIVolPosBitMap( iLdevIndex );
                // マスク条件が一致するか
                if( ( iVolPosInf & iMaskPairVolPos ) != 0 ) {
                    // A slot that matches the mask but has no detail record is skipped rather than
                    // treated as an error.
                    ldevDtl = (SJmoLdevDetail) moLdevDtl[iLdevIndex];
                    // TopVolumeのみ対象とする
                    if( ldevDtl != null
                            && SJmoLdevUtility.isTopVolume( ldevDtl ) ) {
                        RJiLDEVIndex rjiLdevIndex = new RJiLDEVIndex();
                        // The index sent to the server is built from the detail record's own LDKC,
                        // CU and LDEV values, not from the loop counters.
                        rjiLdevIndex.setLDEVIndex( ldevDtl.getSLdkc(), ldevDtl.getSCu(), ldevDtl.getSLdev() );
                        retLdev.add( rjiLdevIndex );
                    }
                }
            }
        }
        // Result order follows m_CUIndex and then slot number. An empty array is returned when
        // nothing matches.
        return retLdev.toArray( new RJiLDEVIndex[retLdev.size()] );
    }

    /**
     * 取得データをModelDataにセットするメソッドです。
     * 
     * @param <br>SJmoModelDataMgr dataMgr
     * @param <br>Object objRmi
     * @exception SJmoException
     * @return boolean bRet
     * @throws SJmoException
     * @see lanvivan.sn2.model.update.SJmoDataUpdate#setModelData(lanvivan.sn2.model.data.SJmoModelDataMgr,
     *      java.lang.Object)
     */
    @Override
    protected boolean setModelData( SJmoModelDataMgr dataMgr, Object objRmi )
            throws SJmoException {

        boolean bRet = true;
        ArrayList alObjRmi = new ArrayList();
        RMCPget1PairSummary rmiTcPairVolInfo[] = null;

        // 防御プログラミング
        if( objRmi == null ) {
            // A null or non-list argument is logged and ends with an exception rather than a false
            // return; whenever the method returns, bRet is true.
            this.m_strLog = "[SJmoTrueCopyPairUpdate]setModelData:objRmi is null";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoTrueCopyPairUpdate", "setModelData" );
        }
        if( !( objRmi instanceof ArrayList ) ) {
            this.m_strLog = "[SJmoTrueCopyPairUpdate]setModelData:objRmi not cast ArrayList";
            this.putLog( m_strLog );
            throw this.throwExp( "SJmoTrueCopyPairUpdate", "setModelData" );
        }

        // Element 0 is the merged pair list built by getRmiData. An outer list without it fails
        // here.
        alObjRmi = (ArrayList) ( (ArrayList) objRmi ).get( 0 );
        if( alObjRmi.size() != 0 ) {
            rmiTcPairVolInfo = (RMCPget1PairSummary[]) alObjRmi.toArray( new RMCPget1PairSummary[alObjRmi.size()] );
        } else {
            // With no pairs, a zero-length array is produced, so setRenewTrueCopyPairInfo always
            // receives a non-null array.
            rmiTcPairVolInfo = new RMCPget1PairSummary[0];
        }

        try {
            // Uses the CU list stored by getRmiData, so the refreshed pairs are tied to the same
            // CUs that were queried.
            dataMgr.setRenewTrueCopyPairInfo( rmiTcPairVolInfo, this.m_CUIndex );
        } catch( SJmoException moExp ) {
            throw moExp;
        }
        return bRet;
    }
}

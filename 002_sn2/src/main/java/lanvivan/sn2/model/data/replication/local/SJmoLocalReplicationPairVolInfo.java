/*
 * Models one volume of a local replication pair, filled from one of three sources and then merged.
 * The MRCFgetPairLdev constructor builds a primary-side view with a sorted list of secondary LDEV
 * indexes. The MRCFgetPairInfEx constructor builds a secondary-side view, and the SanObject
 * constructor reads a TI pair and can fill the primary side, the secondary side or both. The flags
 * siPFlg, siSFlg, qsPFlg and qsSFlg record which sources filled the object; setPVolData and
 * setSVolData copy a guarded field group only when the source's matching flag is set. allFlgOff
 * clears the flags, and this class's clone also copies the snapshot date.
 */
package lanvivan.sn2.model.data.replication.local;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJmoLocalReplicationPairVolInfo
extends SJmoReplicationPairVolInfo
implements SJmoKeyValueDefine_IF{

	private static final long serialVersionUID = -9190682277199814248L;
	/** FcRelation */
	private int iFcRelation = -1;
	/** スカラーデータ Pair状態情報 */
	private short sPairStatus = -1;
	/** スカラーデータ スナップショット時刻 */
	private Date snapShotDate = new Date();
	/** スカラーデータ ミラー番号 */
	private short sMuNum = -1;
	/** スカラーデータ CTG番号 */
	private short sCtgId = -1;
	/** Pool番号 */
	private int iSVolPoolId = -1;
	/** スカラーデータ 同期コピーペース */
	private short sCopyPace = -1;
	/** スカラーデータ 書込み履歴 */
	private short sWriteHist = -1;
	/** スカラーデータ 非表示状態 */
	private short sHideMode = -1;
	/** スカラーデータ スナップショットプール状態 */
	private short sSnapshotPoolStatus= -1;
	/** スカラーデータ PVOL使用量 */
	private long lPVolUsedPool = -1;
	/** スカラーデータ SVOL使用量 */
	private long lSVolUsedPool = -1;
	/** スカラーデータ スナップショット同期率 */
	private short sPairRate = -1;
	/**  スナップショット状態 */
	private int iSnapshotInfo = -1;
	/** スナップショットグループID */
	private int iSnapshotSetId = -1;
	/** スカラーデータ SIペアが存在するか */
	private boolean siPFlg = false;
	/** スカラーデータ SIセカンダリーfrom */
	private boolean siSFlg = false;
	/** スカラーデータ QSペアが存在するか */
	private boolean qsPFlg = false;
	/** スカラーデータ QSセカンダリーfrom */
	private boolean qsSFlg = false;
	/** SVOL属性 */
	private short sStatOpt = 0;
	/** SVOL状態 */
	private short sStatusOpt = -1;

	/** Tier rebalance/shrink Status for TIPペアセカンダリ */
	private short sTierRebalanceTIPVolStatus = -1;
	private short sTierShrinkTIPVolStatus = -1;
	/** Cascade **/
	private boolean bCascade = false;
	/** Clone **/
	private boolean bClone = false;
	/** Root LDEV **/
	private SJmoLdevIndex rootLdev = null;
	
	/** 
	 * stat_optを返します。
	 *
	 * @return stat_opt
	 */
	public short getStatOpt() {
		return sStatOpt;
	}

	/** 
	 * stat_optを設定します。
	 *
	 * @param statOpt stat_opt
	 */
	public void setStatOpt(final short statOpt) {
		sStatOpt = statOpt;
	}

	/** 
	 * sStatusOptを返します。
	 *
	 * @return sStatusOpt
	 */
	public short getSStatusOpt() {
		return sStatusOpt;
	}

	/** 
	 * statusOptを設定します。
	 *
	 * @param StatusOpt statusOpt
	 */
	public void setSStatusOpt(final short StatusOpt) {
		sStatusOpt = StatusOpt;
	}

	/**
	 * Builds the primary-side view. The P-VOL address comes from pairPvol, and every non-null pair
	 * entry whose kind is not 2 adds its LDEV address to the S-VOL list. Null entries are logged
	 * and skipped, and a null pairPvol throws the 107000 exception.
	 */
	public SJmoLocalReplicationPairVolInfo( final MRCFgetPairLdev pairPvol ){
		if( null != pairPvol ){
			final ArrayList<SJmoLdevIndex> ldIdxList = new ArrayList<SJmoLdevIndex>();
			setLdevIndex( pairPvol.getSLDKC(), pairPvol.getSCU(), pairPvol.getSLDEV() );
			iFcRelation = pairPvol.getIFcRelation();
			for (int iPairCnt=0; iPairCnt<pairPvol.getAlPairInf().size(); iPairCnt++) {
				if(null != pairPvol.getAlPairInf().get(iPairCnt)){
					final MRCFgetPairInfEx pairInf =
							(MRCFgetPairInfEx)pairPvol.getAlPairInf().get(iPairCnt);
					// Entries of kind 2 stay out of the S-VOL list; for example, entries of kinds
					// 0, 2 and 1 yield two indexes.
					if( pairInf.getKind() != 2 ) {
						SJmoLdevIndex ldIdx = new SJmoLdevIndex();
						ldIdx.setLdevIndex( pairInf.getSLDKC(), pairInf.getSCU(), pairInf.getSLDEV() );
						ldIdxList.add( ldIdx );
					}
				} else {
					SJmoUtility.putLogDetail( getClass().getSimpleName(), "Constructor(MRCFgetPairLdev)", "S-VOL Info null" );
				}
			}
			// Sorted by SJmoLdevIndex's natural order, so the stored list is ordered by address
			// whatever order pairPvol reports.
			Collections.sort( ldIdxList );
			super.setAlSVolIndex(ldIdxList);
			// Marks SI primary data as present, which setPVolData checks before it copies
			// iFcRelation from this object.
			siPFlg = true;
		}else{
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoLocalReplicationPairVolInfo", "SJmoLocalReplicationPairVolInfo(MRCFgetPairLdev)" );
		}
	}

	/**
	 * Builds the secondary-side view from one pair entry. The entry's split group becomes the CTG
	 * id, and its stat_opt word is split between two fields.
	 */
	public SJmoLocalReplicationPairVolInfo( final MRCFgetPairInfEx pairSVol ){
		if( null != pairSVol ){
			setLdevIndex( pairSVol.getSLDKC(), pairSVol.getSCU(), pairSVol.getSLDEV() );
			setSMuNum( pairSVol.getMuNum() );
			setSPairStatus( pairSVol.getPairStatus() );
			setSWriteHist( pairSVol.getWriteHist() );
			setSCopyPace( pairSVol.getCopyPace() );
			setSHideMode( pairSVol.getHideMode() );
			setSCtgId( pairSVol.getSplitGrp() );
			// Bit 0 of stat_opt goes to sStatusOpt and the rest of the low 16 bits go to sStatOpt.
			// For example, 0x0005 gives sStatOpt 0x0004 and sStatusOpt 0x0001.
			setStatOpt( (short)(pairSVol.getSStatOpt() & 0xfffe) );
			setSStatusOpt( (short)(pairSVol.getSStatOpt() & 0x0001) );
			siSFlg = true;
		}else{
			throw SJmoUtility.getException(201,
					23,
					107000,
					"SJmoLocalReplicationPairVolInfo", "SJmoLocalReplicationPairVolInfo(MRCFgetPairInfEx)" );
		}
	}
	/**
	 * Constructor
	 * @param tiPairInf
	 * @param rootLdevInfo
	 * @param pFlg
	 * @param sFlg
	 */
	public SJmoLocalReplicationPairVolInfo( SanObject tiPairInf, SJmoTiPvolInfo rootLdevInfo, boolean pFlg, boolean sFlg ){
		if( null != tiPairInf ){
			try{
				SJmoLdevIndex ldIdx = null;
				SanObject sanObjPVolInf = tiPairInf.getObj( "PrimaryVolume" );
				SanObject sanObjSVolInf = tiPairInf.getObj( "SecondaryVolume" );

				// pFlg = true PairPvol
				if ( pFlg ) {
					// Each Id array is read as three elements in the order setLdevIndex takes them
					// (LDKC, CU, LDEV), and each element is narrowed to short.
					int[] iPVolId = sanObjPVolInf.getObj( "Ldev" ).getIntArray( "Id" );
					setLdevIndex( (short)iPVolId[0], (short)iPVolId[1], (short)iPVolId[2] );
					if(rootLdevInfo != null) setLPVolUsedPool( rootLdevInfo.getPoolslt() );
					// Snapshot info is set to 1 for a primary; isExSnapshotInfo later tests masks
					// against this word.
					iSnapshotInfo = 1;
					ldIdx = new SJmoLdevIndex();
					int[] iSVolId = sanObjSVolInf.getObj( "Ldev" ).getIntArray( "Id" );
					ldIdx.setLdevIndex( (short)iSVolId[0], (short)iSVolId[1], (short)iSVolId[2] );
					((ArrayList) getAlSVolIndex()).add( ldIdx );
					// Appending and then sorting keeps the S-VOL list ordered as a primary gathers
					// more secondaries.
					Collections.sort( getAlSVolIndex() );
					qsPFlg = true;
				}
				
				// sFlg = true PairSvol
				if ( sFlg ) {
					int[] iPVolId = sanObjPVolInf.getObj( "Ldev" ).getIntArray( "Id" );
					ldIdx= new SJmoLdevIndex();
					ldIdx.setLdevIndex( (short)iPVolId[0], (short)iPVolId[1], (short)iPVolId[2] );
					setPVolIndex( ldIdx );
					int[] iSVolId = sanObjSVolInf.getObj( "Ldev" ).getIntArray( "Id" );
					setLdevIndex( (short)iSVolId[0], (short)iSVolId[1], (short)iSVolId[2] );
					setSWriteHist( (short) sanObjSVolInf.getInt( "WriteHistory" ) );
					this.rootLdev = new SJmoLdevIndex();
					int[] iRootId = tiPairInf.getObj( "RootLdev" ).getIntArray( "Id" );
					rootLdev.setLdevIndex( (short)iRootId[0], (short)iRootId[1], (short)iRootId[2] );
					setSMuNum( (short)tiPairInf.getInt( "MirrorUnit" ) );
					int[] isnapDate = tiPairInf.getIntArray( "SnapshotDate" );
					boolean bFlg = false;
					// The date counts as unset only when every SnapshotDate element is zero; one
					// non-zero element is enough to build a date.
					for ( int i=0; i<isnapDate.length; i++ ) if ( isnapDate[i] != 0 ) { bFlg = true; break; }
					if ( bFlg ) {
						Calendar calSnap = Calendar.getInstance();
						calSnap.setTimeZone(TimeZone.getTimeZone("GMT"));
						// The six elements go to Calendar.set as year, month, day, hour, minute
						// and second. The month is 1-based in the data, hence the -1, and all
						// fields are taken as GMT.
						calSnap.set(isnapDate[0], isnapDate[1]-1, isnapDate[2], isnapDate[3], isnapDate[4], isnapDate[5]);
						setSnapShotDate( calSnap.getTime() );
					} else {
						setSnapShotDate( null );
					}
					setSPairStatus( (short)tiPairInf.getInt( "Status" ) );
					sPairRate = (short)tiPairInf.getInt( "SynchronousRate" );
					// Ctg and SnapshotGroup are optional members; when either is absent, sCtgId or
					// iSnapshotSetId keeps its -1.
					if ( tiPairInf.getMember( "Ctg" ) != null ) {
						SanObject objCtg = tiPairInf.getObj( "Ctg" );
						setSCtgId( (short)objCtg.getInt( "Id" ) );
					}
					if ( tiPairInf.getMember( "SnapshotGroup" ) != null ) {
						SanObject objSnapshotG = tiPairInf.getObj( "SnapshotGroup" );
						setISnapshotSetId( objSnapshotG.getInt( "Id" ) );
					}
					setBCascade( tiPairInf.getBoolean( "Cascade" ) );
					setBClone( tiPairInf.getBoolean( "Clone" ) );
					setSCopyPace( (short) tiPairInf.getInt( "CopyPace" ) );
					setISnapshotInfo( 1 );
					// The S-VOL pool id comes from the root LDEV info and stays -1 when
					// rootLdevInfo is null.
					if(rootLdevInfo != null) setISVolPoolId( rootLdevInfo.getPoolid() );
					qsSFlg = true;
				}
			} catch (SanDataException e) {
				SJctrLogUty.error("SJmoLocalReplicationPairVolInfo", 
						"getMessageId",
						e.getMessage());
				throw SJmoUtility.getException( 201,
						23,
						107002,
						SJmoLocalReplicationPairVolInfo.class.getSimpleName(),
						"Constructor(TIpair)" );
			}
		}else{
			throw SJmoUtility.getException(201,
					23,
					107000,
					SJmoLocalReplicationPairVolInfo.class.getSimpleName(),
					"SJmoLocalReplicationPairVolInfo(TiPair)" );
		}
	}

	/**
	 * Constructor
	 * @param byDiffKind
	 */
	public SJmoLocalReplicationPairVolInfo( final byte byDiffKind ) {
		setIDataMode( byDiffKind );
	}

	/** 
	 * sPairStatusを返します。
	 *
	 * @return sPairStatus
	 */
	public short getSPairStatus() {
		return sPairStatus;
	}

	/** 
	 * sPairStatusを設定します。
	 *
	 * @param pairStatus sPairStatus
	 */
	public void setSPairStatus(final short pairStatus) {
		sPairStatus = pairStatus;
	}

	/** 
	 * snapShotDateを返します。
	 *
	 * @return snapShotDate
	 */
	public Date getSnapShotDate() {
		return snapShotDate;
	}

	/** 
	 * snapShotDateを設定します。
	 *
	 * @param snapShotDate snapShotDate
	 */
	public void setSnapShotDate(final Date snapShotDate) {
		this.snapShotDate = snapShotDate;
	}

	/** 
	 * sMuNumを返します。
	 *
	 * @return sMuNum
	 */
	public short getSMuNum() {
		return sMuNum;
	}

	/** 
	 * sMuNumを設定します。
	 *
	 * @param muNum sMuNum
	 */
	public void setSMuNum(final short muNum) {
		sMuNum = muNum;
	}

	/** 
	 * sCtgIdを返します。
	 *
	 * @return sCtgId
	 */
	public short getSCtgId() {
		return sCtgId;
	}

	/** 
	 * sCtgIdを設定します。
	 *
	 * @param ctgId sCtgId
	 */
	public void setSCtgId(final short ctgId) {
		sCtgId = ctgId;
	}

	/** 
	 * iSVolPoolIdを返します。
	 *
	 * @return iSVolPoolId
	 */
	public int getISVolPoolId() {
		return iSVolPoolId;
	}

	/** 
	 * iSVolPoolIdを設定します。
	 *
	 * @param volPoolId iSVolPoolId
	 */
	public void setISVolPoolId(final int volPoolId) {
		iSVolPoolId = volPoolId;
	}

	/** 
	 * sCopyPaceを返します。
	 *
	 * @return sCopyPace
	 */
	public short getSCopyPace() {
		return sCopyPace;
	}

	/** 
	 * sCopyPaceを設定します。
	 *
	 * @param copyPace sCopyPace
	 */
	public void setSCopyPace(final short copyPace) {
		sCopyPace = copyPace;
	}

	/** 
	 * sWriteHistを返します。
	 *
	 * @return sWriteHist
	 */
	public short getSWriteHist() {
		return sWriteHist;
	}

	/** 
	 * sWriteHistを設定します。
	 *
	 * @param writeHist sWriteHist
	 */
	public void setSWriteHist(final short writeHist) {
		sWriteHist = writeHist;
	}

	/** 
	 * sHideModeを返します。
	 *
	 * @return sHideMode
	 */
	public short getSHideMode() {
		return sHideMode;
	}

	/** 
	 * sHideModeを設定します。
	 *
	 * @param hideMode sHideMode
	 */
	public void setSHideMode(final short hideMode) {
		sHideMode = hideMode;
	}

	/** 
	 * lPVolUsedPoolを返します。
	 *
	 * @return lPVolUsedPool
	 */
	public long getLPVolUsedPool() {
		return lPVolUsedPool;
	}

	/** 
	 * lPVolUsedPoolを設定します。
	 *
	 * @param volUsedPool lPVolUsedPool
	 */
	public void setLPVolUsedPool(final long volUsedPool) {
		lPVolUsedPool = volUsedPool;
	}

	/** 
	 * lSVolUsedPoolを返します。
	 *
	 * @return lSVolUsedPool
	 */
	@Deprecated
	public long getLSVolUsedPool() {
		return lSVolUsedPool;
	}

	/** 
	 * lSVolUsedPoolを設定します。
	 *
	 * @param volUsedPool lSVolUsedPool
	 */
	@Deprecated
	public void setLSVolUsedPool(long volUsedPool) {
		lSVolUsedPool = volUsedPool;
	}

	/** 
	 * sPairRateを返します。
	 *
	 * @return sPairRate
	 */
	public short getSPairRate() {
		return sPairRate;
	}

	/** 
	 * sPairRateを設定します。
	 *
	 * @param pairRate sPairRate
	 */
	public void setSPairRate(final short pairRate) {
		sPairRate = pairRate;
	}

	/** 
	 * iSnapshotInfoを設定します。
	 *
	 * @param snapshotInfo iSnapshotInfo
	 */
	public void setISnapshotInfo(final int snapshotInfo) {
		iSnapshotInfo = snapshotInfo;
	}

	/** 
	 * iSnapshotSetIdを返します。
	 * 
	 * @return iSnapshotSetId
	 */
	public int getISnapshotSetId() {
		return iSnapshotSetId;
	}

	/** 
	 * iSnapshotSetIdを設定します。
	 *
	 * @param snapshotSetId iSnapshotSetId
	 */
	public void setISnapshotSetId(final int snapshotSetId) {
		iSnapshotSetId = snapshotSetId;
	}
	/** 
	 * FcStatusの判定をします。
	 *
	 * @param iChkMask チェック対象の値
	 * @return true = 指定ビットがすべてON
	 */
	public boolean isFcStatus(final int iChkMask){
		return SJmoDataUtility.chkAllBitOn( iChkMask, iFcRelation );
	}

	/** 
	 * sSnapshotPoolStatusの判定を行います。
	 *
	 * @param sChkMask チェック対象の値
	 * @return true = 指定ビットがすべてON
	 */
	@Deprecated
	public boolean isSnapshotPoolStatus(final short sChkMask ){

		// Uses the same low-16-bit masking as the CTG status check, so a negative short is
		// compared by its bit pattern: (short)0xFFFF becomes 0xFFFF, not -1.
		int iMask = (int)0x0000ffff;
		int iChkMask = iMask & (int)sChkMask;
		int iPoolStat = iMask & (int)sSnapshotPoolStatus;
		return SJmoDataUtility.chkAllBitOn( iChkMask, iPoolStat );
	}

	/** 
	 * iSnapshotInfoの判定を行います。
	 *
	 * @param iChkMask チェック対象の値
	 * @return true = 指定ビットがすべてON
	 */
	public boolean isExSnapshotInfo( final int iChkMask ) {
		return SJmoDataUtility.chkAllBitOn(iChkMask, iSnapshotInfo);
	}

	/** 
	 * ペアが存在するデータをセットします。
	 *
	 * @param pairInfo ペア情報
	 */
	public void setSiPVolData( final SJmoLocalReplicationPairVolInfo pairInfo ){
		if( null != pairInfo ){
			iFcRelation = pairInfo.iFcRelation;
			((ArrayList) getAlSVolIndex()).addAll( pairInfo.getAlSVolIndex() );
			Collections.sort( getAlSVolIndex() );
			siPFlg = true;
		}else{
			SJmoUtility.putLogDetail( getClass().getSimpleName(), "setSiPVolData", "pairInfo = null" );
		}
	}

	/** 
	 * ペアが存在するQSデータをセットします。
	 *
	 * @param pairInfo ペア情報
	 */
	public void setQsPVolData( final SJmoLocalReplicationPairVolInfo pairInfo ){
		if( null != pairInfo ){
			setLPVolUsedPool( pairInfo.getLPVolUsedPool() );
			iSnapshotInfo = pairInfo.iSnapshotInfo;
			((ArrayList) getAlSVolIndex()).addAll(pairInfo.getAlSVolIndex());
			Collections.sort( getAlSVolIndex() );
			qsPFlg = true;
		}else{
			SJmoUtility.putLogDetail( getClass().getSimpleName(), "setQsPVolData", "pairInfo = null" );
		}
	}



	/** 
	 * ペアが存在するデータをセットします。
	 *
	 * @param pairInfo ペア情報
	 */
	public void setPVolData( final SJmoLocalReplicationPairVolInfo pairInfo ){
		if( null != pairInfo ){
			if( pairInfo.siPFlg ){
				iFcRelation = pairInfo.iFcRelation;
			}
			if( pairInfo.qsPFlg ){
				setLPVolUsedPool( pairInfo.getLPVolUsedPool() );
				iSnapshotInfo = pairInfo.iSnapshotInfo;
			}
			setAlSVolIndex( pairInfo.getAlSVolIndex() );
		}else{
			SJmoUtility.putLogDetail( getClass().getSimpleName(), "setPVolData", "pairInfo = null" );
		}
	}

	/** 
	 * ペアが存在するデータをセットします。
	 *
	 * @param pairInfo ペア情報
	 */
	public void setSVolData( final SJmoLocalReplicationPairVolInfo pairInfo ){
		if( null != pairInfo ){
			if( pairInfo.siSFlg ){
				setSHideMode( pairInfo.getSHideMode() );
				setStatOpt( pairInfo.getStatOpt() );
				setSStatusOpt( pairInfo.getSStatusOpt() );
			}
			if( pairInfo.qsSFlg ){
				setSnapShotDate( pairInfo.getSnapShotDate() );
				setISVolPoolId( pairInfo.getISVolPoolId() );
				sSnapshotPoolStatus = pairInfo.sSnapshotPoolStatus;
				setSPairRate( pairInfo.getSPairRate() );
				iSnapshotInfo = pairInfo.iSnapshotInfo;
				setISnapshotSetId( pairInfo.getISnapshotSetId() );
				setBClone( pairInfo.isBClone() );
				setBCascade( pairInfo.isBCascade() );
				setRootLdev( pairInfo.getRootLdev() );
			}
			setSCopyPace( pairInfo.getSCopyPace() );
			setSPairStatus( pairInfo.getSPairStatus() );
			setSWriteHist( pairInfo.getSWriteHist() );
			setSMuNum( pairInfo.getSMuNum() );
			setSCtgId( pairInfo.getSCtgId() );
			setPVolIndex( pairInfo.getPVolIndex() );
		}else{
			SJmoUtility.putLogDetail( getClass().getSimpleName(), "setSVolData", "pairInfo = null" );
		}
	}
	/** 
	 * すべてのフラグをoffにします。
	 *
	 */
	public void allFlgOff() {
		siPFlg = false;
		siSFlg = false;
		qsPFlg = false;
		qsSFlg = false;
	}

	/** 
	 * sTierRebalanceTIPVolStatusを返します。
	 *
	 * @return sTierRebalanceTIPVolStatus
	 */
	public short getSTierRebalanceTIPVolStatus() {
		return sTierRebalanceTIPVolStatus;
	}

	/** 
	 * sTierRebalanceTIPVolStatusを設定します。
	 *
	 * @param tierRebalanceTIPVolStatus sTierRebalanceTIPVolStatus
	 */
	public void setSTierRebalanceTIPVolStatus(final short tierRebalanceTIPVolStatus) {
		sTierRebalanceTIPVolStatus = tierRebalanceTIPVolStatus;
	}

	/** 
	 * sTierShrinkTIPVolStatusを返します。
	 *
	 * @return sTierShrinkTIPVolStatus
	 */
	public short getSTierShrinkTIPVolStatus() {
		return sTierShrinkTIPVolStatus;
	}

	/** 
	 * sTierShrinkTIPVolStatusを設定します。
	 *
	 * @param tierShrinkTIPVolStatus sTierShrinkTIPVolStatus
	 */
	public void setSTierShrinkTIPVolStatus(final short tierShrinkTIPVolStatus) {
		sTierShrinkTIPVolStatus = tierShrinkTIPVolStatus;
	}
	public boolean isBCascade() {
		return bCascade;
	}
	public void setBCascade(boolean cascade) {
		bCascade = cascade;
	}
	public boolean isBClone() {
		return bClone;
	}
	public void setBClone(boolean clone) {
		bClone = clone;
	}

	/** 
	 * rootLdevを返します。
	 *
	 * @return rootLdev
	 */
	public SJmoLdevIndex getRootLdev() {
		return rootLdev;
	}

	/** 
	 * rootLdevを設定します。
	 *
	 * @param ldev rootLdev
	 */
	public void setRootLdev(SJmoLdevIndex ldev) {
		rootLdev = ldev;
	}
	/**
	 * This override copies snapShotDate on its own; the null check skips that copy when the
	 * SanObject constructor cleared the date.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException{
		final SJmoLocalReplicationPairVolInfo retObj = (SJmoLocalReplicationPairVolInfo)super.clone();
		if( null != retObj.getSnapShotDate() ){
			retObj.setSnapShotDate( (Date)retObj.getSnapShotDate().clone() );
		}
		return retObj;
	}

	/**
	 * Goes through the override above, so the copy that gets the mode also owns its date.
	 */
	@Override
	public Object clone(final byte byDataMode ) throws CloneNotSupportedException{
		final SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode( byDataMode );
		return retObj;
	}
}

/*
 * Keeps the option bits of two MRCFgetOptInf records, the first one and an MF one, as four
 * BitSets. SJmoDataUtility.makeIntToBitSet turns each record's optMap and optFlg into a BitSet.
 * The constructor needs both records to be non-null and fills all four sets through setSiOpt and
 * setSiMfOpt. Each is... method then reads one bit index from one set. Because BitSets can change,
 * clone gives every set in the copy its own clone, so a copy and its source never share bit state.
 */
package lanvivan.sn2.model.data.replication.local;

import java.util.BitSet;

import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 *
 * 概要:
 * <br>　同期データ　Option用
 */
public class SJmoLocalReplicationOptionInfo
extends SJmoModelData_Base{

	private static final long serialVersionUID = -7899241757990943279L;

	/** ビットセット シャドウイメージ Option */
	private BitSet siOptionBitSet = new BitSet( 32 );

	/** ビットセット シャドウイメージ MF Option */
	private BitSet siMfOptionBitSet = new BitSet( 32 );

	/** ビットセット シャドウイメージ Option Flg */
	private BitSet siOptionFlgBitSet = new BitSet( 32 );

	/** ビットセット シャドウイメージ MF Option Flg */
	private BitSet siMfOptionFlgBitSet = new BitSet( 32 );

	public SJmoLocalReplicationOptionInfo(final MRCFgetOptInf opOptInfo,
			final MRCFgetOptInf mfOptInfo ){
		if( null != opOptInfo &&
				null != mfOptInfo  ){
			setSiOpt( opOptInfo );
			setSiMfOpt( mfOptInfo );
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(), "Constructor" );
		}
	}

	/**
	 * isSiOptionBit
	 * @param iChkBitIdx
	 * @return
	 */
	public boolean isSiOptionBit(final int iChkBitIdx ) {
		// BitSet.get returns false for any index above the highest set bit and throws
		// IndexOutOfBoundsException for a negative index; the other three readers behave the same
		// way.
		return siOptionBitSet.get( iChkBitIdx );
	}

	/**
	 * isSiOptionFlg
	 * @param iChkBitIdx
	 * @return
	 */
	public boolean isSiOptionFlg(final int iChkBitIdx ) {
		return siOptionFlgBitSet.get( iChkBitIdx );
	}

	/**
	 * isSiMfOptionBit
	 * @param iChkBitIdx
	 * @return
	 */
	public boolean isSiMfOptionBit(final int iChkBitIdx ) {
		return siMfOptionBitSet.get( iChkBitIdx );
	}

	/**
	 * isSiMfOptionFlg
	 * @param iChkBitIdx
	 * @return
	 */
	public boolean isSiMfOptionFlg(final int iChkBitIdx ) {
		return siMfOptionFlgBitSet.get( iChkBitIdx );
	}
	
	/**
	 * allBitSetClone
	 */
	public void allBitSetClone(){
		siOptionBitSet = (BitSet)siOptionBitSet.clone();
		siOptionFlgBitSet = (BitSet)siOptionFlgBitSet.clone();
		siMfOptionBitSet = (BitSet)siMfOptionBitSet.clone();
		siMfOptionFlgBitSet = (BitSet)siMfOptionFlgBitSet.clone();
	}

	/** 
	 * SiOpt を設定します。
	 * 
	 * @param optInf　SiOpt
	 */
	public void setSiOpt(final MRCFgetOptInf optInf){
		if ( null != optInf ){
			siOptionBitSet = SJmoDataUtility.makeIntToBitSet( optInf.optMap );
			siOptionFlgBitSet = SJmoDataUtility.makeIntToBitSet( optInf.optFlg );
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(), "setSiOpt" );
		}
	}
	/** 
	 * SiMFOpt を設定します。
	 * 
	 * @param optInf　SiOpt
	 */
	public void setSiMfOpt(final MRCFgetOptInf optInf){
		if ( null != optInf ){
			siMfOptionBitSet = SJmoDataUtility.makeIntToBitSet( optInf.optMap );
			siMfOptionFlgBitSet = SJmoDataUtility.makeIntToBitSet( optInf.optFlg );
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(), "setSiOpt" );
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException{
		SJmoLocalReplicationOptionInfo retObj = (SJmoLocalReplicationOptionInfo)super.clone();
		retObj.allBitSetClone();
		return retObj;
	}

	@Override
	public Object clone(final byte byDataMode ) throws CloneNotSupportedException{

		// this.clone() goes to the override above, so the copy that gets the mode also owns its
		// four BitSets.
		final SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();
		retObj.setIDataMode( byDataMode );
		return retObj;
	}
}

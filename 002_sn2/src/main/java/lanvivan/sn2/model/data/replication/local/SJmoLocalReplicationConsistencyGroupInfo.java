/*
 * Holds one local-replication consistency group built from an MRCFctgDetail record. The
 * constructor copies the record's id, attribute word and pair count, and throws the exception
 * built by SJmoUtility.getException when the record is null. isCtgStatus tests the attribute bits
 * against a caller's mask. The two clone variants give a copy, and the second one also sets a data
 * mode on that copy.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

public class SJmoLocalReplicationConsistencyGroupInfo
extends SJmoConsistencyGroupIndex{

	private static final long serialVersionUID = -5262381528449090346L;

	/** CTG 属性 */
	private short sCtgStatus = -1;
	private short sCtgPairNum = -1;

	/** 
	 * CtgPairNumを返します。
	 *
	 * @return CtgPairNum
	 */
	public short getCtgPairNum() {
		return sCtgPairNum;
	}

	/** 
	 * CtgPairNumを設定します。
	 *
	 * @param ctgPairNum CtgPairNum
	 */
	public void setCtgPairNum(final short ctgPairNum) {
		sCtgPairNum = ctgPairNum;
	}

	public SJmoLocalReplicationConsistencyGroupInfo(final MRCFctgDetail ctgDtl){
		if( null != ctgDtl ){
			setICtgId( ctgDtl.sCtgId );
			sCtgStatus = ctgDtl.sCtgAtrb;
			sCtgPairNum = ctgDtl.sCtgPairNum;
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(), "Constructor" );
		}
	}

	/**
	 * Both shorts are widened and cut to their low 16 bits, so a negative short keeps its bit
	 * pattern: (short)0x8000 widens to 0xFFFF8000 and masking brings it back to 0x8000.
	 * chkAllBitOn then judges the two masked words.
	 */
	public boolean isCtgStatus(final short sCtgStatBit ){
		int iMask = (int)0x0000ffff;
		int iChkMask = iMask & (int)sCtgStatBit;
		int iCtgStat = iMask & (int)sCtgStatus;
		return SJmoDataUtility.chkAllBitOn( iChkMask, iCtgStat );
	}

	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}

	/**
	 * Copies through clone() and then sets the data mode on the copy only, so this object's own
	 * mode is left unchanged.
	 */
	public Object clone(final byte byDataMode ) throws CloneNotSupportedException{
		final SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode( byDataMode );
		return retObj;
	}
}

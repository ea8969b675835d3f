/*
 * Carries only a consistency group number taken from an MRCFctgInf record. A null record makes the
 * constructor throw the exception built by SJmoUtility.getException with codes 201, 23 and 107000.
 * Cloning is the inherited copy, and an overload also sets a data mode on the copy.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 *
 * 概要:
 *  ローカルレプリケーションCTGの最小限の情報
 */
public class SJmoLocalReplicationConsistencyGroupSummary
extends SJmoModelData_Base{

	private static final long serialVersionUID = -5364149749670827314L;

	/** CTG 番号 */
	private short sCtgNum = -1;

	/**
	 * SJmoLocalReplicationConsistencyGroupSummary
	 * @param ctgInf
	 */
	public SJmoLocalReplicationConsistencyGroupSummary(final MRCFctgInf ctgInf){
		if( null != ctgInf ){
			setSCtgNum( ctgInf.sCtgNum );
		} else {
			throw SJmoUtility.getException(201,
					23,
					107000,
					getClass().getSimpleName(), "Constructor" );
		}
	}

	/** 
	 * sCtgNumを返します。
	 *
	 * @return sCtgNum
	 */
	public short getSCtgNum() {
		return sCtgNum;
	}

	/** 
	 * sCtgNumを設定します。
	 *
	 * @param ctgNum sCtgNum
	 */
	public void setSCtgNum(final short ctgNum) {
		sCtgNum = ctgNum;
	}


	@Override
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}

	/**
	 * The copy gets the new data mode while the source keeps its own, because the mode is set
	 * after clone() returns.
	 */
	@Override
	public Object clone(final byte byDataMode ) throws CloneNotSupportedException{
		final SJmoModelData_Base retObj = (SJmoModelData_Base)clone();
		retObj.setIDataMode( byDataMode );
		return retObj;
	}
}

/*
 * Wraps two option bit sets that are read by index, either empty with room for 1024 bits or taken
 * from a DKCSystemOptionEx whose two sets must be non-null. clone copies both sets, so a copy can
 * change bits without touching the original.
 */
package lanvivan.sn2.model.data.system;

import java.util.BitSet;

import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

public class SJmoSystemOption extends SJmoModelData_Base 
{

	private static final long serialVersionUID = -2445819999228847853L;

	private static final int SYSTEM_OPTION_BITSIZE = 1024;
	
	//	Fields
	private BitSet snSysOptBitSet = null;
	private BitSet sysOptBitSet = null;
	
	//	Constructors
	public SJmoSystemOption()
	{
		super();
		snSysOptBitSet = new BitSet(SYSTEM_OPTION_BITSIZE);
		sysOptBitSet = new BitSet(SYSTEM_OPTION_BITSIZE);
	}
	public SJmoSystemOption( DKCSystemOptionEx rmiSysOpt )
	{
		super();
		if ( ( null == rmiSysOpt ) ||
			 ( null == rmiSysOpt.getBitSnSysOpt() ) ||
			 ( null == rmiSysOpt.getBitSysOpt() ) )
		{
			throw SJmoUtility.getException( 201,
											23,
											107000,
											"SJmoSystemOption",
											"SJmoSystemOption(DKCSystemOptionEx)" );
		}
		// The setters keep the references they are given, so this object shares the sets returned
		// by rmiSysOpt.
		setSnSysOptBitSet( rmiSysOpt.getBitSnSysOpt() );
		setSysOptBitSet( rmiSysOpt.getBitSysOpt() );
	}
	public BitSet getSnSysOptBitSet() {
		return snSysOptBitSet;
	}
	
	public void setSnSysOptBitSet(BitSet snSysOptBitSet) {
		this.snSysOptBitSet = snSysOptBitSet;
	}
	
	public BitSet getSysOptBitSet() {
		return sysOptBitSet;
	}
	
	public void setSysOptBitSet(BitSet sysOptBitSet) {
		this.sysOptBitSet = sysOptBitSet;
	}
	public boolean isSnSysOptBit( int iIndex )
	{
		boolean bFlag = false;
		// BitSet.get returns false for an index past the set's length and throws
		// IndexOutOfBoundsException for a negative index.
		bFlag = this.snSysOptBitSet.get( iIndex );
		return bFlag;
	}
	public boolean isSysOptBit( int iIndex )
	{
		boolean bFlag = false;
		bFlag = this.sysOptBitSet.get( iIndex );
		return bFlag;
	}
	@Override
	public Object clone() throws CloneNotSupportedException 
	{
		SJmoSystemOption retObj = (SJmoSystemOption) super.clone();
		// super.clone copies only the references, so each set is cloned again here; both sets must
		// be non-null at this point.
		retObj.setSnSysOptBitSet( (BitSet)retObj.getSnSysOptBitSet().clone() );
		retObj.setSysOptBitSet( (BitSet)retObj.getSysOptBitSet().clone() );
		return retObj;
	}
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}

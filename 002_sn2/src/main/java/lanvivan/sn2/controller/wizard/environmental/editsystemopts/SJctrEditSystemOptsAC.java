package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.serverux.dataimpl.DKCsetSystemOptionEx_IN;
import lanvivan.serverux.dataimpl.DKCsetSystemOptionEx_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 * SJctrEditSystemOptsAC
 *
 * Apply Controller
 * for ModifySystemOptions Wizard
 *
 */
public class SJctrEditSystemOptsAC extends SJctrApplyController{
	/**
	 * Serial No.
	 */
	private static final long serialVersionUID = 5053173281211185329L;
	/**
	 * System Option Information
	 */
	private List<? extends SJctrSNSystemOptionInfo> OptionList = new ArrayList<SJctrSNSystemOptionInfo>();
	/**
	 * SN System Option Kind
	 */
	private static final int OPTION_KIND_SN_OPTION = 1;

	/**
	 * Set Data for Apply 
	 * @param dataobj Confirm Data Object
	 */
	public void setApplyData(SJctrEditSystemOptsConfirmData dataobj){
		// The list is held as given, not copied, so later edits to the confirm data's list are
		// seen at apply time.
		OptionList = dataobj.getOptionInfoList();
	}

	/**
	 * Create Apply Information 
	 */
	public ArrayList<?> getSetList() {
		ArrayList<Object> retList = new ArrayList<Object>();
		DKCsetSystemOptionEx_IN applydata = new DKCsetSystemOptionEx_IN();
		DKCSystemOptionEx dataobj = new DKCSystemOptionEx();				//System Option

		// The bitmap is built from the list at call time; the list must hold at least 1024
		// entries, ordered by option index.
		BitSet optbit = createOptBit(OptionList);
		dataobj.setSysOptKind(OPTION_KIND_SN_OPTION);
		dataobj.setBitSnSysOpt(optbit);
		applydata.setSysOpt(dataobj);
		// Exactly one request object is returned, carrying all 1024 bits at once.
		retList.add(applydata);

		return retList;
	}

	/**
	 * Create BitSet Object for option 
	 * @param OptionList option list(1024 items)
	 * @return BitSet Object
	 */
	private BitSet createOptBit(List<? extends SJctrSNSystemOptionInfo> OptionList){
		// Bit i mirrors entry i of the list; disabled options stay clear, so every bit is sent,
		// not only the changed ones.
		BitSet bit = new BitSet(1024);							//bit field(1024[bit])
		for (int i = 0; i < 1024; i++) {				//Set the setting values to bit set.
			// Indexing is positional, so a list shorter than 1024 throws
			// IndexOutOfBoundsException; entries past 1024 are ignored.
			if(OptionList.get(i).getOptStatus()) {		//Enable
				bit.set(i,true);
			}
		}
		return bit;
	}
	
	/**
	 * Determine Executing Result
	 * @param resultObject Executing Result Object(DKCsetSystemOptionEx_OUT)
	 */
	protected void setApplyResult(Object resultObject){
		// The parent handles the common result first; the cast below assumes the result is a
		// DKCsetSystemOptionEx_OUT.
		super.setApplyResult(resultObject);

		//Determine Executing Result
		DKCsetSystemOptionEx_OUT out = (DKCsetSystemOptionEx_OUT) resultObject;
		// Any nonzero code is treated as failure and carried into the error unchanged.
		if( out.getIErrorCode() != 0 ){
			SJctrError result = new SJctrError(80,5, out.getIErrorCode());
			setError(result);
		}
	}

	/**
	 * Get Estimated Time for Executing (Second)
	 * @return Estimated Time for Executing (Second) : 5[sec]
	 */
	public int getLeadTime(){
		int LeadTime = 5;
		return LeadTime;
	}

}

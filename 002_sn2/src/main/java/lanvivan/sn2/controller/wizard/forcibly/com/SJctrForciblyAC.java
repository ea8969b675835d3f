/*
 * Apply controller that adds a safety check setting to the run options of apply requests. A flag
 * marks forcible mode. When the flag is set, getRunOptionList builds one bit set for each entry of
 * getSetList, and each SanRequest gets a run option created from FORCIBLY_MODE. Otherwise the
 * parent's run options are used unchanged.
 */
package lanvivan.sn2.controller.wizard.forcibly.com;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrKeyValueUtility;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * Safety Check の制御を行う。
 * Apply 時の Run_option を付加する。
 * 	 本クラスで　apply run_option　へ　安全性チェックの ON/OFF を付加して 設定
 */
@SuppressWarnings("unchecked")
public class SJctrForciblyAC extends SJctrApplyController implements SJctrForciblyMacro {

	private boolean bForcibly = false;
	
	public static int[] FORCIBLY_MODE = {0};
	
	//set in each Sub_wizard.
	@Override
	public ArrayList<?> getSetList() {
		return null;
	}

	@Override
	public int getLeadTime() {
		return 0;
	}
	
	/**
	 * Turns forcible mode on only when the sub-wizard's exact runtime class equals subCls. A
	 * subclass instance does not match, and a mismatch leaves the flag as it was.
	 */
	public void setBForcibly(SJctrSubWizard sub, Class<?> subCls){
		if(sub.getClass() == subCls){
			this.setBForcibly(true);	
		}
	}
	
	public boolean getBForcibly () {
		return bForcibly;
	}
	
	
	public void setBForcibly(boolean bForcibly) {
		this.bForcibly = bForcibly;
	}

	
	/**
	 * A true flag maps to SAFETYCHECK_OFF (1) and a false flag to SAFETYCHECK_ON (0).
	 */
	public int getForciblyInt(){
		if(this.bForcibly){
			return SAFETYCHECK_OFF;
		}
		return SAFETYCHECK_ON;
	}
	
	@Override
	public ArrayList<?> getRunOptionList() {
		ArrayList<?> opt = new ArrayList();
		if(getBForcibly()){	//SafetyCheck 判定
			opt = setRunOption();
		} else {
			opt = super.getRunOptionList();
		}
		return opt;
	}
	
	private ArrayList<?> setRunOption(){
		ArrayList<BitSet> rtn = new ArrayList<BitSet>();
		ArrayList<?> setList = getSetList();
		// getSetList returns null in this class, so forcible mode relies on an overriding
		// getSetList that supplies the request list.
		for(Object set : setList){
			rtn.add(checkKeyValue(set));
		}
		
		return rtn;
	}
	
	private BitSet checkKeyValue(Object set){
		// Entries that are not a SanRequest get an empty 64-bit set, so the result list stays the
		// same length as the set list.
		BitSet rtn = new BitSet(64);
		if (set instanceof SanRequest){
			rtn = SJctrKeyValueUtility.createRunOption(FORCIBLY_MODE);
		}
		return rtn;
	}

}

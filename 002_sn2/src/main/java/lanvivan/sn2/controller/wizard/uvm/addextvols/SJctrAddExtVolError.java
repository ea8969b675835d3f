/*
 * Extends the base error with an SJmoPgIndex key, set at construction and read back through
 * getKeyObj.
 */
package lanvivan.sn2.controller.wizard.uvm.addextvols;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrAddExtVolError extends SJctrError {
	SJmoPgIndex keyObj = null;
	
	public SJctrAddExtVolError(int func, int module, int error, SJmoPgIndex key){
	
		super(func, module, error);
		keyObj = key;
	}
	
	public SJmoPgIndex getKeyObj(){
		
		return keyObj;
	}
}

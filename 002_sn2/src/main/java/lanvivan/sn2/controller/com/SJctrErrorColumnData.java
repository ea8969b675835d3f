/*
 * Pairs a comparable key with an SJctrError; the key is fixed at construction, while the error can
 * be replaced through setError.
 */
package lanvivan.sn2.controller.com;

@SuppressWarnings("rawtypes")
public class SJctrErrorColumnData {
	Comparable keyObj;
	SJctrError error;
	
	public SJctrErrorColumnData(Comparable keyObj,SJctrError err){
		this.keyObj = keyObj;
		this.error = err;
	}
	
	public Comparable getKeyObj(){
		return this.keyObj;
	}
	
	public SJctrError getError(){
		return this.error;
	}

	public void setError(final SJctrError err){
		this.error = err;
	}
}

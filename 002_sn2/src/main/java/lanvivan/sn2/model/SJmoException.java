/*
 * An exception type for the model package, adding nothing to SJcException.
 */
package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;

public class SJmoException extends SJcException {
	public SJmoException(){
		super();
	}
}

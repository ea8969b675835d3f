package lanvivan.sn2.base.authentication.module.external.exception;

import lanvivan.sn2.com.SJcException;

/**
 * [External authentication module] Exceptions occurred while communication.
 * 
 */
public class SJbaseExCommunicationException extends SJcException 
{
	/**
	 * The code is 0 until setErrCode is called; the DNS and Group subclasses inherit this field.
	 */
	private int errcode = 0;

	/**
	 * Set the error codes for common exceptions.
	 * 
	 * @param errcode
	 *            : Error codes.
	 */
	public void setErrCode( int errcode ) {
		this.errcode = errcode;
	}
	
	/**
	 * Get the error codes for common exceptions.
	 * 
	 * @return : Error codes.
	 */
	public int getErrCode() {
		return this.errcode;
	}
}

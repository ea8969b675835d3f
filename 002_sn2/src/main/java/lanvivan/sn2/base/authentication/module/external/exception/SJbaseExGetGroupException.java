package lanvivan.sn2.base.authentication.module.external.exception;

import lanvivan.sn2.com.SJcException;

/**
 * [External authentication module] Group authentication failed
 * 
 */
public class SJbaseExGetGroupException extends SJcException 
{
	/**
	 * There is no initializer, so the code reads 0 until setErrCode is called.
	 */
	private int errcode;

	// Prints nothing.
	@Override
	public void printStackTrace()
	{
	}
	
	/**
	 * Set the error codes for common exceptions.
	 * 
	 * @param errcode
	 *            : Error codes
	 */
	public void setErrCode( int errcode ) {
		this.errcode = errcode;
	}
	
	/**
	 * Get the error codes for common exceptions.
	 * 
	 * @return : Error codes
	 */
	public int getErrCode() {
		return this.errcode;
	}
}

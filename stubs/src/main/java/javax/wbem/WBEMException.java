/* Stand-in for the JSR-48 WBEM client API (javax.wbem), outside code we can't have: written from its callers. */
package javax.wbem;

import javax.cim.CIMInstance;

/**
 * A failed WBEM operation, with its CIM status code (CIM_ERR_*).
 */
public class WBEMException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final int CIM_ERR_FAILED = 1;
	public static final int CIM_ERR_ACCESS_DENIED = 2;
	public static final int CIM_ERR_INVALID_NAMESPACE = 3;
	public static final int CIM_ERR_INVALID_PARAMETER = 4;
	public static final int CIM_ERR_INVALID_CLASS = 5;
	public static final int CIM_ERR_NOT_FOUND = 6;
	public static final int CIM_ERR_NOT_SUPPORTED = 7;
	/**
	 * This stub declares no constants for codes 8 to 15; they appear only as names in NAMES,
	 * whereas the JSR-48 WBEMException declares a constant for each of them.
	 */
	public static final int CIM_ERR_METHOD_NOT_AVAILABLE = 16;
	public static final int CIM_ERR_METHOD_NOT_FOUND = 17;

	private static final String[] NAMES = { null, "CIM_ERR_FAILED", "CIM_ERR_ACCESS_DENIED",
			"CIM_ERR_INVALID_NAMESPACE", "CIM_ERR_INVALID_PARAMETER", "CIM_ERR_INVALID_CLASS",
			"CIM_ERR_NOT_FOUND", "CIM_ERR_NOT_SUPPORTED", "CIM_ERR_CLASS_HAS_CHILDREN",
			"CIM_ERR_CLASS_HAS_INSTANCES", "CIM_ERR_INVALID_SUPERCLASS", "CIM_ERR_ALREADY_EXISTS",
			"CIM_ERR_NO_SUCH_PROPERTY", "CIM_ERR_TYPE_MISMATCH", "CIM_ERR_QUERY_LANGUAGE_NOT_SUPPORTED",
			"CIM_ERR_INVALID_QUERY", "CIM_ERR_METHOD_NOT_AVAILABLE", "CIM_ERR_METHOD_NOT_FOUND" };

	private final int id;

	private final CIMInstance[] cimErrors;

	/** A general failure (CIM_ERR_FAILED). */
	public WBEMException(String message) {
		this(CIM_ERR_FAILED, message);
	}

	public WBEMException(int id) {
		this(id, null);
	}

	public WBEMException(int id, String message) {
		this(id, message, null, null);
	}

	public WBEMException(int id, String message, CIMInstance[] cimErrors, Throwable cause) {
		super(message, cause);
		this.id = id;
		this.cimErrors = cimErrors;
	}

	/** @return the CIM status code */
	public int getID() {
		return id;
	}

	public CIMInstance[] getCIMErrors() {
		return null == cimErrors ? null : cimErrors.clone();
	}

	@Override
	public String toString() {
		String name = id > 0 && id < NAMES.length ? NAMES[id] : "CIM status " + id;
		return getClass().getName() + ": " + name + (null == getMessage() ? "" : " (" + getMessage() + ")");
	}
}

package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * KMIP Name attribute: Name Value and Name Type (1 Uninterpreted Text String, 2 URI; 0 = not set).
 */
public class Name {

	private String nameValue = null;
	private int nameType = 0;

	/**
	 * Leaves the value null and the type 0, the not-set code.
	 */
	public Name() {
	}

	/**
	 * There is no check that nameType is 1 or 2.
	 */
	public Name(String nameValue, int nameType) {
		this.nameValue = nameValue;
		this.nameType = nameType;
	}

	public String getNameValue() {
		return nameValue;
	}

	public void setNameValue(String nameValue) {
		this.nameValue = nameValue;
	}

	public int getNameType() {
		return nameType;
	}

	public void setNameType(int nameType) {
		this.nameType = nameType;
	}
}

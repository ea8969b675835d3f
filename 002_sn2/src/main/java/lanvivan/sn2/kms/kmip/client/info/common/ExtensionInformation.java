package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * KMIP Extension Information (Query Extension List/Map): name, tag and type of an extension.
 */
public class ExtensionInformation {

	/**
	 * Tag and type are stored as given, with no check against the KMIP ranges.
	 */
	private String name;
	private int tag;
	private int type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}

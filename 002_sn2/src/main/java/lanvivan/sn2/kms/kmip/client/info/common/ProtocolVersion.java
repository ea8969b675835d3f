/*
 * Holds a major and minor version pair, both 0 from the no-argument constructor; toString joins
 * them with a dot, so (1, 4) gives "1.4".
 */
package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * KMIP Protocol Version (major, minor).
 */
public class ProtocolVersion {

	private int major;
	private int minor;

	public ProtocolVersion() {
	}

	public ProtocolVersion(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	@Override
	public String toString() {
		return major + "." + minor;
	}
}

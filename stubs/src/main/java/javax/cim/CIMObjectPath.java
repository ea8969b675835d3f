/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The name of a CIM class or instance: where it lives (scheme, host, port, namespace), its class
 * name and, for an instance, its key properties. Names of classes and keys are compared ignoring
 * case, as CIM does; the location (scheme, host, port) does not take part in equality.
 */
public class CIMObjectPath implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final CIMProperty<?>[] NO_KEYS = new CIMProperty<?>[0];

	private final String scheme;

	private final String host;

	private final String port;

	private final String namespace;

	private final String objectName;

	private final CIMProperty<?>[] keys;

	private final String xmlSchemaName;

	public CIMObjectPath(String scheme, String host, String port, String namespace, String objectName,
			CIMProperty<?>[] keys, String xmlSchemaName) {
		this.scheme = scheme;
		this.host = host;
		this.port = port;
		this.namespace = namespace;
		this.objectName = objectName;
		this.keys = null == keys ? NO_KEYS : keys.clone();
		this.xmlSchemaName = xmlSchemaName;
	}

	public CIMObjectPath(String scheme, String host, String port, String namespace, String objectName,
			CIMProperty<?>[] keys) {
		this(scheme, host, port, namespace, objectName, keys, null);
	}

	/**
	 * A class path in the namespace, with no location.
	 */
	public CIMObjectPath(String objectName, String namespace) {
		this(null, null, null, namespace, objectName, null, null);
	}

	public String getScheme() {
		return scheme;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getXmlSchemaName() {
		return xmlSchemaName;
	}

	/**
	 * @return a copy of the key properties (empty for a class path)
	 */
	public CIMProperty<?>[] getKeys() {
		return keys.clone();
	}

	/**
	 * @return the key of that name (case ignored), or null
	 */
	public CIMProperty<?> getKey(String name) {
		for (CIMProperty<?> key : keys) {
			if (key.getName().equalsIgnoreCase(name)) {
				return key;
			}
		}
		return null;
	}

	/**
	 * @return the value of the key of that name, or null when there is no such key
	 */
	public Object getKeyValue(String name) {
		CIMProperty<?> key = getKey(name);
		return null == key ? null : key.getValue();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CIMObjectPath)) {
			return false;
		}
		CIMObjectPath p = (CIMObjectPath) o;
		if (!equalsIgnoreCase(objectName, p.objectName) || !equalsIgnoreCase(normalize(namespace), normalize(p.namespace))
				|| keys.length != p.keys.length) {
			return false;
		}
		for (CIMProperty<?> key : keys) {
			CIMProperty<?> other = p.getKey(key.getName());
			if (null == other || !CIMValuedElement.valueEquals(key.getValue(), other.getValue())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int h = null == objectName ? 0 : objectName.toLowerCase().hashCode();
		for (CIMProperty<?> key : keys) {
			h += key.getName().toLowerCase().hashCode();
		}
		return h;
	}

	private static String normalize(String ns) {
		if (null == ns) {
			return "";
		}
		String n = ns;
		while (n.startsWith("/")) {
			n = n.substring(1);
		}
		return n;
	}

	private static boolean equalsIgnoreCase(String a, String b) {
		return null == a ? null == b : a.equalsIgnoreCase(b);
	}

	/**
	 * Writes the path as "//host:port/namespace:Class.Key1=value1,Key2=value2".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (null != host) {
			sb.append("//").append(host);
			if (null != port) {
				sb.append(':').append(port);
			}
			sb.append('/');
		}
		if (null != namespace) {
			sb.append(normalize(namespace)).append(':');
		}
		sb.append(objectName);
		CIMProperty<?>[] sorted = keys.clone();
		Arrays.sort(sorted, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
		for (int i = 0; i < sorted.length; i++) {
			sb.append(0 == i ? '.' : ',').append(sorted[i]);
		}
		return sb.toString();
	}
}

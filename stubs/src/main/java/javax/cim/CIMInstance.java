/* Stand-in for the JSR-48 WBEM client API (javax.cim), outside code we can't have: written from its callers. */
package javax.cim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An instance of a CIM class: its object path and its properties.
 */
public class CIMInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	private final CIMObjectPath objectPath;

	private final CIMProperty<?>[] properties;

	public CIMInstance(CIMObjectPath objectPath, CIMProperty<?>[] properties) {
		this.objectPath = objectPath;
		this.properties = null == properties ? new CIMProperty<?>[0] : properties.clone();
	}

	public CIMObjectPath getObjectPath() {
		return objectPath;
	}

	public String getClassName() {
		return null == objectPath ? null : objectPath.getObjectName();
	}

	public CIMProperty<?>[] getProperties() {
		return properties.clone();
	}

	public int getPropertyCount() {
		return properties.length;
	}

	/**
	 * @return the property of that name (case ignored), or null
	 */
	public CIMProperty<?> getProperty(String name) {
		for (CIMProperty<?> p : properties) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * @return the value of the property of that name, or null when there is none
	 */
	public Object getPropertyValue(String name) {
		CIMProperty<?> p = getProperty(name);
		return null == p ? null : p.getValue();
	}

	/**
	 * Keeps only the named properties (case ignored). A null list keeps them all; an empty list
	 * keeps none. The object path is kept whole.
	 */
	public CIMInstance filterProperties(String[] propertyNames) {
		if (null == propertyNames) {
			return new CIMInstance(objectPath, properties);
		}
		List<CIMProperty<?>> kept = new ArrayList<CIMProperty<?>>();
		for (CIMProperty<?> p : properties) {
			for (String name : propertyNames) {
				if (p.getName().equalsIgnoreCase(name)) {
					kept.add(p);
					break;
				}
			}
		}
		return new CIMInstance(objectPath, kept.toArray(new CIMProperty<?>[kept.size()]));
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CIMInstance)) {
			return false;
		}
		CIMInstance i = (CIMInstance) o;
		if (!(null == objectPath ? null == i.objectPath : objectPath.equals(i.objectPath))
				|| properties.length != i.properties.length) {
			return false;
		}
		for (CIMProperty<?> p : properties) {
			CIMProperty<?> other = i.getProperty(p.getName());
			if (null == other || !CIMValuedElement.valueEquals(p.getValue(), other.getValue())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		return null == objectPath ? 0 : objectPath.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("instance of ").append(getClassName()).append(" {\n");
		for (CIMProperty<?> p : properties) {
			sb.append("    ").append(p).append(";\n");
		}
		return sb.append('}').toString();
	}
}

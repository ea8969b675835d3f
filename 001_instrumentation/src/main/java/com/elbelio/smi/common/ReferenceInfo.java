package com.elbelio.smi.common;

import javax.cim.CIMDataType;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;

/**
 * Describes a reference walk: from which object, through which association class and roles. A
 * class's enumerate() given a ReferenceInfo adds, for each instance it finds, the association
 * path joining the source object to it.
 */
public class ReferenceInfo {

	private final String mAssociationClass;

	private final String mSourceRole;

	private final CIMObjectPath mSource;

	private final String mResultRole;

	/**
	 * @param associationClass the association's class name
	 * @param sourceRole the association's reference property naming the source
	 * @param source the object the walk starts from
	 * @param resultRole the association's reference property naming the found object
	 */
	public ReferenceInfo(String associationClass, String sourceRole, CIMObjectPath source, String resultRole) {
		mAssociationClass = associationClass;
		mSourceRole = sourceRole;
		mSource = source;
		mResultRole = resultRole;
	}

	/**
	 * Adds to ret the association path from the source to the object found.
	 */
	public void addReference(CustomCloseableIterator<?> ret, CIMObjectPath found) {
		// With no iterator there is nothing to add to.
		if (null == ret) {
			return;
		}
		// Both keys are references typed by their target's class name, so a client can follow
		// either role.
		CIMProperty<?>[] keys = {
				new CIMProperty<CIMObjectPath>(mSourceRole, new CIMDataType(mSource.getObjectName()), mSource, true),
				new CIMProperty<CIMObjectPath>(mResultRole, new CIMDataType(found.getObjectName()), found, true) };
		// Scheme, host, namespace and schema are taken from the found object, not from the source.
		ret.add(new CIMObjectPath(found.getScheme(), found.getHost(), found.getPort(), found.getNamespace(),
				mAssociationClass, keys, found.getXmlSchemaName()));
	}

	public String getAssociationClass() {
		return mAssociationClass;
	}

	public CIMObjectPath getSource() {
		return mSource;
	}
}

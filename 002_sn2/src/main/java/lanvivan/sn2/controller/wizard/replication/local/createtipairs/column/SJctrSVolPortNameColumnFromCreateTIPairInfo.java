/*
 * Handles the S-VOL port name column for create-TI-pair rows. getNeedModelData hands the row's
 * S-VOL LU path to SJctrPortNameColumnFromPortLunDetail for lookup, and createObjectComparator
 * builds a comparator that orders rows by S-VOL port number.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrSVolPortNameColumnFromCreateTIPairInfo extends SJctrPortNameColumnFromPortLunDetail {

	protected Comparator<Object> objectComp = null;
	/**
	 * The comparator falls back to this object for rows with no path or a port of -1. Its port
	 * value comes from the SJmoPortIndex default constructor.
	 */
	protected SJmoPortIndex defaultPortIndex = new SJmoPortIndex() ;

	/**
	 * @description Constructor.
	 */
    public SJctrSVolPortNameColumnFromCreateTIPairInfo(String key) {
        super(key);
    }

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
    	List<?> list = Collections.emptyList();

    	SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
   		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
   		if( luPathInfo != null && luPathInfo.getSPort() != -1 ) {
   			list = super.getNeedModelData( luPathInfo, modelData);
   		} else {
   			list = new ArrayList<Object>();
   		}
    	return list;
    }

	// Orders rows by S-VOL port; rows without a port use the default port index.
	@Override
	protected Comparator<Object> createObjectComparator() {
		// The comparator is built on the first call and cached in objectComp, so later calls
		// return the same instance.
		if (objectComp == null) {
			objectComp = new Comparator<Object>() {

				@Override
				public int compare(Object o1, Object o2) {

					if (o1 instanceof SJctrCreateTIPairInfo &&
							o2 instanceof SJctrCreateTIPairInfo) {

						SJmoPortIndex port1 =
								((SJctrCreateTIPairInfo) o1).getSVolLuPathInfo();
						// SJmoPortLunDetail is assignable to SJmoPortIndex here. The null check
						// keeps getSPort from being called on a row whose path is unset.
						if (port1 == null || port1.getSPort() == -1) {
							port1 = defaultPortIndex;
						}
						SJmoPortIndex port2 =
								((SJctrCreateTIPairInfo) o2).getSVolLuPathInfo();
						if (port2 == null || port2.getSPort() == -1) {
							port2 = defaultPortIndex;
						}

						// This is the difference of the two port numbers, so port 5 against port 2
						// gives 3 and port 2 sorts first.
						return port1.getSPort() - port2.getSPort();
					}
					// Any pair involving an object of another type compares as equal.
					return 0;
				}
			};
		}

		return objectComp;
	}

}

/*
 * Supplies the P-Vol port name for rows that are TI pair creation entries by handing each entry's
 * P-Vol LU path to the inherited LU-path port name logic. An entry whose path is null or has sPort
 * -1 yields an empty data list, and when sorting it uses the port of defaultPortIndex instead. The
 * comparator is built on first request and cached in objectComp.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * P-Vol port name column for TI pair creation info rows.
 *
 */
public class SJctrPVolPortNameColumnFromCreateTIPairInfo extends
		SJctrPortNameColumnFromPortLunDetail {

	protected Comparator<Object> objectComp = null;
	protected SJmoPortIndex defaultPortIndex = new SJmoPortIndex();														// port used when the P-Vol has no LU path

	/**
	 * Constructor
	 *
	 * @param key
	 *            column key
	 */
	public SJctrPVolPortNameColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<?> list = new ArrayList<Object>();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
		// A null path and an sPort of -1 both count as no path, so the list stays empty and super
		// never gets an unusable path.
		if (luPathInfo != null && luPathInfo.getSPort() != -1) {
			list = super.getNeedModelData(luPathInfo, modelData);
		}
		return list;
	}

	protected Comparator<Object> createObjectComparator() {
		if (objectComp == null) {
			objectComp = new Comparator<Object>() {
				public int compare(Object o1, Object o2) {
					if ((o1 instanceof SJctrCreateTIPairInfo) && (o2 instanceof SJctrCreateTIPairInfo)) {
						SJmoPortIndex port1 = ((SJctrCreateTIPairInfo)o1).getPVolLuPathInfo();
						if (port1 == null || port1.getSPort() == -1) {
							port1 = defaultPortIndex;
						}
						SJmoPortIndex port2 = ((SJctrCreateTIPairInfo)o2).getPVolLuPathInfo();
						if (port2 == null || port2.getSPort() == -1) {
							port2 = defaultPortIndex;
						}
						// Sorts ascending by sPort: ports 3 and 1 give 3 - 1 = 2, so the row on
						// port 3 sorts after the row on port 1.
						return port1.getSPort() - port2.getSPort();
					} else {
						return 0;
					}
				}
			};
		}

		return objectComp;
	}
}

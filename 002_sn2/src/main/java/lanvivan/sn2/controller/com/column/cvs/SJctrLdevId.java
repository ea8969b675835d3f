/*
 * Creation-wizard LDEV ID column that shows an SJctrCreateLdevData row through the LDEV utility.
 * It sorts rows by one integer packed from the node, CU and LDEV numbers. getObject passes the
 * row's primary key object to that comparator unchanged.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.createldev.SJctrCreateLdevData;

public class SJctrLdevId extends SJctrCvsColumn {

	public SJctrLdevId(final String key) {
		super(key);
	}

	@Override
	public String getLabel() {
		return "LDEV ID";
	}

	@Override
	public int getSortType() {
		return 3;
	}

	@Override
	public String toDispString(final List<?> dataList) {
		SJctrCreateLdevData data = (SJctrCreateLdevData) dataList.get(0);
		SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		return util.toLdevDisplay(data);
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		Comparator<Object> comp = new Comparator<Object>() {
			@Override
			public int compare(final Object o1, final Object o2) {
				int result = 0;
				// Pairs where either object is not an SJctrCreateLdevData compare as equal.
				if ( o1 instanceof SJctrCreateLdevData &&
					 o2 instanceof SJctrCreateLdevData ) {
					SJctrCreateLdevData ldev1 = (SJctrCreateLdevData)o1;
					SJctrCreateLdevData ldev2 = (SJctrCreateLdevData)o2;
					// Node goes in bits 16 and up, CU in bits 8 to 15 and LDEV in bits 0 to 7,
					// which stays ordered only while CU and LDEV are below 256; for example node
					// 0, CU 1, LDEV 2 gives 256 + 2 = 258.
					int value1 = (ldev1.getNode() << 16) + (ldev1.getCu() << 8) + ldev1.getLdev();
					int value2 = (ldev2.getNode() << 16) + (ldev2.getCu() << 8) + ldev2.getLdev();
					// The sign of the difference gives the order as long as the subtraction does
					// not overflow int.
					result = value1 - value2;
				}
				return result;
			}};

		return comp;
	}

	@Override
	protected Object getObject(final Map<String, Object> dat) {
		return this.getPrimaryKeyObject( dat );
	}


}

/*
 * Base table column that shows an LDEV's array group under the AG_ID guidance label. It asks for
 * LDEV detail model data, formats the first received object through the table's LDEV utility and
 * sorts with the array group index comparator. Subclasses override how the row data is found and
 * how rows are compared.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrArrayGroupFromLdevDetailColumn extends SJctrColumn {
	
	public SJctrArrayGroupFromLdevDetailColumn(final String name) {
		super(name);
	}
	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("AG_ID"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public int getSortType() {	
		return 3;
	}

	@Override
	public String toDispString(final List<?> recvDataList) {
		// Only the first element is read, and it must be an SJmoLdevDetail, or the cast fails.
		final SJmoLdevDetail ldevDetail = (SJmoLdevDetail)recvDataList.get(0);
		final SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
		return util.toArrayGroupDisplay(ldevDetail);
	}
	@Override
	protected Comparator<Object> createObjectComparator() {
		final Comparator<Object> comp = new SJctrArrayGroupIndexComparator();
		return comp;
	}

}

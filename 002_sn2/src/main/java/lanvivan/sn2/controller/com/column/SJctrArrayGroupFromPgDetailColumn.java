/*
 * Table column that shows the array group of a PG detail row under the AG_ID label. It requests PG
 * detail model data, formats the first received item with the LDEV utility's array group display,
 * and sorts with the array group index comparator.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrArrayGroupFromPgDetailColumn extends
		SJctrColumn {
	public SJctrArrayGroupFromPgDetailColumn(String name) {
		super(name);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is set before the base initGuidance runs, the reverse of the order used by the
		// LDEV detail column.
		this.setLabel(util.getGuidance("AG_ID"));
		super.initGuidance(util);
	}		

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		final ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPgDetail.class);	
		
		return list;
	}

    @Override
    public int getSortType() {  
        return 3;
    }

	@Override
	public String toDispString(List<?> dataList) {
		
        // Only the first element is read, and it must be an SJmoPgDetail.
        final SJmoPgDetail data = (SJmoPgDetail)dataList.get(0);

        final SJctrLdevUtility util = this.getTable().getComUtility().getLdevUtility();
        return util.toArrayGroupDisplay(data);
	}

    @Override
    protected Comparator<Object> createObjectComparator() {
        final Comparator<Object> comp = new SJctrArrayGroupIndexComparator();
        return comp;
    }

}

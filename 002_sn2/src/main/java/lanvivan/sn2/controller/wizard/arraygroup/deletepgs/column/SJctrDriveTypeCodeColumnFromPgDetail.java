/*
 * Provides a table column that shows, for a PG detail row, the drive kind of a physical device
 * whose FB4 and PG values both match that row. getNeedModelKind requests PdevDetail model data.
 * getNeedModelData picks the matching record from that data, and toDispString shows its HDD kind,
 * or a dash when none matched.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

public class SJctrDriveTypeCodeColumnFromPgDetail extends SJctrColumn{

	public SJctrDriveTypeCodeColumnFromPgDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("DRIVE_CODE"));
		super.initGuidance(util);
	}
	
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list =
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPdevDetail.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		// Expects the PdevDetail list requested by getNeedModelKind to be present in basicData; a
		// missing entry would make the loop below throw.
		List<SJmoPdevDetail> pdevs = (List<SJmoPdevDetail>) basicData.get(SJmoGetPdevDetail.class);
		SJmoPdevDetail ret = null;
		SJctrPGDetail pg = (SJctrPGDetail) index;
		for (SJmoPdevDetail pdev : pdevs) {
			// The first device matching both values is kept and the loop stops, so the returned
			// list holds zero or one element.
			if (   pg.getFB4() == pdev.getFB4()
				&& pg.getPG()  == pdev.getPG() 
				) {
				ret = pdev;
				break;
			}
		}
		List<Object> list = new ArrayList<Object>();
		if (null != ret) {
			list.add(ret);
		}
		return list;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		// An empty list means no device matched the row.
		if (dataList.isEmpty()) {
			return "-";
		}
		SJmoPdevDetail pdev = (SJmoPdevDetail) dataList.get(0);
		return pdev.getHDDKind();
	}

	@Override
	public int getSortType() {
		return 0;
	}


}

/*
 * Column that shows the drive type and RPM of a parity group row. getNeedModelData wraps the row's
 * detail and the full physical drive detail list in an SJctrPGDetail, which toDispString then
 * formats. getNeedModelKind requests both parity group and physical drive data so that the drive
 * list is present in modelData when getNeedModelData reads it.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrDriveTypeRpmFromPgDetailColumn extends SJctrColumn {

	public SJctrDriveTypeRpmFromPgDetailColumn(final String key) {
		super(key);
	}


	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public void initGuidance(final SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CVS", "DRVTYPERPM"));
	}

	@Override
	public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> list
			= new ArrayList<Object>();
		// The whole drive list is handed over unfiltered; Map.get gives null if that kind was not
		// loaded.
		List<SJmoPdevDetail> PDEVList = (List<SJmoPdevDetail>)modelData.get(SJmoGetPdevDetail.class);

		//PGDetail用のデータ作成
		SJctrPGDetail pgDetail = new SJctrPGDetail();
		pgDetail.setPGDetail((SJmoPgDetail) index);
		pgDetail.setPDEVList(PDEVList);

		list.add(pgDetail);
		return list;
	}
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPgDetail.class);
		list.add(SJmoGetPdevDetail.class);
		return list;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public String toDispString(final List<?> dataList) {
		// Only the first element is used; getNeedModelData always adds exactly one SJctrPGDetail,
		// so a list built there is never empty.
		SJctrPGDetail pgDetail = (SJctrPGDetail) dataList.get(0);
		SJctrComUtility comUty = this.getTable().getComUtility();

		return pgDetail.getStrDriveTypeRPM(comUty);
	}
}
